/*
 * Presents several member scopes as one. Descriptor, variable and function lookups gather each
 * scope's results in array order. Name sets are unioned with first-seen order kept. Classifier
 * lookup returns the first result that is not an expected parameterized classifier, and falls back
 * to the first expected one. With zero scopes the collection lookups return an empty list, and
 * with one scope they delegate straight to it.
 */
package app.resolve.scope

import android.support.v4.media.session.b_2
import app.resolve.descriptors.ParameterizedClassifier
import app.resolve.descriptors.ResolvedClass
import app.resolve.lookup.LookupMode
import app.resolve.lookup.LookupTrackingMode
import app.resolve.name.Name
import app.resolve.util.CollectionUtils

class CompositeMemberScope(val name: String, val scopes: Array<MemberScope>) : MemberScope {
    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<Any> {
        return when (scopes.size) {
            0 -> emptyList()
            // With two or more scopes, the fold starts from null and merges each result through
            // CollectionUtils.concat. If it still ends as null, an empty set is returned.
            1 -> scopes[0].getContributedDescriptors(kindFilter, nameFilter)
            else -> scopes.fold(null as Collection<Any>?) { acc, scope -> CollectionUtils.concat(acc, scope.getContributedDescriptors(kindFilter, nameFilter)) } ?: emptySet()
        }
    }

    override fun getContributedVariables(name: Name, location: LookupTrackingMode): Collection<Any> {
        return when (scopes.size) {
            0 -> emptyList()
            1 -> scopes[0].getContributedVariables(name, location)
            else -> scopes.fold(null as Collection<Any>?) { acc, scope -> CollectionUtils.concat(acc, scope.getContributedVariables(name, location)) } ?: emptySet()
        }
    }

    override fun getContributedClassifier(name: Name, location: LookupTrackingMode): ResolvedClass? {
        var result: ResolvedClass? = null
        // Example: scopes returning expected E1, expected E2, then plain K give K. Without the
        // third scope, the result is E1 because only the first fallback is kept.
        for (scope in scopes) {
            val next = scope.getContributedClassifier(name, location) ?: continue
            // Classifiers flagged as expected only serve as a fallback.
            if (next !is ParameterizedClassifier || !next.isExpected) return next
            if (result == null) result = next
        }
        return result
    }

    override fun getFunctionNames(): Set<Name> {
        // LinkedHashSet drops names repeated across scopes while keeping the order in which they
        // were first seen.
        val result = LinkedHashSet<Name>()
        for (scope in scopes) {
            result.addAll(scope.getFunctionNames())
        }
        return result
    }

    override fun getContributedFunctions(name: Name, location: LookupMode): Collection<Any> {
        return when (scopes.size) {
            0 -> emptyList()
            1 -> scopes[0].getContributedFunctions(name, location)
            else -> scopes.fold(null as Collection<Any>?) { acc, scope -> CollectionUtils.concat(acc, scope.getContributedFunctions(name, location)) } ?: emptySet()
        }
    }

    override fun getClassifierNames(): Set<Name>? = b_2.q(scopes.asIterable())

    override fun getVariableNames(): Set<Name> {
        val result = LinkedHashSet<Name>()
        for (scope in scopes) {
            result.addAll(scope.getVariableNames())
        }
        return result
    }

    /**
     * Returns the debug name given at construction, not a description of the scopes.
     */
    override fun toString(): String = name
}

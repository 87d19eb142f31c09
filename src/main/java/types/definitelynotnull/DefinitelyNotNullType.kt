/*
 * Wraps a simple type to mark it definitely not null, with most behavior coming from the delegate.
 * Replacing attributes or the delegate always builds a new wrapper, so the marker survives those
 * copies. refine turns a replacement type into its non-null form and adds the wrapper only when
 * the source was nullable. For flexible types it handles the lower and upper bounds separately,
 * then rejoins them.
 */
package types.definitelynotnull

import Ab.IllegalBranchException
import gb.ContentItem
import gb.DelegatingSimpleType
import gb.DefinitelyNotNullTypeMarker
import gb.FlexibleType
import gb.SimpleType
import gb.TypeAttributes
import gb.TypeFactory
import gb.TypeUtils
import gb.UnwrappedType

class DefinitelyNotNullType : DelegatingSimpleType, DefinitelyNotNullTypeMarker {

    override val delegate: SimpleType

    constructor(delegate: SimpleType) : super() {
        this.delegate = delegate
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
        DefinitelyNotNullType(delegate.replaceAttributes(newAttributes))
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType = DefinitelyNotNullType(delegate)
    /**
     * Fixed to false whatever the delegate reports.
     */
    override val isMarkedNullable: Boolean get() = false
    override val isDefinitelyNotNullType: Boolean get() = true
    override fun replaceAttributesLoosely(newAttributes: TypeAttributes): UnwrappedType =
        DefinitelyNotNullType(delegate.replaceAttributes(newAttributes))

    override fun refine(replacement: ContentItem): UnwrappedType {
        // Example: a nullable simple type T? becomes a wrapper around non-null T, while a
        // non-nullable type parameter T is only made non-null and is not wrapped.
        val nextPrevious = replacement.unwrap()
        // Only nullable types and type parameters are wrapped; anything else is returned as is.
        if (!TypeUtils.isNullableType(nextPrevious) && !TypeUtils.isTypeParameter(nextPrevious)) return nextPrevious

        return when (nextPrevious) {
            is SimpleType -> {
                val notNullType = nextPrevious.makeNullableAsSpecified(false)
                if (TypeUtils.isNullableType(nextPrevious)) DefinitelyNotNullType(notNullType) else notNullType
            }
            is FlexibleType -> {
                val lowerResult =
                    nextPrevious.lowerBound.makeNullableAsSpecified(false).let {
                        if (TypeUtils.isNullableType(nextPrevious.lowerBound)) DefinitelyNotNullType(it) else it
                    }

                val upperResult =
                    nextPrevious.upperBound.makeNullableAsSpecified(false).let {
                        if (TypeUtils.isNullableType(nextPrevious.upperBound)) DefinitelyNotNullType(it) else it
                    }

                // Each bound is wrapped only if it was nullable, so a flexible type with a
                // non-null lower bound and a nullable upper bound gets only its upper bound
                // wrapped. The original flexibility is reapplied to the union.
                TypeFactory.wrapFlexible(TypeFactory.unionOf(lowerResult, upperResult), TypeFactory.flexibilityOf(nextPrevious))
            }
            else -> throw IllegalBranchException(0)
        }
    }

    /**
     * Asking for nullable drops the wrapper and makes the delegate nullable; asking for non-null
     * returns this unchanged.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType =
        if (newNullability) delegate.makeNullableAsSpecified(true) else this
}

/*
 * An OverridingStrategy that sets the visibility of each fake override and then appends it to the
 * caller-owned list, which the caller reads afterwards. Any reported conflict throws, naming the
 * owner's containing class.
 */
package app.resolve.scope

import app.resolve.descriptors.CallableMember
import app.resolve.overriding.OverrideUtils
import app.resolve.overriding.OverridingStrategy
import java.util.ArrayList

class FakeOverrideCollector(
    val collected: ArrayList<Any>,
    val owner: OverridingOwner
) : OverridingStrategy() {
    override fun addFakeOverride(fakeOverride: CallableMember) {
        OverrideUtils.resolveVisibility(fakeOverride, null)
        collected.add(fakeOverride)
    }

    override fun reportConflict(currentDeclared: CallableMember, fromCurrent: CallableMember) {
        throw IllegalStateException("Conflict in scope of ${owner.containingClass}: $currentDeclared vs $fromCurrent")
    }
}

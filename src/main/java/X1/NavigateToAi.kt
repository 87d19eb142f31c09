/*
 * Navigation event value for an AI space; clearStack is not a property but a fixed true folded
 * into the hash and the text form.
 */
package X1

import event.ValueBase
import app.calratra.android.domain.common.model.model.AppSpaceAiType

data class NavigateToAi(
    val spaceType: AppSpaceAiType,
    val spaceIsFirstOpen: Boolean,
    val defaultSpaceKey: String
) : ValueBase() {

    // clearStack is always true and still takes part in hashCode and toString
    override fun hashCode(): Int {
        var result = spaceType.hashCode()
        // Adds the same constant term to every instance, so instances equal on the three
        // properties still hash equally.
        result = result * 31 + true.hashCode()
        result = result * 31 + spaceIsFirstOpen.hashCode()
        return result * 31 + defaultSpaceKey.hashCode()
    }

    override fun toString(): String =
        "NavigateToAi(spaceType=$spaceType, clearStack=true, spaceIsFirstOpen=$spaceIsFirstOpen, defaultSpaceKey=$defaultSpaceKey)"
}

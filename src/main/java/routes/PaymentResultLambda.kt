package routes

import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.feature.navigation.graph.navigateToAiSpace
import navigation.NavigationManager

/**
 * "Home" from the payment result: opens the AI route of the space the graph was built with (the
 * space itself is no route), as the switcher's NavigateToAi does.
 */
class PaymentResultLambda(
    val kind: Int,
    val space: AppSpace,
    val navigationManager: NavigationManager,
) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToAiSpace(space.aiType, space.key, true)
    }
}

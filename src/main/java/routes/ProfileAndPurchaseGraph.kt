/*
 * Registers one group of destinations on a NavGraphBuilder, chosen by kind: login, OTP and
 * greeting, or pricing, checkout and payment result. Each destination is a type-safe composable
 * route with deep links. A new helper object draws its content and is invoked with the
 * AnimatedContentScope and the NavBackStackEntry. The appSpace value reaches only the greeting and
 * payment result helpers.
 */
package routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.feature.navigation.graph.AuthGreetingScreenContent
import app.calratra.android.feature.navigation.graph.AuthOtpScreenContent
import app.calratra.android.feature.navigation.graph.PaymentResultComposable
import app.calratra.android.feature.profile.screens.greeting.route.Greeting
import app.calratra.android.feature.profile.screens.login.route.Login
import app.calratra.android.feature.profile.screens.otp.route.Otp
import app.calratra.android.feature.purchase.screen.checkout.route.Checkout
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
import app.calratra.android.feature.purchase.screen.result.route.PaymentResult
import navigation.NavigationManager

class ProfileAndPurchaseGraph(
    val kind: Int,
    val appSpace: AppSpace,
    val navigationManager: NavigationManager
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // kind 0 builds the profile (login) graph, any other value the purchase graph
        when (kind) {
            0 -> with(navGraphBuilder) {
                // Deep links come from an instance of the route built only to read them, while
                // Greeting and Pricing expose theirs on the type itself.
                composable<Login>(deepLinks = Login().deepLinks) {
                    LoginDestination(navigationManager)(this, it)
                }

                composable<Otp>(deepLinks = Otp().deepLinks) {
                    AuthOtpScreenContent(navigationManager)(this, it)
                }

                composable<Greeting>(deepLinks = Greeting.deepLinks) {
                    AuthGreetingScreenContent(appSpace, navigationManager)(this, it)
                }
            }

            else -> with(navGraphBuilder) {
                composable<Pricing>(deepLinks = Pricing.deepLinks) {
                    PricingDestination(navigationManager)(this, it)
                }

                composable<Checkout>(deepLinks = Checkout().deepLinks) {
                    CheckoutDestination(navigationManager)(this, it)
                }

                // PaymentResult takes two arguments, so a throwaway instance is built just to read
                // its deep links.
                composable<PaymentResult>(deepLinks = PaymentResult("", "").deepLinks) {
                    PaymentResultComposable(appSpace, navigationManager)(this, it)
                }
            }
        }
    }
}

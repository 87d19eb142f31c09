/*
 * Turns an integer kind and an untyped receiver into a no-argument callback, so one class can
 * serve as several click handlers. invoke casts the receiver to the type that kind expects and
 * makes one navigation or search call.
 */
package mainscreen

import app.calratra.android.feature.navigation.graph.navigateToLogin
import app.calratra.android.feature.navigation.graph.navigateToPricing
import app.calratra.android.feature.profile.screens.login.route.Login
import navigation.NavigationManager
import search.SearchMessageViewModel

class ActionDispatcher(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0, 4, 7 and any unlisted value all navigate back, and kinds 3 and 5 both open
        // pricing. Only kind 1 expects a SearchMessageViewModel. A receiver of the wrong type
        // throws ClassCastException when invoked, not when constructed.
        when (kind) {
            0 -> {
                (receiver as NavigationManager).navigateBack()
            }

            1 -> {
                (receiver as SearchMessageViewModel).onSearch(false)
            }

            2 -> {
                (receiver as NavigationManager).navigateToLogin()
            }

            3 -> {
                (receiver as NavigationManager).navigateToPricing()
            }

            4 -> {
                (receiver as NavigationManager).navigateBack()
            }

            5 -> {
                (receiver as NavigationManager).navigateToPricing()
            }

            6 -> {
                (receiver as NavigationManager).navigate(Login(0), null)
            }

            7 -> {
                (receiver as NavigationManager).navigateBack()
            }

            else -> {
                (receiver as NavigationManager).navigateBack()
            }
        }
    }
}

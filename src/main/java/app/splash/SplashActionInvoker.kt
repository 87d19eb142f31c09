/*
 * A no-argument function whose behaviour depends on id: id 0 calls the function held in the state,
 * and any other id returns the state's back-stack entries filtered to composable destinations.
 */
package app.splash

import androidx.compose.runtime.State
import navigation.BackStackEntry

class SplashActionInvoker(
    val `$showCheckPermissionDialog`: State<*>,
    val `$id`: Int
) : () -> Any {
    override fun invoke(): Any =
        when(`$id`) {
            0 -> {
                (`$showCheckPermissionDialog`.value as () -> Unit).invoke()
            }
            else -> {
                (`$showCheckPermissionDialog`.value as List<BackStackEntry>).filter {
                    it.destination.navigatorName == "composable"
                }
            }
        }
}

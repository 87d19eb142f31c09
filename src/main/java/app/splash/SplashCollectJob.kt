/*
 * Suspends while it collects the view model's event flow, passing each event to a
 * PlayerControlButtonUpdate built with the navigate and show-failed callbacks.
 */
package app.splash

import androidx.compose.runtime.State

class SplashCollectJob(
    val `$navController`: SplashViewModel,
    val `$onNavigate`: State<(SplashError) -> Unit>,
    val `$onShowFailed`: State<(SplashError) -> Unit>
) {
    suspend fun collect() {
        `$navController`
            .event
            .collect(
                PlayerControlButtonUpdate(
                    `$navController`,
                    `$onNavigate`,
                    `$onShowFailed`,
                    null
                )
            )
    }
}

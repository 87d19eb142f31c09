/*
 * Holds the force-update dialog's texts, forced flag and action callback, so invoking it inside a
 * BoxScope renders ShowForceUpdateContentDefault with those values.
 */
package app.splash

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class ForceUpdateContainer(
    val `$title`: String,
    val `$message`: String,
    val `$currentVersionLabel`: String,
    val `$actionLabel`: String,
    val `$isForced`: Boolean,
    val `$onAction`: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() =
        ShowForceUpdateContentDefault(
            `$title`,
            `$message`,
            `$currentVersionLabel`,
            `$actionLabel`,
            `$isForced`,
            `$onAction`
        )
}

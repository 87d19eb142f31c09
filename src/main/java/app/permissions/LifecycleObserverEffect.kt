/*
 * Builds a DisposableEffect body that adds the observer to the lifecycle when the effect starts
 * and returns a PaginationDirectionMapping over the same pair, built with 0 for kind 0 and 1 for
 * any other kind.
 */
package app.permissions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal fun LifecycleObserverEffect(
    lifecycle: Lifecycle,
    observer: LifecycleEventObserver,
    kind: Int,
): DisposableEffectScope.() -> DisposableEffectResult = {
    lifecycle.addObserver(observer)
    when (kind) {
        0 -> PaginationDirectionMapping(lifecycle, observer, 0)
        else -> PaginationDirectionMapping(lifecycle, observer, 1)
    }
}

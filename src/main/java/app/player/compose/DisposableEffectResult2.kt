package app.player.compose

import androidx.compose.runtime.DisposableEffectResult

/**
 * The disposal result of effects that hold nothing to release (StateSetter kind 6 returns kind 1):
 * it carries only its kind, so disposing it has nothing to undo.
 */
class DisposableEffectResult2(val kind: Int) : DisposableEffectResult {
    /**
     * Holds no resource, so dispose may run any number of times.
     */
    override fun dispose() = Unit
}

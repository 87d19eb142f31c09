package button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class BaseCalratraCustomTextButtonContent(
    private val content: (Composer, Int) -> Unit
) : (RowScope, Composer, Int) -> Unit {
    /**
     * rowScope is unused; it only fits the row-content signature.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Content always gets a zero changed mask, not the caller's flags.
            content(composer, 0)
        }
    }
}

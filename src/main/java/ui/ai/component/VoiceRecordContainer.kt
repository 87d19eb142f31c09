/*
 * Packages the voice recording panel's state and callbacks into a ComposableContent2 object. When
 * it is invoked inside an animated-visibility scope, it renders VoiceRecordContainerContent with
 * those values, so the recording panel can be supplied as content in the same way as the keyboard
 * panel.
 */
package ui.ai.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calratra.android.core.utils.model.AssistantStateType
import functions.ActionCallback
import functions.ComposableContent2
import lists.ItemList

class VoiceRecordContainer(
    val modifier: Modifier,
    val state: AssistantStateType,
    val durationMillis: Long,
    val onResult: ItemList,
    val onStateChange: (AssistantStateType) -> Unit,
    val onStart: ActionCallback,
    val onStop: ActionCallback,
    val onDiscard: (ActionCallback) -> Unit
) : ComposableContent2 {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        // Forwards the fields unchanged and adds fillMaxSize to the caller's modifier so the panel
        // fills its space. Note that onDiscard takes an ActionCallback as its argument rather than
        // being one.
        VoiceRecordContainerContent(
            state,
            durationMillis,
            onResult,
            onStateChange,
            onStart,
            onStop,
            onDiscard,
            modifier.fillMaxSize(),
            composer
        )
    }
}

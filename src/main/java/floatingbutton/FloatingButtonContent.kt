/*
 * Composes the floating button as a child list container stacked under a round current-item
 * button, both anchored to the bottom of a box of the given width. The transition state drives
 * both the list animation and the button's border. The glow and alpha states are read here, so
 * their changes recompose the button. A tap launches a FloatingButtonVisibilityEffect in the given
 * scope, which flips the transition state and so feeds the next composition.
 */
package floatingbutton

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import app.calratra.android.domain.common.model.model.AppSpace
import app.ui.theme.AppTheme
import collections.ItemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.FloatingButtonUiState

internal class FloatingButtonContent(
    val modifier: Modifier,
    val width: Dp,
    val transitionState: MutableTransitionState<Boolean>,
    val shadowColor: Color,
    val onStateChange: (Boolean) -> Unit,
    val space: AppSpace?,
    val scope: CoroutineScope,
    val enabled: Boolean,
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: FloatingButtonViewModel,
    val onToggle: (AppSpace, Boolean) -> Unit,
    val childItems: MutableState<ItemList>,
    val glowAlpha: State<Float>,
    val alpha: State<Float>,
    val expanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(
        viewState: FloatingButtonUiState
    ) {
        Box(modifier.width(width), contentAlignment = Alignment.BottomCenter) {

            // Drawn first so the button below is painted over it; the width's dp number is reused
            // as the corner radius, e.g. 56.dp gives 56.
            showChildListContainer(
                state = transitionState,
                shadowColor = shadowColor,
                cornerRadius = width.value,
                list = childItems.value,
                onStateChange = onStateChange
            )

            // A null space gives an empty icon string rather than null.
            val containerQuestionElements = space?.icon.orEmpty()

            // The neutral 8% border shows only once the animation has settled in the collapsed
            // state; while it runs, or once expanded, the accent colour is used.
            val borderColor = if (transitionState.isIdle && !transitionState.currentState)
                AppTheme.colors.onSurface.copy(
                    alpha = 0.08f
                ) else AppTheme.colors.accent

            val containerQuestionLoading = glowAlpha.value

            val containerBackgroundQuestion =
                AppTheme.colors.onSurface.copy(
                    alpha = alpha.value
                )

            // Rebuilt only when a key changes; each tap starts a fresh coroutine rather than
            // running the effect inline, because the effect may hide the keyboard and wait.
            val onClick: () -> Unit = remember(
                scope, enabled, space, keyboardController, viewModel, onToggle, transitionState
            ) {
                {
                    scope.launch(
                        block = FloatingButtonVisibilityEffect(
                            enabled,
                            space,
                            keyboardController,
                            viewModel,
                            onToggle,
                            transitionState,
                            expanded
                        )
                    )
                }
            }

            showCurrentChildButton(
                imageQuestion = containerQuestionElements,
                containBorder = borderColor,
                containerBackgroundQuestion = containerBackgroundQuestion,
                containerQuestionLoading = containerQuestionLoading,
                onClick = onClick,
                imageQuestionVisible = viewState.showIcon,
                modifier = Modifier.aspectRatio(1f).padding(AppTheme.sizes.small),
            )
        }
    }
}

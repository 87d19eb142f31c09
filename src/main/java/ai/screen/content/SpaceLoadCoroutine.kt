/*
 * Passes the given space to the screen state's setSpace and does nothing else.
 */
package ai.screen.content

import app.calratra.android.domain.common.model.model.AppSpace
import q2.SpaceScreenState

internal suspend fun SpaceLoadCoroutine(
    viewModel: SpaceScreenState,
    space: AppSpace,
) {
    viewModel.setSpace(space)
}

/*
 * Groups the main screen's assistance states, spaces and error-dialog flags into one immutable
 * value with no defaults.
 */
package mainstate

import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AssistanceState
import kotlinx.collections.immutable.ImmutableList

/**
 * currentSpace may be null, but defaultSpace must always be given.
 */
data class MainViewState(
    val allAssistance: ImmutableList<AssistanceState>,
    val spaces: ImmutableList<AppSpace>,
    val defaultSpace: AppSpace,
    val currentSpace: AppSpace?,
    val shouldShowUnknownSpaceErrorDialog: Boolean,
    val shouldShowVpnErrorDialog: Boolean,
)

package mainstate

import app.calratra.android.domain.common.model.model.AppSpace
import lists.ItemList

/**
 * Screen state for the main view; currentSpace is null until a space is chosen, while defaultSpace
 * is always set.
 */
data class MainViewState(
    val allAssistance: ItemList,
    val spaces: ItemList,
    val defaultSpace: AppSpace,
    val currentSpace: AppSpace?,
    val shouldShowUnknownSpaceErrorDialog: Boolean,
    val shouldShowVpnErrorDialog: Boolean,
)

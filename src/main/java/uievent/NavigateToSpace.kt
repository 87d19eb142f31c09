/*
 * Event value holding the AppSpace to navigate to and a first-open flag.
 */
package uievent

import app.calratra.android.domain.common.model.model.AppSpace
import event.ValueBase

data class NavigateToSpace(val space: AppSpace, val isFirstOpen: Boolean) : ValueBase()

/*
 * Settings for one app space, where every field has a default and both enum fields default to
 * UNKNOWN.
 */
package app.calratra.android.domain.common.model.model

data class AppSpace(
    val aiType: AppSpaceAiType = AppSpaceAiType.UNKNOWN,
    val key: String = "",
    val icon: String = "",
    val textFieldHint: String = "",
    val routeType: AppSpaceRouteType = AppSpaceRouteType.UNKNOWN,
    val isFree: Boolean = false,
    val isDefault: Boolean = false
)

/*
 * Enum of route types whose keys equal their names, except for UNKNOWN's key.
 */
package app.calratra.android.domain.common.model.model

enum class AppSpaceRouteType(val key: String) {
    AI_SPACE("AI_SPACE"),
    VOD_SPACE("VOD_SPACE"),
    SETTINGS_SPACE("SETTINGS_SPACE"),
    AI("AI"),
    SETTINGS("SETTINGS"),
    LOGIN("LOGIN"),
    ASSISTANCE_ERROR("ASSISTANCE_ERROR"),
    UNKNOWN("");

    companion object {
        /**
         * Lookup is exact and case-sensitive, so null or unmatched input, such as "ai", returns
         * UNKNOWN.
         */
        fun fromValue(key: String?): AppSpaceRouteType {
            return entries.find { it.key == key } ?: UNKNOWN
        }
    }
}

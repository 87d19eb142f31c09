/*
 * Enum of AI types, each tied to a string key.
 */
package app.calratra.android.domain.common.model.model

enum class AppSpaceAiType(val key: String) {
    HOME("General"),
    VOD("VOD"),
    STORY("AOD"),
    SOS("SOS"),
    SETTINGS("Settings"),
    UNKNOWN("");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or unmatched keys, such as "vod", give
         * UNKNOWN.
         */
        fun fromValue(key: String?): AppSpaceAiType {
            return entries.find { it.key == key } ?: UNKNOWN
        }

    }
}

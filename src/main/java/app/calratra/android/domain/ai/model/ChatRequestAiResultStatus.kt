/*
 * Lists the states a chat request result can report, each keyed by a string.
 */
package app.calratra.android.domain.ai.model

enum class ChatRequestAiResultStatus(val key: String) {
    PENDING("pending"), SUBMITTED("submitted"), SUCCESSFUL("successful"), FAILED("failed"), UNKNOWN("");

    companion object {
        /**
         * A null or unmatched key yields UNKNOWN.
         */
        fun fromValue(key: String?) = entries.find { it.key == key } ?: UNKNOWN
    }
}

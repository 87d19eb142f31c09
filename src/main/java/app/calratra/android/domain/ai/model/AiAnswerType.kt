/*
 * Names the kinds of AI answer, each with its string key.
 */
package app.calratra.android.domain.ai.model

enum class AiAnswerType(val key: String) {
    VIDEOS("videos"), TEXT("text"), AUDIO("audio"), UNKNOWN("");

    companion object {
        /**
         * A null or unmatched key yields UNKNOWN.
         */
        fun fromValue(key: String?) = entries.find { it.key == key } ?: UNKNOWN
    }
}

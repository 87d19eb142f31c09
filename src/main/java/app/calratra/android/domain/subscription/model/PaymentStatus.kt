/*
 * Maps a status key string to one of these payment states.
 */
package app.calratra.android.domain.subscription.model

enum class PaymentStatus(val key:String) {
    SUCCESS("success"),
    FAILED("failed"),
    UNKNOWN("")
    ;
    companion object{
        /**
         * The match is exact and case-sensitive, so "Success" falls back to UNKNOWN.
         */
        fun fromValue(key: String): PaymentStatus{
            return entries.find {
                it.key == key
            } ?: UNKNOWN
        }
    }
}

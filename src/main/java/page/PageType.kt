/*
 * Page kinds, each with the key string that identifies it.
 */
package page

enum class PageType(val key: String) {
    TRANSACTION_SUCCESS("transaction_success"),
    TRANSACTION_FAILED("transaction_failed"),
    UNKNOWN(""),
}

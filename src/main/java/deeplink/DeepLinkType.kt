package deeplink

/**
 * Where a route's deep link comes from; routes reached from outside the app use EXTERNAL_LINK.
 * [regex] matches the whole link a notification or an intent carries, [id] is its DEEPLINK_TYPE_ID.
 */
enum class DeepLinkType(val id: Int, val regex: String, val isPaywall: Boolean = false) {
    /**
     * An empty regex matches only an empty link.
     */
    EXTERNAL_LINK(1, ""),
    SETTINGS(2, "[a-z]+app://settings(/.*)?"),
    NEW_CHAT(3, "[a-z]+app://spaces/.+"),
    PAYWALL(4, "[a-z]+app://(pricing|payment/checkout/.+)", isPaywall = true),
    /**
     * Matches any app link, so match it only after the more specific types.
     */
    CONTENT(5, "[a-z]+app://.+"),
}

package deeplink

/** Where a route's deep link comes from; routes reached from outside the app use EXTERNAL_LINK. */
enum class DeepLinkType {
    EXTERNAL_LINK,
}

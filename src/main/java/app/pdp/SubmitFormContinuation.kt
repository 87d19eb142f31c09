/*
 * Forwards a promo form to navigationHandler.submitForm, passing sku, price and discount as the
 * promo fields and id as productId.
 */
package app.pdp

/**
 * The session id comes from getVideoTrack. Parent id, search query, search id and source id fall
 * back to empty strings when state.value.data is null.
 */
internal suspend fun PdpViewModel.submitForm(
    sku: String,
    price: Float,
    discount: Float,
    liked: Boolean
) =
    navigationHandler.submitForm(
        productId = id,
        parentProductId = state.value.data?.parentId ?: "",
        sessionId = getVideoTrack(),
        contentType = getContentTypeOrDefault(),
        mapping = mapping,
        promoSku = sku,
        promoPrice = price,
        promoDiscount = discount,
        liked = liked,
        searchQuery = state.value.data?.searchQuery ?: "",
        searchId = state.value.data?.searchId ?: "",
        sourceId = state.value.data?.sourceId ?: "",
        contentTitle = getTitle()
    )

/*
 * Requests the summary for id from reactionHandler. Search query, search id and source id fall
 * back to empty strings when state holds no data.
 */
package app.pdp

internal suspend fun PdpViewModel.loadSummary() =
    reactionHandler.loadSummary(
        id = id,
        mapping = mapping,
        contentType = getContentTypeOrDefault(),
        contentTitle = getTitle(),
        searchQuery = state.value.data?.searchQuery ?: "",
        searchId = state.value.data?.searchId ?: "",
        videoTrack = getVideoTrack(),
        sourceId = state.value.data?.sourceId ?: "",
    )

/*
 * Logs an ad event for adType with the page's content type, title, id and track.
 */
package app.pdp

suspend fun fetchAdsLambda(viewModel: PdpViewModel, adType: String): Any? =
    viewModel.reactionHandler.logAdEvent(adType, "ads",
        viewModel.getContentTypeOrDefault(),
        viewModel.getTitle(),
        viewModel.getId(),
        "", "", viewModel.getVideoTrack())

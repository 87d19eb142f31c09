/*
 * Reports ad progress for a placement and size, tagged with the page's content type, id, title and
 * track.
 */
package app.pdp

suspend fun loadAdsLambda(viewModel: PdpViewModel, adId: String, adPlacement: String, width: Float, height: Float, enabled: Boolean): Any? =
    viewModel.navigationHandler.logAdProgress(adId, "", adPlacement, width, height, enabled,
        viewModel.getContentTypeOrDefault(),
        viewModel.getId(),
        viewModel.getTitle(),
        "", "", "ads", viewModel.getVideoTrack())

/*
 * Fetches related content for the id the view model resolves.
 */
package app.pdp

suspend fun loadUserLambda(viewModel: PdpViewModel) =
    viewModel.relatedRepository.getRelatedContent(viewModel.resolveContentId())

/*
 * Loads content by id, using the page's own id when null.
 */
package app.pdp

suspend fun loadContentLambda(viewModel: PdpViewModel, id: String?): Any? =
    viewModel.clock.loadContent(id ?: viewModel.getId())

/*
 * Fetches the page's detail by its id and lowercase label.
 */
package app.pdp

suspend fun loadDetailLambda(viewModel: PdpViewModel): Any? =
    viewModel.resourceProvider.getDetail(viewModel.getId(), viewModel.getLowercaseLabel())

/*
 * Refetches the PDP details, the same call loadDataLambda makes.
 */
package app.pdp

suspend fun refreshDataLambda(viewModel: PdpViewModel): Any? =
    viewModel.fetchPdpDetails()

package app.pdp

/**
 * Exposes the PDP load as a nullable result for lambda-style callers.
 */
suspend fun loadDataLambda(viewModel: PdpViewModel): Any? =
    viewModel.loadPdpSuspend()

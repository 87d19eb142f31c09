package app.pdp

/**
 * The PDP details load getPDPData waits for: false when it put the page in error.
 */
suspend fun loadDataLambda(viewModel: PdpViewModel) =
    viewModel.fetchPdpDetails()

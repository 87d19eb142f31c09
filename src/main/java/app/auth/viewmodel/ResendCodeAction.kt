package app.auth.viewmodel

class ResendCodeAction(
    private val viewModel: OtpViewModel,
    private val planId: Int,
)  {
    /**
     * Creates the order of the stored plan on each run, through the view model's order repository.
     */
    suspend fun run() =
        viewModel.errorHandler. purchase(
            planId
        )

}

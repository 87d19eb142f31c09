/*
 * Reports a submit to analyticsTracker with the current phoneNumber and otpCode, each "" when the
 * state is null.
 */
package app.auth.viewmodel

class SubmitAction(
    private val viewModel: OtpViewModel
)  {
    suspend fun run() =
        viewModel.analyticsTracker. trackSubmit(
            phoneNumber = viewModel.state.value .state?. phoneNumber
                ?: "",
            otpCode = viewModel.state.value .state?. otpCode
                ?: ""
        )

}

/*
 * Forwards seconds to errorHandler.delay and returns whatever that call returns.
 */
package app.auth.viewmodel

class ResendCodeAction(
    private val viewModel: OtpViewModel,
    private val seconds: Int,
)  {
    suspend fun run() =
        viewModel.errorHandler. delay(
            seconds
        )

}

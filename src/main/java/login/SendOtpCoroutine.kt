/*
 * Sends the current phone number, or an empty string when the state data is null, with the app
 * hash through fetchByIds.
 */
package login

import app.calratra.android.common.network.ApiResponse

class SendOtpCoroutine(
    private val viewModel: LoginViewModel,
    private val appHash: String,
) : suspend () -> ApiResponse<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): ApiResponse<Any> {
        return viewModel.loginRepository.fetchByIds(
            viewModel.state.value.data?.phoneNumber ?: "",
            appHash,
        ) as ApiResponse<Any>
    }
}

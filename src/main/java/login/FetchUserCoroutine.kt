package login

import app.calratra.android.common.network.ApiResponse

/** Fetches the privacy policy shown by the login screen's dialog, through the sign-in API. */
class FetchUserCoroutine(
    private val viewModel: LoginViewModel,
) : suspend () -> ApiResponse<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): ApiResponse<Any> = viewModel.loginRepository.fetchPrivacyPolicy() as ApiResponse<Any>
}

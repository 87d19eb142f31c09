package login

class SendOtpCoroutine(
    private val viewModel: LoginViewModel,
    private val appHash: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // A null state sends an empty phone number rather than skipping the request.
        return viewModel.loginRepository.fetchByIds(
            viewModel.state.value.data?.phoneNumber ?: "",
            appHash,
        )
    }
}

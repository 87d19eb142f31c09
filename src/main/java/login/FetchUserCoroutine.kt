package login

import app.config.ConfigSync

class FetchUserCoroutine(
    private val viewModel: LoginViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Unchecked cast; throws ClassCastException unless configSync is a ConfigSync.
        return (viewModel.profileRepository.configSync as ConfigSync).remoteSource.fetch()
    }
}

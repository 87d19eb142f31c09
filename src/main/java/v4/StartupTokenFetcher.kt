/*
 * Skips the token request when the startup model reports hasToken, returning Success with null;
 * otherwise it returns the repository's fetchToken result.
 */
package v4

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.config.usecases.model.ConfigStartupModel
import dispatch.EventDispatcher
import utils.orFalse

class StartupTokenFetcher(
    private val startupModel: ConfigStartupModel?,
    private val source: EventDispatcher
) {

    suspend operator fun invoke() =
        if (startupModel?.hasToken.orFalse() == true) {
            ApiResponse.Success(null)
        } else {
            source.tokenRepository.fetchToken()
        }
}

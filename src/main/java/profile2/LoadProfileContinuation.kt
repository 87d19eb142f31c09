package profile2

import combine.ApiResponseCombineLambda
import profile.ProfileErrorHandler
import profile.ProfileLoadContinuation
import profile.SessionRefreshContinuation
import xb.CoroutineLauncher

class LoadProfileContinuation(private val viewModel: ProfileViewModel) : suspend () -> Any? {

  override suspend fun invoke(): Any? {
    val repository = viewModel.repository
    val loadProfile = ProfileLoadContinuation(repository, null)
    val refreshSession = SessionRefreshContinuation(repository, null)
    // Builds the load and session-refresh steps from the same repository and runs them together in
    // one launched scope.
    val onError = ProfileErrorHandler(3, 0, null)
    return CoroutineLauncher.runInScope(ApiResponseCombineLambda(onError, loadProfile, refreshSession, null))
  }
}

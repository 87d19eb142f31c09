package profile2

class LoadProfileContinuation(private val viewModel: ProfileViewModel) : suspend () -> Any? {

  // The profile repository gives the profile together with the configured age range.
  override suspend fun invoke(): Any? = viewModel.repository.getProfile()
}

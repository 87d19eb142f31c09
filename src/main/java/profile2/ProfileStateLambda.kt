/*
 * One callable class plays four roles, chosen by kind: 0 wires the callbacks for the save request,
 * 1 wires those for the load, and 2 and 3 are their loading handlers. Loading flags go into the
 * view model's state flow through compare-and-set loops. On success the profile is copied into the
 * shown fields and validity is checked again. On error the state is replaced by one holding only
 * the message and code.
 */
package profile2

import app.profile.state.ProfileViewState
import app.calratra.android.domain.profile.model.ProfileWithConfigModel
import app.state.Error
import callback.AdsTrackingScope
import app.state.LoadedState
import app.state.StateWrapper
import app.state.SuccessResult

class ProfileStateLambda(private val viewModel: ProfileViewModel, private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    when (kind) {
      0 -> {
        val scope = arg as AdsTrackingScope
        // Save progress toggles isUpdatingProfile through kind 2.
        scope.onLoading = ProfileStateLambda(viewModel, 2)
        // Saved: shown again; after sign-up (not editing) the screen goes on to the greeting.
        scope.onSuccess = {
          showProfile(it as ProfileWithConfigModel)
          if (!viewModel.shown.isEditingProfile) viewModel.navigation.trySend(Unit)
        }
        scope.onError = { message, code -> showError(message, code) }
        return Unit
      }
      1 -> {
        val scope = arg as AdsTrackingScope
        // Load progress uses kind 3, which toggles isUpdatingConfig.
        scope.onLoading = ProfileStateLambda(viewModel, 3)
        scope.onSuccess = { showProfile(it as ProfileWithConfigModel) }
        scope.onError = { message, code -> showError(message, code) }
        return Unit
      }
      2 -> {
        val booleanValue = arg as Boolean
        val stateFlow = viewModel.mutableState
        var value: StateWrapper<ProfileViewState>
        var updated: ProfileViewState?
        do {
          value = stateFlow.value
          val current: ProfileViewState? = viewModel.shown
          updated = current?.copy(isUpdatingProfile = booleanValue)
        } while (!stateFlow.compareAndSet(value, LoadedState(updated)))
        return Unit
      }
      else -> {
        arg as Boolean
        val stateFlow = viewModel.mutableState
        var value: StateWrapper<ProfileViewState>
        var updated: ProfileViewState?
        do {
          value = stateFlow.value
          val current: ProfileViewState? = viewModel.shown
          updated = current?.copy(isUpdatingConfig = arg)
        } while (!stateFlow.compareAndSet(value, if (arg) SuccessResult(updated) else LoadedState(updated)))
        return Unit
      }
    }
  }

  /** The loaded or saved profile fills the fields, with the age range it came with. */
  private fun showProfile(loaded: ProfileWithConfigModel) {
    val p = loaded.profile
    viewModel.mutableState.value = LoadedState(viewModel.shown.copy(
      name = p.fullName, age = p.age, ageValue = p.age.toString(), gender = p.gender, avatar = p.avatar,
      phoneNumber = p.phoneNumber, minAge = loaded.minAge, maxAge = loaded.maxAge,
    ))
    // Recomputes dataIsValid against the new age range.
    viewModel.updateSaveEnabled()
  }

  @Suppress("UNCHECKED_CAST")
  private fun showError(message: String, code: Int) {
    // The error carries no profile, which is why shown falls back to initial afterwards.
    viewModel.mutableState.value = Error(message, code = code) as StateWrapper<ProfileViewState>
  }
}

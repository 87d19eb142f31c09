package profile2

import app.profile.state.ProfileViewState
import user.UserSource
import app.viewmodel.EventViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.calratra.android.feature.profile.screens.profile.route.Profile
import app.coroutines.resume.EventBus
import com.google.android.gms.internal.measurement.D1_2
import app.state.LoadedState
import app.state.StateWrapper
import app.state.SuccessResult
import datasource.CombinedSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import defaults.BooleanUtils
import app.clock.Gender
import kotlinx.collections.immutable.persistentListOf

class ProfileViewModel(

  val repository: CombinedSource,

  val saveUseCase: UserSource,
  savedStateHandle: SavedStateHandle,
  val eventBus: EventBus
) : EventViewModel(eventBus) {

  /**
   * Starts with no gender, empty texts, an allowed age range of 1 to 99, and every flag false.
   */
  val mutableState = MutableStateFlow<StateWrapper<ProfileViewState>>(
    SuccessResult(
      ProfileViewState(

        Gender.NULL,

        "",

        "",

        "",

        "",

        persistentListOf(),

        0,
        1,

        99,

        persistentListOf(),

        false,

        false,

        false,

        false,

        false,

        false
      )
    )
  )

  val state: StateFlow<StateWrapper<ProfileViewState>> = mutableState.asStateFlow()
  // What a failed load's error state builds on again, as it holds only the message; it keeps the
  // route's editing flag.
  val initial: ProfileViewState = mutableState.value.data!!.copy(isEditingProfile = savedStateHandle.toRoute<Profile>().isEditingProfile)

  /** The fields shown: after an error (which holds only its message) the initial ones. */
  val shown: ProfileViewState get() = (state.value.value as Any?) as? ProfileViewState ?: initial
  init {
    val profile = savedStateHandle.toRoute<Profile>()
    // Applies the route's editing flag before loading starts, so the first load sees it.
    mutableState.update { SuccessResult(it.data?.copy(isEditingProfile = profile.isEditingProfile)) }
    // Loading runs in viewModelScope, and kind 1 installs the loading, success and error callbacks
    // for it.
    getProfile()
  }

  /** Where the screen goes on: the greeting, after sign-up's profile is saved or skipped. */
  val navigation = Channel<Unit>(Channel.BUFFERED)
  val navigationEvents = navigation.receiveAsFlow()

  /** Skips the profile and goes on to the greeting. */
  fun onClickSkip() {
    navigation.trySend(Unit)
  }

  /** Loads the profile and its age range; also the retry after a failed load. */
  fun getProfile() {
    D1_2.d(LoadProfileContinuation(this), viewModelScope) { ProfileStateLambda(this, 1)(it) }
  }

  fun onNameChanged(name: String) {
    mutableState.update { LoadedState((it.data ?: initial).copy(name = name)) }
    updateSaveEnabled()
  }

  fun onAgeChanged(age: Int) {
    mutableState.update { LoadedState((it.data ?: initial).copy(age = age, ageValue = age.toString())) }
    updateSaveEnabled()
  }

  fun onGenderChanged(gender: Gender) {
    mutableState.update { LoadedState((it.data ?: initial).copy(gender = gender)) }
    updateSaveEnabled()
  }

  /** Saves the profile; nothing is sent while the entries are not valid. */
  fun onClickNext() {
    if (state.value.data?.dataIsValid != true) return
    D1_2.d(SaveProfileContinuation(this), viewModelScope) { ProfileStateLambda(this, 0)(it) }
  }
  fun updateSaveEnabled() {
    // Save needs a non-empty name, an age in range and a selected gender; with no data the age is
    // unchecked and counts as 0.
    val isNameEmpty = state.value.data?.name.isNullOrEmpty()
    val ageValid = isAgeValid(state.value.data?.age)
    val isGenderSelected = state.value.data?.gender != Gender.NULL
    mutableState.update {
      LoadedState(it.data?.copy(dataIsValid = !isNameEmpty && ageValid && isGenderSelected))
    }
  }
  fun isAgeValid(
    input: Int?
  ): Boolean {
    // Falls back to 1..99 when there is no data; a null input counts as 0, so it is invalid unless
    // min is 0 or less.
    val min = state.value.data?.minAge ?: 1
    val max = state.value.data?.maxAge ?: 99
    val age = BooleanUtils.orZero(input)
    return age in min..max
  }
}

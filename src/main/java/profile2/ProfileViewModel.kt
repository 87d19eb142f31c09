package profile2

import A5.ProfileViewState
import V7.AppComponent
import app.viewmodel.EventViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.calratra.android.feature.profile.screens.profile.route.Profile
import app.coroutines.resume.EventBus
import com.google.android.gms.internal.measurement.ExceptionUtils
import g2.InitialState
import app.state.LoadedState
import app.state.StateWrapper
import app.state.SuccessResult
import h8.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import t3.BooleanUtils
import app.clock.GenderType
import vb.ErrorColor

class ProfileViewModel(

  val repository: ProfileRepository,

  val saveUseCase: AppComponent,
  savedStateHandle: SavedStateHandle,
  val eventBus: EventBus
) : EventViewModel(eventBus) {

  /**
   * Starts with no gender, empty texts, an allowed age range of 1 to 99, and every flag false.
   */
  val mutableState = MutableStateFlow<StateWrapper<ProfileViewState>>(
    InitialState(
      ProfileViewState(

        GenderType.NULL,

        "",

        "",

        "",

        "",

        ErrorColor.DEFAULT,

        0,
        1,

        99,

        ErrorColor.DEFAULT,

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
  init {
    val profile = savedStateHandle.toRoute<Profile>()
    // Applies the route's editing flag before loading starts, so the first load sees it.
    mutableState.update { SuccessResult(it.data?.copy(isEditingProfile = profile.isEditingProfile)) }
    // Loading runs in viewModelScope, and kind 1 installs the loading, success and error callbacks
    // for it.
    ExceptionUtils.api(LoadProfileContinuation(this), viewModelScope, ProfileStateLambda(this, 1))
  }
  fun updateSaveEnabled() {
    // Save needs a non-empty name, an age in range and a selected gender; with no data the age is
    // unchecked and counts as 0.
    val isNameEmpty = state.value.data?.name.isNullOrEmpty()
    val ageValid = isAgeValid(state.value.data?.age)
    val isGenderSelected = state.value.data?.gender != GenderType.NULL
    mutableState.update {
      LoadedState(it.data?.copy(isSaveEnabled = !isNameEmpty && ageValid && isGenderSelected))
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

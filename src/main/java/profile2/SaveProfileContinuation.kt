/*
 * Coroutine body for saving: it reads the name, age and gender key from the current view state,
 * with fallbacks when the state holds no data, and hands them to the user source.
 */
package profile2

import defaults.BooleanUtils

class SaveProfileContinuation(private val viewModel: ProfileViewModel) : suspend () -> Any? {

  override suspend fun invoke(): Any? {
    val saveUseCase = viewModel.saveUseCase
    val state = viewModel.state
    val age = BooleanUtils.orZero(state.value.data?.age)
    val genderValue = state.value.data?.gender?.key ?: ""
    val name = state.value.data?.name ?: ""
    // Saves, then reads the saved profile back.
    return saveUseCase.save(name, age, genderValue)
  }
}

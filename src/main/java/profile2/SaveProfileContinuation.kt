package profile2

import combine.ApiResponseCombiner
import profile.ProfileUpdateErrorHandler
import profile.ProfileUpdateRequest
import profile.ProfileUpdateResultHandler
import t3.BooleanUtils

class SaveProfileContinuation(private val viewModel: ProfileViewModel) : suspend () -> Any? {

  override suspend fun invoke(): Any? {
    val saveUseCase = viewModel.saveUseCase
    val state = viewModel.state
    // A missing age becomes 0, and missing gender, name or description become empty strings, so
    // the request always gets non-null values.
    val age = BooleanUtils.orZero(state.value.data?.age)
    val genderValue = state.value.data?.gender?.value ?: ""
    val name = state.value.data?.name ?: ""
    val description = state.value.data?.description ?: ""
    // Combines the update request with its result and error handlers into one call.
    return ApiResponseCombiner.combine(ProfileUpdateRequest(saveUseCase, genderValue, age, description, name, null), ProfileUpdateResultHandler(saveUseCase, null), ProfileUpdateErrorHandler(3, 0, null))
  }
}

package profile2

import A5.ProfileViewState
import callback.AdsTrackingScope
import app.state.LoadedState
import app.state.StateWrapper
import app.state.SuccessResult

class ProfileStateLambda(private val viewModel: ProfileViewModel, private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    // Kinds 0 and 1 fill the loading, success and error callbacks of a tracking scope; kinds 2 and
    // 3 are the loading callbacks those install.
    when (kind) {
      0 -> {
        val scope = arg as AdsTrackingScope
        scope.onLoading = ProfileStateLambda(viewModel, 2)
        scope.onSuccess = CheckoutViewModel(viewModel, null)
        scope.onError = IndexChangeCollector(viewModel, 0)
        return Unit
      }
      1 -> {
        val scope = arg as AdsTrackingScope
        scope.onLoading = ProfileStateLambda(viewModel, 3)
        scope.onSuccess = PaginationDirectionMapping(viewModel, null)
        scope.onError = IndexChangeCollector(viewModel, 1)
        return Unit
      }
      2 -> {
        val booleanValue = arg as Boolean
        val stateFlow = viewModel.mutableState
        var value: StateWrapper<ProfileViewState>
        var updated: ProfileViewState?
        do {
          value = stateFlow.value
          val current: ProfileViewState? = value.data
          updated = current?.copy(isEditingMode = booleanValue)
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
          val current: ProfileViewState? = value.data
          updated = current?.copy()
        } while (!stateFlow.compareAndSet(value, SuccessResult(updated)))
        return Unit
      }
    }
  }
}

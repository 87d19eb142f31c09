/*
 * Composable body for the profile screen: it unpacks the current view state and passes its fields,
 * the view model's update callbacks and the click action to the shared profile container.
 */
package profile2

import A5.ProfileViewState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ba.ActionCallback
import ba.ComposableFunction4
import app.clock.GenderType

class ProfileScreenContent(private val viewModel: ProfileViewModel, private val onClick: ActionCallback) : ComposableFunction4<ProfileViewState, PaddingValues> {

  @Composable
  override fun invoke(viewState: ProfileViewState, padding: PaddingValues) {
    val gender: GenderType = viewState.gender
    showProfileContainerDefaults(viewState.name, viewState.ageText, viewState.email, viewState.isEditingMode, viewState.isSaveEnabled, gender, viewModel::updateGender, viewModel::updateAge, viewModel::updateName, viewModel::updateProfile, onClick)
  }
}

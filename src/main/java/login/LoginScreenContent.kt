/*
 * Renders the login screen from a LoginViewState, wiring the view model's methods into the login
 * container and the privacy policy dialog. Two launched effects restart when the OTP-SMS reading
 * flag or the registering flag changes. Their blocks are remembered per view model and context, or
 * per keyboard controller, so recomposition alone does not rebuild them.
 */
package login

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import profile.dialogs.PrivacyPolicyDialog
import extensions.getMaxHorizontalPadding
import kotlinx.coroutines.CoroutineScope
import login.state.LoginViewState
import defaults.BooleanUtils

class LoginScreenContent(
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    operator fun invoke(viewState: LoginViewState, innerPadding: PaddingValues) {
        val contextActionEffect = remember(viewModel, context) { ContextActionEffect(viewModel, context, null) as suspend CoroutineScope.() -> Unit }
        LaunchedEffect(viewState.isReadingOtpSms, block = contextActionEffect)

        val hideKeyboardEffect = remember(keyboardController) { HideKeyboardEffect(keyboardController, null) as suspend CoroutineScope.() -> Unit }
        LaunchedEffect(viewState.isRegistering, block = hideKeyboardEffect)

        // Method references are remembered per view model so the callbacks keep their identity
        // across recompositions.
        val onIntent = remember(viewModel) { viewModel::getOtpCode }
        val onAction = remember(viewModel) { viewModel::updatePhoneNumber }
        val onUploadCancel = remember(viewModel) { viewModel::getOtpCode }

        // Read from the view model's state flow rather than from the viewState parameter.
        val isRegistering = BooleanUtils.isTrue(viewModel.state.value.data?.isRegistering)
        val maxHorizontalPadding = innerPadding.getMaxHorizontalPadding()

        val showPrivacyPolicyDialog = remember(viewModel) { viewModel::showPrivacyPolicyDialog }

        LoginContainer(
            viewState.phoneNumber,
            maxHorizontalPadding,
            isRegistering,
            onIntent,
            onUploadCancel,
            showPrivacyPolicyDialog,
            onAction,
        )

        val dismissPrivacyPolicyDialog = remember(viewModel) { viewModel::dismissPrivacyPolicyDialog }

        // The dialog shows viewState's privacy policy, and its visibility follows
        // isShowingPrivacyPolicyDialog, which the dismiss callback sets to false.
        PrivacyPolicyDialog(
            viewState.privacyPolicy,
            viewState.isShowingPrivacyPolicyDialog,
            dismissPrivacyPolicyDialog,
        )
    }
}

/*
 * Draws the OTP entry screen from an OtpViewState: a scrollable OTPContainer shows the phone
 * number, code, countdown text and resend action, and a LoginBottomBar sits in the same outer Box.
 * All user actions go back to OtpViewModel methods, and the loading, enabled and error flags come
 * straight from state. Apart from one restartable side effect, the screen holds no logic of its
 * own.
 */
package app.auth.viewmodel

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.otp.state.OtpViewState
import app.calratra.android.R
import kotlinx.coroutines.CoroutineScope
import q2.SpaceScreenState
import feature.profile.components.LoginBottomBar

class OtpScreenContent(
    private val viewModel: OtpViewModel,
    private val context: Context,
    private val dimens: SpaceScreenState
)  {
    @Composable
    operator fun invoke(
        state: OtpViewState, innerPadding: PaddingValues,
    ) {
        // Keyed on isReadingOtpSms, so each change of that flag cancels the running
        // ClearStorageAction and starts it again.
        LaunchedEffect(
            key1 = state.isReadingOtpSms,
            block = ClearStorageAction(viewModel, context, null) as suspend CoroutineScope.() -> Unit,
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(
                        top = 0.dp,
                        start = 0.dp,
                        end = dimens.contentPadding,
                        bottom = 0.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                OTPContainer(
                    onRegister = viewModel::requestOtp,
                    onResendCode = viewModel::getOtpCode,
                    onChangeOtpCode = viewModel::onOtpCodeChanged,
                    phoneNumber = state.phoneNumber,
                    otpCode = state.otpCode,
                    remainingTime = state.remainingTimeText,
                    showResendButton = state.isRemainingTimeFinished,
                    isError = state.isWrongOtp
                )
            }
            LoginBottomBar(
                onActionClick = viewModel::requestOtp,
                actionText = stringResource(R.string.check),
                loading = state.isRegistering,
                enabled = state.otpIsValid
            )
        }

    }
}

/*
 * Builds the screen for entering a one-time code. OTPScreen collects the view model's state and
 * wraps the three navigation callbacks in rememberUpdatedState, so a collector started once always
 * calls the latest lambdas. It hands each non-null state to a remembered content renderer inside
 * the scaffold. OTPContainer lays out the entry column: the message with the phone number in bold,
 * a single-line numeric field whose Done key calls onRegister, an error line, and a slot that
 * shows either the countdown or a resend button.
 */
@file:JvmName("OTPScreenKt")

package app.auth.viewmodel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calratra.components.CalratraTextField
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.R
import app.calratra.android.feature.purchase.screen.checkout.route.Checkout
import androidx.compose.runtime.remember
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.ui.theme.AppTheme
import button.CalratraButton

@Composable
fun OTPScreen(
    onNavigateToCheckout: (Any) -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToProfile: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OtpViewModel = hiltViewModel()
) {
    // collectAsState turns the view model's state flow into Compose State; the scaffold below
    // reads .value, so each emission recomposes it.
    val validateOtpState = viewModel.state.collectAsState()

    val app = LocalContext.current

    // The eight-argument lambda packs its values into a Checkout and passes it to
    // onNavigateToCheckout, whose parameter is typed Any. The State object stays the same across
    // recompositions while its value follows the current onNavigateToCheckout, so the collector
    // launched once still navigates through the newest callback.
    val navigateToCheckoutState = rememberUpdatedState<(Int, Int, String, String, String, String, String, List<String>) -> Unit> {
            orderId, planId, planPrice, duration, totalRequest, originalPrice, finalPrice, gateways ->
        onNavigateToCheckout(Checkout(orderId, planId, planPrice, duration, totalRequest, originalPrice, finalPrice, gateways))
    }
    // Settings and profile follow the same pattern: the collector receives the States rather than
    // the raw lambdas, so a new callback from the caller takes effect without restarting the
    // effect.
    val navigateToSettingsState = rememberUpdatedState(onNavigateToSettings)
    val navigateToProfileState = rememberUpdatedState(onNavigateToProfile)

    // The same scaffoldState goes to the content factory and to the scaffold, so the content reads
    // the insets that this scaffold publishes.
    val scaffoldState = rememberCalratraScaffoldState(backButtonVisible = true)

    // Keyed on Unit, this collector starts once when the screen enters composition and lives until
    // it leaves; events emitted while it is not collecting are not handled here. A signed-in user
    // goes on to settings (RetryEvent), one who must complete a profile to it (CancelEvent), and a
    // chosen plan's order to checkout (OrderCreatedEvent).
    LaunchedEffect(Unit) {
        // run() executes inside the effect's coroutine and is cancelled with it when the screen
        // leaves composition.
        OtpCollectStep(viewModel, navigateToSettingsState, navigateToProfileState, navigateToCheckoutState).run()
    }

    // The content renderer is rebuilt only when the view model, context or scaffold state changes;
    // otherwise every recomposition reuses the same instance.
    val content = remember(viewModel, app, scaffoldState) { OtpScreenContent(viewModel, app, scaffoldState) }
    // The body draws content only for a non-null state, so a null state leaves it empty. Insets
    // are read through contentInsets.value, so a change in insets recomposes the body.
    CalratraBaseScaffold(
        viewState = validateOtpState.value,
        scaffoldState = scaffoldState,
        modifier = modifier
    ) { state, _ ->
        state?.let { content(it, scaffoldState.contentInsets.value) }
    }

}

@Composable
fun BoxScope.OTPContainer(
    onRegister: () -> Unit,
    onResendCode: () -> Unit,
    onChangeOtpCode: (String) -> Unit,
    phoneNumber: String,
    otpCode: String,
    remainingTime: String,
    showResendButton: Boolean,
    isError: Boolean,
    modifier: Modifier = Modifier
) {
    // The column is centred in the caller's Box and spaces its children by sizes.d, with the group
    // centred vertically.
    Column(
        modifier = modifier
            .align(Alignment.Center)
            .padding(AppTheme.sizes.e),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.d, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PhoneNumberTextView(phoneNumber = phoneNumber)

        // The field shows the error colours while isError is true; typing again clears the error.
        CalratraTextField(
            value = otpCode,
            onValueChange = onChangeOtpCode,
            textStyle = AppTheme.typography.k.copy(
                color =
                    if (isError)
                        AppTheme.colorSchema.j
                    else AppTheme.colorSchema.i,
                letterSpacing = 16.sp,
                textAlign = TextAlign.Center
            ),
            hintStyle = AppTheme.typography.k.copy(
                color = AppTheme.colors.b.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
            ),
            hint = stringResource(R.string.please_enter_the_code_we_sent_to_your_number),
            isError = isError,
            alignment = Alignment.Center,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { onRegister() }
            ),
            maxLines = 1,
            modifier = Modifier
                .width(320.dp)
                .height(56.dp)
                .padding(top = AppTheme.sizes.b)
                .wrapContentWidth(Alignment.CenterHorizontally)
        )
        // The message line exists only while isError is true, so the layout below it shifts when
        // the error appears or clears.
        if (isError) {
            CalratraTextView(
                text = stringResource(id = R.string.please_enter_the_valid_otp),
                style = AppTheme.typography.l.copy(
                    color = AppTheme.colorSchema.j,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier,
            )
        }
        // remainingTime is shown only when showResendButton is false; the flag chooses between the
        // two.
        RemainingTimeContainer(
            text = remainingTime,
            onResend = onResendCode,
            showResendButton = showResendButton,
        )
    }
}

@Composable
private fun PhoneNumberTextView(
    phoneNumber: String,
    modifier: Modifier = Modifier
) {
    // The phone number is placed into the format string first, and the span is then found by
    // searching the result.
    val text = stringResource(id = R.string.we_have_sent_an_sms_containing_a_code_to_this_number, phoneNumber)
    // indexOf returns the first match, or -1 when the number does not occur. In that case
    // secondPartIndex becomes phoneNumber.length - 1, which the guard below never uses. For
    // example, with "Code sent to 0912" and "0912", mainPart is 13 and secondPartIndex is 17.
    val mainPart = text.indexOf(phoneNumber)
    val secondPartIndex = mainPart + phoneNumber.length

    CalratraTextView(
        text = buildAnnotatedString {
            append(text)
            // Bold the phone number only when it appears in the formatted text
            if (mainPart >= 0) {
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), mainPart, secondPartIndex)
            }
        },
        style = AppTheme.typography.l.copy(
            color = AppTheme.colors.b,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center
        ),
        modifier = modifier
    )
}

@Composable
private fun RemainingTimeContainer(
    text: String,
    onResend: () -> Unit,
    showResendButton: Boolean,
    modifier: Modifier = Modifier,
) {
    // contentAlignment is TopStart, but the button overrides it with align(Center); the text takes
    // the default.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        if (showResendButton) {
            // A container colour with alpha 0 makes the fill transparent, so only the 1dp outline
            // and the text in colorSchema.a are visible.
            CalratraButton(
                text = stringResource(id = R.string.resend_otp_code),
                onClick = onResend,
                containerColor = AppTheme.colors.b.copy(
                    alpha = 0f
                ),
                stroke = BorderStroke(
                    width = 1.dp,
                    color = AppTheme.colorSchema.a,
                ),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center),
                textStyle = AppTheme.typography.j.copy(
                    color = AppTheme.colorSchema.a,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W700
                ),
                shape = CircleShape
            )
        }else {
            // The remaining time is shown exactly as passed in; no formatting or countdown happens
            // here.
            CalratraTextView(
                text = text,
                modifier = Modifier,
                style = AppTheme.typography.l.copy(
                    color = AppTheme.colors.b,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

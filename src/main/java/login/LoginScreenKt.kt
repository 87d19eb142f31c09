/*
 * Builds the phone-number login screen in Compose. LoginScreen collects the view model's state and
 * passes it through a scaffold to a content function that is remembered per view model, context
 * and keyboard controller. LoginContainer overlays a scrolling form (logo, phone field, privacy
 * text) and a bottom action bar in one Box. Edits to the number go up through onChangePhoneNumber.
 * The keyboard's Done key calls onRequestOtpCode, while the bar calls onGetOtpCode.
 */
@file:JvmName("LoginScreenKt")

package login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.hilt.navigation.compose.hiltViewModel
import feature.profile.components.LoginBottomBar
import app.calratra.components.CalratraPhoneNumberTextField
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.R
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.ui.space.LocalPermissionDialogState
import app.ui.theme.AppTheme

/**
 * Stateless layout: the phone number and loading flag come from the caller, and every user action
 * is reported back through a callback rather than handled here.
 */
@Composable
@JvmName("LoginContainer_Uww_Ezs")
fun LoginContainer(
    phoneNumber: String,
    horizontalPadding: Dp,
    isLoading: Boolean,
    onRequestOtpCode: () -> Unit,
    onGetOtpCode: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onChangePhoneNumber: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    // Both children are drawn in the same full-size Box, so the bar is placed over the form and
    // not after it in a column.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LoginContent(
            horizontalPadding = horizontalPadding,
            phoneNumber = phoneNumber,
            onPrivacyPolicy = onPrivacyPolicy,
            onRequestOtpCode = onRequestOtpCode,
            onChangePhoneNumber = onChangePhoneNumber
        )
        // The bar stays disabled while phoneNumber is empty; one typed digit enables it. Its
        // spinner follows isLoading.
        LoginBottomBar(
            actionText = stringResource(id = R.string.phone_number_bottom_button),
            loading = isLoading,
            enabled = phoneNumber.isNotEmpty(),
            onActionClick = onGetOtpCode
        )
    }
}

@Composable
private fun LoginContent(
    horizontalPadding: Dp,
    phoneNumber: String,
    onPrivacyPolicy: () -> Unit,
    onRequestOtpCode: () -> Unit,
    onChangePhoneNumber: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Modifier order matters: padding and fillMaxSize fix the outer size first, imePadding then
    // shrinks the area by the keyboard height, and verticalScroll comes last so the form scrolls
    // inside what is left instead of being covered by the keyboard.
    Box(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .padding(bottom = 65.dp)
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart
    ) {
        // Children are spaced by the theme spacing and centred both ways, so on a tall screen the
        // header, field and privacy text form one centred group.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LoginHeaderContainer()
            LoginPhoneTextField(
                phoneNumber = phoneNumber,
                onRequestOtpCode = onRequestOtpCode,
                onChangePhoneNumber = onChangePhoneNumber
            )
            PrivacyPolicyButton(
                onPrivacyPolicy = onPrivacyPolicy
            )
        }
    }

}

@Composable
private fun LoginHeaderContainer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing, alignment = Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            modifier = Modifier.size(96.dp),
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null
        )
        CalratraTextView(
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.primaryText,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center
            ),
            text = stringResource(id = R.string.logo_text),
            modifier = Modifier
        )

    }
}

/**
 * The field's width and height are fixed, and the top padding is applied inside that 56dp height.
 */
@Composable
private fun LoginPhoneTextField(
    phoneNumber: String,
    onRequestOtpCode: () -> Unit,
    onChangePhoneNumber: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // onChangePhoneNumber is passed straight through, so the (String, Boolean) pair comes exactly
    // as the text field emits it.
    CalratraPhoneNumberTextField(
        value = phoneNumber,
        onValueChange = onChangePhoneNumber,
        modifier = modifier
            .width(320.dp)
            .height(56.dp)
            .padding(top = AppTheme.sizes.spacing),
        maxLines = 1,
        hint = stringResource(id = R.string.phone_number),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            onRequestOtpCode.invoke()
        })
    )
}

@Composable
fun LoginScreen(
    onNavigateToOtp: (Boolean, Int, String, Int) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = hiltViewModel(),
) {

    // The page the user came from, logged with signup_start as its source page.
    val authState = LocalPermissionDialogState.current
    // collectAsState recomposes this screen whenever the view model emits a new state.
    val state = viewModel.state.collectAsState()
    // The long-running effect below reads this holder, so it always calls the latest
    // onNavigateToOtp lambda even after recompositions pass a new one.
    val currentOnNavigateToOtp = rememberUpdatedState(newValue = onNavigateToOtp)
    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit so the collector starts once per composition entry and is not restarted on
    // recomposition: signup_start is logged once, then each OtpUiEvent goes to onNavigateToOtp.
    LaunchedEffect(Unit, SignupStartEffect(viewModel, authState, currentOnNavigateToOtp))

    // The scaffold state is created with its FAB visible. Its contentInsets are read each time the
    // content lambda runs.
    val scaffoldState = rememberCalratraScaffoldState(fabVisible = true)
    // Keyed on three values: the same content object is reused across recompositions and is
    // rebuilt only when the view model, context or keyboard controller changes.
    val content = remember(viewModel, context, softwareKeyboardController) {
        LoginScreenContent(viewModel, context, softwareKeyboardController)
    }

    // The content receives the insets chosen by the scaffold, from which the form and bottom bar
    // take their shared horizontal padding.
    CalratraBaseScaffold(
        viewState = state.value,
        scaffoldState = scaffoldState,
        modifier = modifier
    ) { viewState, _ ->
        viewState?.let { content(it, scaffoldState.contentInsets.value) }
    }

}

/**
 * Renders the legal notice as one tappable block instead of a separate link.
 */
@Composable
private fun PrivacyPolicyButton(
    onPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier
) {
    CalratraTextView(
        style = AppTheme.typography.body.copy(
            color = AppTheme.colors.secondaryText,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 1.6.em,
        ),
        // the whole text reacts to taps with the privacy policy callback
        modifier = modifier
            .then(
                if (AppTheme.device.isLargeScreen)
                    Modifier.width(344.dp)
                else Modifier.width(328.dp)
            )
            .clickable { onPrivacyPolicy() },
        text = buildAnnotatedString {
            // The pieces are joined with explicit spaces, giving "<acceptance> <calratra> <and>
            // <policy> <end>". Only the last piece sits outside the coloured span.
            append("${stringResource(id = R.string.terminology_acceptance_text)} ")
            // All three pieces inside this span, including the "and" word between them, take the
            // theme's primary colour. The rest keeps secondaryText.
            withStyle(SpanStyle(color = AppTheme.colorSchema.primary)) {
                append(stringResource(id = R.string.calratra))
                append(" ${stringResource(id = R.string.and)} ")
                append(stringResource(id = R.string.app_usage_privacy_policy))
            }
            append(" ${stringResource(id = R.string.regulation_end_text)}")
        }
    )
}

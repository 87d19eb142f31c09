/*
 * Text input composables built on BasicTextField with theme defaults. BaseCalratraTextField tracks
 * focus and picks a border color from the enabled, error and focus flags. It hands that color, the
 * hint and the padding to BaseTextFieldDecoration, which wraps the inner field. CalratraTextField
 * and CalratraPhoneNumberTextField both render through it; the phone variant routes every edit
 * through PhoneNumberChangeHandler, which checks the number and feeds an error flag back in.
 * OtpTextField is a separate digit-code field whose decoration is built by OtpFieldsRow, and
 * OtpCharView draws one fixed-size boxed character of such a code.
 */
package app.calratra.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.calratra.android.core.designsystem.components.CalratraTextView

/**
 * Shared field renderer. Always multi-line, with its height bounded by minLines and maxLines, and
 * the text is held by the caller through value and onValueChange.
 */
@Composable
@JvmName("updateBaseTextField")
internal fun BaseCalratraTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.input.copy(color = AppTheme.colorSchema.onSurface),
    hintStyle: TextStyle = textStyle.copy(color = AppTheme.colorSchema.outline),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    hint: String = "",
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    borderWidth: Dp = 1.5.dp,
    shape: Shape = AppTheme.shapes.input,
    backgroundColor: Color = AppTheme.colorSchema.surface,
    unfocusedBorderColor: Color = AppTheme.colors.foreground.copy(alpha = 0.16f),
    focusedBorderColor: Color = AppTheme.colors.foreground.copy(alpha = 0.16f),
    disabledBorderColor: Color = AppTheme.colors.foreground.copy(alpha = 0.08f),
    errorBorderColor: Color = AppTheme.colorSchema.error,
    contentAlignment: Alignment = Alignment.CenterStart,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
) {
    // Set from onFocusChanged so that a focus change restarts the border-color effect.
    var isFocused by remember { mutableStateOf(false) }
    // Kept as a MutableState and passed whole to the decoration, so a new color shows without
    // rebuilding the field. It holds focusedBorderColor until the effect first runs.
    val borderColor = remember { mutableStateOf(focusedBorderColor) }
    // The effect reruns only when focus, error or enabled changes. value is not a key, so the
    // emptiness check reads value as it stands at that moment.
    LaunchedEffect(
        isFocused,
        isError,
        enabled
    ) {
        // The first matching branch wins, so a field that is both disabled and in error gets
        // disabledBorderColor, and an error shows even while focused.
        borderColor.value = when {
            !enabled -> disabledBorderColor
            isError -> errorBorderColor
            isFocused -> focusedBorderColor
            value.isNotEmpty() -> backgroundColor
            else -> unfocusedBorderColor
        }
    }
    // The lambda forwards each edit unchanged, and the field has no state of its own for the text.
    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            onValueChange(newValue)
        },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        minLines = minLines,
        enabled = enabled,
        readOnly = readOnly,
        modifier = modifier.onFocusChanged {
            // This listener is chained after the caller's modifier, so it sees focus events on the
            // whole field.
            isFocused = it.isFocused
        },
        decorationBox = { innerTextField ->
            BaseTextFieldDecoration(
                borderWidth = borderWidth,
                borderShape = shape,
                padding = contentPadding,
                alignment = contentAlignment,
                borderColor = borderColor,
                hint = hint,
                text = value,
                textStyle = hintStyle
            )(innerTextField)
        }

    )
}

/**
 * Field for mobile numbers that reports each edit along with a match flag and shows the error
 * border through BaseCalratraTextField.
 */
@Composable
fun CalratraPhoneNumberTextField(
    value: String,
    onValueChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.input.copy(color = AppTheme.colorSchema.onSurface),
    hintStyle: TextStyle = textStyle.copy(color = AppTheme.colors.foreground.copy(alpha = 0.8f)),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    hint: String = "",
) {
    // Matches exactly eleven digits beginning with 09, with no spaces or other characters allowed.
    val phoneNumberRegex = remember {
        Regex("^09\\d{9}$")
    }
    // Starts as true, so an empty field opens without an error border.
    val isValidPhoneState = remember { mutableStateOf(true) }
    // Rebuilt whenever onValueChange is a new instance, but isValidPhoneState outlives these
    // rebuilds, so the error flag carries over.
    val phoneNumberChangeHandler = remember(onValueChange, phoneNumberRegex) {
        PhoneNumberChangeHandler(
            regexPattern = phoneNumberRegex,
            updateValue = onValueChange,
            isValidPhoneState = isValidPhoneState
        )
    }

    // readOnly follows enabled, so a disabled phone field also refuses edits.
    BaseCalratraTextField(
        modifier = modifier,
        value = value,
        onValueChange = phoneNumberChangeHandler,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        hint = hint,
        maxLines = maxLines,
        isError = !isValidPhoneState.value,
        enabled = enabled,
        readOnly = !enabled,
        hintStyle = hintStyle
    )
}

/**
 * Plain field that passes its arguments through, with alignment becoming the content alignment.
 */
@Composable
fun CalratraTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.input.copy(color = AppTheme.colorSchema.onSurface),
    hintStyle: TextStyle = textStyle.copy(color = AppTheme.colorSchema.outline),
    isError: Boolean = false,
    enabled: Boolean = true,
    alignment: Alignment = Alignment.CenterStart,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    hint: String = ""
) {
    BaseCalratraTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        textStyle = textStyle,
        hintStyle = hintStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        hint = hint,
        maxLines = maxLines,
        isError = isError,
        enabled = enabled,
        contentAlignment = alignment,
    )
}

/**
 * Edits go to onChangeOtpCode with a completeness flag. Text longer than otpCount is dropped, so
 * the caller's otpText never grows past that length. For example, with otpCount 4, typing a fourth
 * digit reports ("1234", true), and a fifth keystroke reports nothing.
 */
@Composable
@JvmName("OtpTextField_3csKH6Y")
fun OtpTextField(
    otpText: String,
    otpCount: Int,
    onChangeOtpCode: (String, Boolean) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = true,
    textColor: Color = AppTheme.colors.foreground,
    otpTextStyle: TextStyle = AppTheme.typography.otpDigit.copy(color = AppTheme.colors.foreground),
) {
    // Read during composition so the Done action can clear focus from outside the composable
    // scope.
    val localFocusManager = LocalFocusManager.current
    // Forces left-to-right layout so the digit boxes run in the same order in right-to-left
    // locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // A fresh TextFieldValue on each composition puts the cursor after the last character, so
        // edits always happen at the end of the code.
        BasicTextField(
            value = TextFieldValue(otpText, TextRange(otpText.length)),
            onValueChange = {
                if (it.text.length <= otpCount) onChangeOtpCode(it.text, it.text.length == otpCount)
            },
            modifier = modifier,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { localFocusManager.clearFocus(); onSubmit() }),
            decorationBox = {
                OtpFieldsRow(otpCount, otpText, otpTextStyle, (if (isError) AppTheme.colorSchema.error else textColor).value.toLong())(it)
            }
        )
    }
}

/**
 * One box of an OTP row, showing the character of text at index, or nothing once the index passes
 * the text's end.
 */
@Composable
@JvmName("updateOtpCharView")
internal fun OtpCharView(
    index: Int,
    text: String,
    otpTextStyle: TextStyle,
    mutableBorderColor: Color,
    modifier: Modifier = Modifier,
) {
    // For index 3 and text "12", index >= length gives an empty string, so the box is drawn empty.
    val charString = rememberUpdatedState(
        if (index >= text.length) ""
        else text[index].toString()
    )
    // A fixed 60 dp square with a 1 dp border in the input shape and 8 dp of inner padding around
    // the centered character.
    Box(
        modifier = modifier
            .size(60.dp)
            .border(
                1.dp,
                mutableBorderColor,
                AppTheme.shapes.input
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        CalratraTextView(
            text = charString.value,
            modifier = Modifier.wrapContentSize(),
            style = otpTextStyle.copy(
                textAlign = TextAlign.Center
            )
        )
    }
}

/** Passes each new text on with whether it is a whole mobile number; an 11-character text that is not one shows as an error. */
class PhoneNumberChangeHandler(
    private val regexPattern: Regex,
    private val updateValue: (String, Boolean) -> Unit,
    private val isValidPhoneState: MutableState<Boolean>,
) : (String) -> Unit {
    /**
     * With "0912345678" (ten characters), there is no match but the length is under 11, so there
     * is no error and false is passed on. "09123456789" matches, giving no error and true.
     * "08123456789" fails at eleven characters, so the error shows. Any longer text also shows the
     * error.
     */
    override fun invoke(text: String) {
        val valid = regexPattern.matches(text)
        // The state is written before the callback so that the recomposition it triggers already
        // sees the new error flag.
        isValidPhoneState.value = valid || text.length < 11
        updateValue(text, valid)
    }
}

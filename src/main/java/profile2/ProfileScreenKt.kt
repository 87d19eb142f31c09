/*
 * Renders a profile form in Compose: name and age fields, a gender choice, a phone field that
 * ignores typing, and a bottom bar with next and skip. ProfileScreen reads the view model's state
 * and passes values and callbacks down through ProfileContainer and ProfileContent to the two
 * rows, and each edit goes back to the view model. Widths flow upward: GenderAndPhoneRow measures
 * the gender selector and reports the width into ProfileContent's shared state, which then sizes
 * the name, age and phone fields. Navigation runs off a separate event flow that is collected once
 * when the screen enters composition.
 */
package profile2

import app.clock.Gender
import app.calratra.components.CalratraTextField
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.R
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.ui.theme.AppTheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import feature.profile.components.LoginBottomBar

/**
 * Lays the gender selector beside the phone field and reports the selector's measured width to the
 * caller through onWidthChange.
 */
@Composable
private fun GenderAndPhoneRow(
    phone: String,
    gender: Gender,
    onGenderChange: (Gender) -> Unit,
    onWidthChange: (Dp) -> Unit,
    modifier: Modifier = Modifier
) {
    // Density is read here, in composition, because the layout callback below gets pixels and must
    // turn them into dp.
    val density = LocalDensity.current
    // Starts at 0.dp, so the phone field has zero width on the first frame. The first layout
    // callback writes the real width, which causes a recomposition.
    val phoneWidth = remember { mutableStateOf(0.dp) }
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(
            AppTheme.sizes.spacing, Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        // Example: a selector 300 px wide at density 2.0 becomes 150.dp. The callback runs after
        // each layout pass, so a change in the selector's size, such as a longer translated label,
        // updates both widths.
        GenderContainer(gender, onGenderChange, Modifier.onGloballyPositioned { coordinates ->
            // The measured width of the gender selector sizes the other fields
            val width = with(density) { coordinates.size.width.toDp() }
            // Stores the width locally so this row's phone field can be sized without waiting for
            // the parent to pass the value back down.
            phoneWidth.value = width
            // Reporting upward lets ProfileContent give the name and age fields the same width as
            // the selector.
            onWidthChange(width)
        })
        // The field shows the phone parameter at half alpha, and its empty onValueChange discards
        // keystrokes. The text changes only when the caller passes a new phone value.
        CalratraTextField(
            value = phone,
            onValueChange = {},
            modifier = Modifier
                .width(phoneWidth.value)
                .height(56.dp),
            textStyle = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colors.onSurface.copy(alpha = 0.5f)
            ),
            hintStyle = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colors.onSurface.copy(
                    alpha = 0.5f
                )
            ),
            maxLines = 1
        )

    }
}

/**
 * A 56.dp-tall pill, the same height as the text fields, holding a label and the two gender radio
 * buttons.
 */
@Composable
private fun GenderContainer(
    gender: Gender,
    onGenderChange: (Gender) -> Unit,
    modifier: Modifier = Modifier
) {
    // The same shape is used for the background and the clip, so the tint and the clipped content
    // share the rounded outline.
    val shape = AppTheme.shapes.medium
    Row(
        modifier = modifier
            .wrapContentSize()
            .height(56.dp)
            .background(AppTheme.colors.onSurface.copy(alpha = 0.02f), shape)
            .padding(horizontal = AppTheme.sizes.padding)
            .clip(shape),
        horizontalArrangement = Arrangement.spacedBy(
            AppTheme.sizes.spacing,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CalratraTextView(
            text = stringResource(R.string.select_gender),
            modifier = Modifier,
            style = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colors.onSurface.copy(
                    alpha = 0.8f
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            ),
        )
        // Selection comes from comparing with the current gender. If gender is neither GIRL nor
        // BOY, neither button shows as checked.
        GenderRadioButton(
            gender = Gender.GIRL,
            selected = gender == Gender.GIRL,
            label = stringResource(R.string.girl),
            onSelect = onGenderChange
        )

        // Both buttons share onGenderChange, so the parent only has to store the Gender value it
        // receives.
        GenderRadioButton(
            gender = Gender.BOY,
            selected = gender == Gender.BOY,
            label = stringResource(R.string.boy),
            onSelect = onGenderChange
        )
    }
}

/**
 * Stateless radio button with a label. Selection is decided by the caller, and clicking reports
 * this button's own gender even when it is already selected.
 */
@Composable
internal fun GenderRadioButton(
    gender: Gender,
    selected: Boolean,
    label: String,
    onSelect: (Gender) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        // Only the radio control has a click handler. Tapping the label text beside it does
        // nothing.
        RadioButton(
            selected = selected,
            onClick = { onSelect(gender) },
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colorSchema.primary,
                unselectedColor = AppTheme.colors.onSurface
            )
        )
        CalratraTextView(
            text = label,
            style = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colors.onSurface.copy(
                    alpha = 0.8f
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.wrapContentWidth()
        )
    }
}

/**
 * Puts the name and age fields side by side, both at fieldWidth. That width is 0.dp until the
 * gender selector has been measured once.
 */
@Composable
private fun NameAndAgeRow(
    name: String,
    onAgeChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    age: String,
    fieldWidth: Dp,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing),
        verticalAlignment = Alignment.Top
    ) {
        // ImeAction.Next moves focus from name on to age.
        CalratraTextField(
            value = name,
            onValueChange = onNameChange,
            modifier = Modifier
                .width(fieldWidth)
                .height(56.dp),
            textStyle = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colorSchema.textPrimary
            ),
            hintStyle = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colors.onSurface.copy(alpha = 0.8f),
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            maxLines = 1,
            hint = stringResource(id = R.string.your_name)
        )



        // Opens a number keyboard, but onAgeChange still receives the raw string. ProfileScreen
        // turns it into an Int.
        CalratraTextField(
            value = age,
            onValueChange = onAgeChange,
            modifier = Modifier
                .width(fieldWidth)
                .height(56.dp),
            textStyle = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colorSchema.textPrimary
            ),
            hintStyle = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colors.onSurface.copy(alpha = 0.8f),
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            maxLines = 1,
            hint = stringResource(id = R.string.age)
        )

    }
}

/**
 * The BoxScope receiver is needed for align. The shared fieldWidth state lives here because both
 * rows use it.
 */
@Composable
private fun BoxScope.ProfileContent(
    name: String,
    age: String,
    phone: String,
    gender: Gender,
    onGenderChange: (Gender) -> Unit,
    onAgeChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Written by GenderAndPhoneRow through onWidthChange and read by NameAndAgeRow. Each write
    // recomposes the name and age fields at the new width.
    val fieldWidth = remember { mutableStateOf(0.dp) }
    Column(
        modifier = modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(
            AppTheme.sizes.spacing,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NameAndAgeRow(
            name = name,
            onAgeChange = onAgeChange,
            onNameChange = onNameChange,
            age = age,
            fieldWidth = fieldWidth.value
        )
        GenderAndPhoneRow(
            phone = phone,
            gender = gender,
            onGenderChange = onGenderChange,
            onWidthChange = { fieldWidth.value = it }
        )

    }
}

/**
 * Full-screen layout: a scrollable, keyboard-aware form area with the LoginBottomBar placed over
 * it.
 */
@Composable
private fun ProfileContainer(
    name: String,
    age: String,
    phone: String,
    saveEnabled: Boolean,
    isLoading: Boolean,
    gender: Gender,
    onGenderChange: (Gender) -> Unit,
    onAgeChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        // imePadding comes before verticalScroll, so the scrollable area shrinks above the soft
        // keyboard and fields under it can still be scrolled into view.
        Box(
            modifier = Modifier
                .imePadding()
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .align(Alignment.Center)
        ) {
            ProfileContent(
                name = name,
                age = age,
                phone = phone,
                gender = gender,
                onGenderChange = onGenderChange,
                onAgeChange = onAgeChange,
                onNameChange = onNameChange,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Drawn after the scrolling Box, so it is placed on top of the content inside the outer
        // Box. The primary button stays disabled until the state says the entries are valid, and skip is always
        // offered.
        LoginBottomBar(
            onActionClick = onPrimaryAction,
            actionText = stringResource(R.string.profile_next),
            enabled = saveEnabled,
            loading = isLoading,
            secondaryText = stringResource(R.string.skip_hint),
            onSecondaryClick = onSecondaryAction
        )
    }
}

/**
 * Profile screen:
 * - Inputs at center (middle of the screen)
 */
@Composable
fun ProfileScreen(
    onBack: () -> Unit,
    onNavigateToGreeting: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // This State is what the scaffold receives as its view state.
    val state = viewModel.state.collectAsState()
    // The effect below starts only once, so it reads the navigation lambda through
    // rememberUpdatedState. That way it calls the newest onNavigateToGreeting after a
    // recomposition instead of the first one it captured.
    val currentOnNavigate by rememberUpdatedState(onNavigateToGreeting)

    // The Unit key keeps the collector alive across recompositions. It is cancelled only when the
    // screen leaves composition.
    LaunchedEffect(Unit) {
        // A null event is skipped. Any other event triggers navigation, and its contents are not
        // read.
        viewModel.navigationEvents.collect { event ->
            event?.let { currentOnNavigate.invoke() }
        }
    }

    // The scaffold receives the whole state as its view state and calls getProfile on retry
    // (the error's try-again).
    CalratraBaseScaffold(
        modifier = modifier,
        viewState = state.value,
        scaffoldState = rememberCalratraScaffoldState(),
        onTryAgain = viewModel::getProfile
    ) { _, _ ->
        BackHandler(onBack = onBack)
        // When the state has no data yet, viewModel.initial is used, so the form always has values
        // to show.
        val s = viewModel.state.collectAsState().value.data ?: viewModel.initial
        // dataIsValid decides whether the next button is enabled.
        val saveEnabled = s.dataIsValid
        val isLoading = s.isUpdatingProfile
        // Age text is parsed with toIntOrNull and falls back to 0. For example, "25" gives 25,
        // while "", "2a" and a number too big for Int all give 0.
        ProfileContainer(
            name = s.name,
            age = s.ageValue,
            phone = s.phoneNumber,
            saveEnabled = saveEnabled,
            isLoading = isLoading,
            gender = s.gender,
            onGenderChange = viewModel::onGenderChanged,
            onAgeChange = { viewModel.onAgeChanged(it.toIntOrNull() ?: 0) },
            onNameChange = viewModel::onNameChanged,
            onPrimaryAction = viewModel::onClickNext,
            onSecondaryAction = viewModel::onClickSkip
        )
    }
}

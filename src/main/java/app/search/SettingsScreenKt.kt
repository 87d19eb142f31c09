/*
 * Builds the settings screen in Compose and picks, from the view model's state, between a
 * signed-out layout and a signed-in account view. SettingsScreen asks the view model to load the
 * profile once and wraps the content in the shared scaffold. SettingsScreenContent then reads the
 * data again from the same view model and routes it into the two layouts. The signed-in view
 * stacks a user card over a plan card, and the plan card's badge, action button, request text and
 * end date all switch on a single isSubscribed flag. Whether the logout confirmation is open is
 * remembered in SettingsScreenContent and passed down, and child callbacks flow back up to change
 * it or to call logout.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import button.CalratraButton
import app.ui.theme.AppTheme
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.calratra.android.core.designsystem.components.CalratraTextView
import extensions.getMaxHorizontalPadding
import app.calratra.android.R
import feature.profile.components.LoginBottomBar
import profile.dialogs.LogoutConfirmDialog

/**
 * Full-screen signed-out layout. Tapping anywhere on the background clears focus and hides the
 * soft keyboard. The centered content is lifted 65 dp off the bottom, and the login bar's two
 * buttons run onLogin and onPlanes.
 */
@Composable
fun AnonymouseUserContainer(onLogin: () -> Unit, onPlanes: () -> Unit, modifier: Modifier = Modifier) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The lambda is remembered with both controllers as keys, so clickable gets the same instance
    // across recompositions until either one changes. keyboardController can be null, and then
    // only focus is cleared. The trailing Unit makes the lambda's type () -> Unit, which clickable
    // expects.
    val focusAndKeyboardController = remember(focusManager, keyboardController) {
        { focusManager.clearFocus() ; keyboardController?.hide(); Unit }
    }
    Box(
        modifier = modifier.fillMaxSize().clickable(onClick = focusAndKeyboardController),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(bottom = 65.dp)
                .align(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ) {
            AnonymouseUserContent(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // The bar's secondary label reuses the same subscription button title string that
        // SubscriptionAction shows to subscribed users.
        LoginBottomBar(
            onActionClick = onLogin,
            actionText = stringResource(R.string.login_screen_bottom_action_text),
            secondaryText = stringResource(R.string.subscriptions_subscription_button_title),
            onSecondaryClick = onPlanes
        )
    }
}

/**
 * Icon, title and note are stacked and centered both ways, with sizes.b between items. The
 * BoxScope receiver is what allows align to be applied to the Column inside the caller's Box.
 */
@Composable
private fun BoxScope.AnonymouseUserContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.b, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.user),
            contentDescription = null,
            modifier = Modifier.size(110.dp),
            contentScale = ContentScale.Fit
        )
        // The title overrides the base style to 24 sp bold. The note below uses the same color at
        // 70% alpha, so it reads as secondary text.
        CalratraTextView(
            text = stringResource(R.string.anonymous_user_screen_title),
            style = AppTheme.typography.j.copy(
                color = AppTheme.colors.b,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.padding(top = AppTheme.sizes.b)
        )
        CalratraTextView(
            text = stringResource(R.string.please_note_message),
            style = AppTheme.typography.l.copy(
                color = AppTheme.colors.b.copy(0.7f),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.padding(top = AppTheme.sizes.a)
        )
    }
}

/**
 * Signed-in layout. Because verticalScroll comes first in the chain, every later modifier is
 * measured with unbounded height. As a result fillMaxSize only fills the width, the box grows with
 * its content, and the insets taken from values scroll along with it. Only the top inset and the
 * value from getMaxHorizontalPadding are applied; the bottom inset is not used here.
 */
@Composable
private fun LoginUserContainer(
    email: String,
    name: String,
    values: PaddingValues,
    onLogout: () -> Unit,
    onLogoutDismiss: () -> Unit,
    onPrimary: () -> Unit,
    isSubscribed: Boolean,
    showLogoutDialog: Boolean,
    onSecondary: () -> Unit,
    onSubscription: () -> Unit,
    requests: String,
    endDate: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(top = values.calculateTopPadding())
            .padding(horizontal = values.getMaxHorizontalPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // Inner column adds horizontal padding of sizes.f on top of the scaffold insets and puts
        // sizes.b between the user card and the plan card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = AppTheme.sizes.f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.b),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UserInfoContainer(
                email = email,
                name = name,
                onPrimary = onPrimary,
                onSecondary = onSecondary
            )
            PlanInfoContainer(
                requests = requests,
                endDate = endDate,
                onSubscription = onSubscription,
                isSubscribed = isSubscribed
            )
        }
        // The dialog sits inside the scrolling Box, and showLogoutDialog alone decides whether it
        // is shown.
        LogoutConfirmDialog(
            visible = showLogoutDialog,
            onDismiss = onLogoutDismiss,
            onSubmit = onLogout
        )
    }
}

/**
 * Shows a calendar icon tinted at 70% alpha next to the end-date message. endDate is inserted as a
 * format argument into the string resource, so the resource decides the wording around it. It is
 * only called from PlanInfoContainer when the user is subscribed.
 */
@Composable
private fun PlanEndDate(endDate: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.b),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.calendar),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.sizes.d),
            colorFilter = ColorFilter.tint(AppTheme.colors.b.copy(alpha = 0.7f))
        )
        CalratraTextView(
            text = stringResource(R.string.search_screen_user_subscription_date_message,endDate),
            modifier = Modifier,
            style = AppTheme.typography.k.copy(
                color = AppTheme.colors.b.copy(alpha = 0.7f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Plan card made of two rows split by a thin divider. The first row holds the status badge and the
 * action button, pushed to opposite edges. The second holds the request text and, for subscribers
 * only, the end date.
 */
@Composable
private fun PlanInfoContainer(
    isSubscribed: Boolean,
    onSubscription: () -> Unit,
    requests: String,
    endDate: String,
    modifier: Modifier = Modifier
) {
    // Order matters here. The first padding acts as a margin outside the card, clip then rounds
    // the corners to 24 dp, background fills only the clipped area at 20% alpha, and the second
    // padding spaces the content inside the fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme.sizes.d)
            .clip(RoundedCornerShape(24.dp))
            .background(AppTheme.colors.i.copy(0.2f))
            .padding(AppTheme.sizes.d),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.d),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SubscriptionStatus(isSubscribed)
            SubscriptionAction(
                isSubscribed = isSubscribed,
                onAction = onSubscription
            )
        }
        // The divider is 1 dp thick at 10% alpha and spans the card's inner width.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = AppTheme.colors.b.copy(alpha = 0.1f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemainingRequest(isSubscribed, requests)
            // For free users the second row holds only the request text. endDate is still passed
            // in but is not shown.
            if (isSubscribed){
                PlanEndDate(endDate = endDate)

            }
        }
    }
}

/**
 * Chooses the paid or the free message resource by isSubscribed, and both get requests as their
 * format argument. requests is already a String, so no number formatting happens here. For
 * example, "5" is placed into whichever template is chosen.
 */
@Composable
private fun RemainingRequest(isSubscribed: Boolean,requests: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.b),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.analytics),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.sizes.d),
            colorFilter = ColorFilter.tint(AppTheme.colors.b.copy(alpha = 0.7f))
        )
        CalratraTextView(
            text = if (isSubscribed) stringResource(R.string.subscriptions_create_message_profile_paid,requests)
            else stringResource(R.string.subscriptions_create_message_profile_free,requests),
            modifier = Modifier,
            style = AppTheme.typography.k.copy(
                color = AppTheme.colors.b.copy(alpha = 0.7f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Entry composable. viewModel defaults to hiltViewModel(), which is scoped to the current
 * navigation or activity owner. Whichever is used, that same instance both drives the scaffold and
 * is handed to the content.
 */
@Composable
fun SettingsScreen(
    onNavigateToPricing: () -> Unit,
    onNavigateToProfile: () -> Unit,
    onNavigateToLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    // collectAsState with no initial value needs uiState to be a StateFlow, so its current value
    // is available on the first composition. Each new emission recomposes the scaffold.
    val uiState by viewModel.uiState.collectAsState()
    val scaffoldState = rememberCalratraScaffoldState()
    // Keyed on Unit, so the profile load runs once when the screen enters composition, not on
    // every recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.load(SearchScreenEffects.ProfileLoadEffect)
    }
    // The content lambda ignores the uiStateperm it is given. SettingsScreenContent reads its
    // state from the view model instead, while the error's onTryAgain lets the
    // scaffold call getProfile again.
    CalratraBaseScaffold(
        uiState,
        scaffoldState,
        modifier,
        onTryAgain = viewModel::getProfile
    ) {uiStateperm, screenState ->
        SettingsScreenContent(
            viewModel = viewModel,
            values = screenState.contentInsets.value,
            onNavigateToProfile = onNavigateToProfile,
            onNavigateToPricing = onNavigateToPricing,
            onNavigateToLogin = onNavigateToLogin

        )
    }

}

/**
 * Signed in, the user's card and plan card with the logout confirmation; signed out, the
 * anonymous card with login and plans.
 */
@Composable
private fun SettingsScreenContent(
    viewModel: SearchViewModel,
    values: PaddingValues,
    onNavigateToProfile: () -> Unit,
    onNavigateToPricing: () -> Unit,
    onNavigateToLogin: () -> Unit,
) {
    // The content collects uiState itself and returns without drawing anything while data is null.
    // This return comes before showLogoutDialog is remembered, so once data arrives the dialog
    // state starts fresh as false.
    val state = viewModel.uiState.collectAsState().value.data ?: return
    // remember keeps the flag across recompositions but not across configuration changes or
    // process death, so an open dialog closes after a rotation.
    var showLogoutDialog by remember { mutableStateOf(false) }
    // When isAdmin is false, the signed-out container is shown; it does not receive the scaffold
    // insets in values. Login and plans navigate through the caller's lambdas.
    if (!state.isAdmin) {
        AnonymouseUserContainer(onLogin = onNavigateToLogin, onPlanes = onNavigateToPricing)
        return
    }
    // The card's fields are fed as follows: email from currentUserId, name from roleName,
    // isSubscribed from isCopyEnabled, requests from accessRole and endDate from userId.
    // onSecondary opens the confirmation. Confirming it first closes the dialog and then calls
    // viewModel.logout(), and dismissing it only closes it.
    LoginUserContainer(
        email = state.currentUserId,
        name = state.roleName,
        values = values,
        onLogout = { showLogoutDialog = false; viewModel.logout() },
        onLogoutDismiss = { showLogoutDialog = false },
        onPrimary = onNavigateToProfile,
        isSubscribed = state.isCopyEnabled,
        showLogoutDialog = showLogoutDialog,
        onSecondary = { showLogoutDialog = true },
        onSubscription = onNavigateToPricing,
        requests = state.accessRole,
        endDate = state.userId,
    )
}

/**
 * Both branches are 32 dp high, circle-shaped, zero vertical padding, and run the same onAction,
 * which is onNavigateToPricing here. Subscribed users get a transparent button with a 1 dp outline
 * and the subscription title. Free users get a filled upgrade button using colorSchema colors.
 */
@Composable
private fun SubscriptionAction(
    isSubscribed: Boolean,
    onAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (isSubscribed) {
            CalratraButton(
                text = stringResource(R.string.subscriptions_subscription_button_title),
                onClick = onAction,
                modifier = Modifier.height(32.dp),
                containerColor = AppTheme.colors.b.copy(alpha = 0f),
                textStyle = AppTheme.typography.k.copy(
                    color = AppTheme.colors.b,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                ),
                shape = CircleShape,
                stroke = BorderStroke(1.dp, AppTheme.colors.b),
                contentPadding = PaddingValues(
                    horizontal = AppTheme.sizes.d,
                    vertical = 0.dp
                ),
            )
        } else {
            CalratraButton(
                text = stringResource(R.string.subscriptions_upgrade_to_premium_title),
                onClick = onAction,
                modifier = Modifier.height(32.dp),
                containerColor = AppTheme.colorSchema.a,
                textStyle = AppTheme.typography.k.copy(
                    color = AppTheme.colorSchema.d,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                ),
                shape = CircleShape,
                contentPadding = PaddingValues(
                    horizontal = AppTheme.sizes.d,
                    vertical = 0.dp
                ),
            )
        }
    }
}

/**
 * Shows a status label followed by a pill badge. In each pill, clip comes before background so the
 * tint fills a circle shape, and the padding after them keeps the badge content inside the fill.
 */
@Composable
private fun SubscriptionStatus(isSubscribed: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.b),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CalratraTextView(
            text = stringResource(R.string.subscriptions_account_status_label),
            modifier = Modifier,
            style = AppTheme.typography.k.copy(
                color = AppTheme.colors.b,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            ),
        )
        // Subscribers see a crown icon and the premium title on a 16% alpha tint of colorSchema.a.
        if (isSubscribed) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(AppTheme.colorSchema.a.copy(alpha = 0.16f))
                    .padding(
                        horizontal = AppTheme.sizes.c, vertical = AppTheme.sizes.a
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.a),
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.crown),
                        contentDescription = null,
                        modifier = Modifier.size(AppTheme.sizes.d)
                    )
                    CalratraTextView(
                        text = stringResource(R.string.subscriptions_premium_badge_title),
                        modifier = Modifier,
                        style = AppTheme.typography.k.copy(
                            color = AppTheme.colorSchema.a,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        } else {
            // Free users see only the free title, using colors.G for both the text and its 16%
            // alpha background.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(AppTheme.colors.G.copy(alpha = 0.16f))
                    .padding(
                        horizontal = AppTheme.sizes.c, vertical = AppTheme.sizes.a
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                CalratraTextView(
                    text = stringResource(R.string.subscriptions_free_badge_title),
                    modifier = Modifier,
                    style = AppTheme.typography.k.copy(
                        color = AppTheme.colors.G,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }

    }
}

/**
 * User card with an 85 dp avatar, a display name, and two outlined buttons at least 93 dp wide.
 * The first runs onPrimary, which navigates to the profile. The second runs onSecondary, which
 * opens the logout confirmation held in SettingsScreenContent.
 */
@Composable
private fun UserInfoContainer(
    email: String,
    name: String,

    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.user),
            contentDescription = null,
            modifier = Modifier.size(85.dp)
        )
        // Falls back to email only when name is empty. For example, name "" with email "a@b" shows
        // "a@b", but a name of a single space is shown as the space.
        CalratraTextView(
            text = name.takeIf { it.isNotEmpty() } ?: email,
            modifier = Modifier,
            style = AppTheme.typography.k.copy(
                color = AppTheme.colors.b,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            ),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.a),
            verticalAlignment = Alignment.Top
        ) {
            // The two buttons differ only in label, callback and color: this one draws its outline
            // and text with colorSchema.a, the next with colors.b.
            CalratraButton(
                text = stringResource(R.string.search_screen_user_profile_action_message),
                onClick = onPrimary,
                modifier = Modifier
                    .height(32.dp)
                    .widthIn(min = 93.dp),
                containerColor = AppTheme.colors.b.copy(alpha = 0f),
                textStyle = AppTheme.typography.k.copy(
                    color = AppTheme.colorSchema.a,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                ),
                shape = CircleShape,
                stroke = BorderStroke(1.dp, AppTheme.colorSchema.a),
                contentPadding = PaddingValues(horizontal = AppTheme.sizes.d, vertical = 0.dp),
            )
            CalratraButton(
                text = stringResource(R.string.login_screen_secondary_action_text),
                onClick = onSecondary,
                modifier = Modifier
                    .height(32.dp)
                    .widthIn(min = 93.dp),
                containerColor = AppTheme.colors.b.copy(alpha = 0f),
                textStyle = AppTheme.typography.k.copy(
                    color = AppTheme.colors.b,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                ),
                shape = CircleShape,
                stroke = BorderStroke(1.dp, AppTheme.colors.b),
                contentPadding = PaddingValues(horizontal = AppTheme.sizes.d, vertical = 0.dp),
            )
        }
    }
}

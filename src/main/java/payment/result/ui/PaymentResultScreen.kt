/*
 * Shows the outcome of a payment and the next steps for it. PaymentResultScreen collects the view
 * model's state and hands it to CalratraBaseScaffold, which draws both the result content and a
 * bottom button bar chosen by the payment status. The result card is built from small pieces:
 * containerDefault lays out a scrolling column, PaymentResultStatus picks the success or failure
 * icon and title, PlanDetailContainer shows the price and package rows, and PlanDetailItem draws
 * one label/value pair. Navigation only leaves the screen through the three callbacks, which the
 * bar's buttons and the system back key call.
 */
package payment.result.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calratra.android.domain.subscription.model.PaymentStatus
import app.calratra.android.feature.purchase.R
import button.CalratraButton
import app.calratra.android.core.designsystem.components.CalratraTextView
import designsystem.search.CalratraBorderContainer
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.ui.theme.AppTheme

@Composable
fun PaymentResultScreen(
    onNavigateToHome: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToPricing: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentResultViewModel = hiltViewModel(),
) {
    // collect view states for ui
    val screenState by viewModel.state.collectAsState()
    // Created once here and handed to the scaffold, so the scaffold's own state survives
    // recompositions of this screen.
    val scaffoldState = rememberCalratraScaffoldState()

    // keep the latest navigation callbacks for the UI
    val onNavigateToPricingState by rememberUpdatedState(onNavigateToPricing)
    val onNavigateToSettingsState by rememberUpdatedState(onNavigateToSettings)
    val onNavigateToHomeState by rememberUpdatedState(onNavigateToHome)

    // back key navigates home
    BackHandler {
        // The back key always leads home, whatever the status, so a failed payment cannot be
        // backed out of into the purchase flow.
        onNavigateToHome()
    }

    // While the order's status is asked of the server the loading indicator shows; then the
    // result with its plan, and the bottom bar's buttons for that status.
    CalratraBaseScaffold(
        viewState = screenState,
        scaffoldState = scaffoldState,
        modifier = modifier,
        sideContent = { LoadingIndicatorComposable(it) },
    ) { viewState, state ->
        Box(Modifier.fillMaxSize()) {
            // Drawn first in the Box so that the bar, drawn after it, lies on top; the scaffold's
            // current content insets are passed on for the content's padding.
            PaymentResultComposable(viewState, state.contentInsets.value)
            // The bar sits over the bottom of the result.
            Box(Modifier.align(Alignment.BottomCenter)) {
                // The status alone decides which buttons appear; the callbacks passed are the
                // remembered ones, so a caller that supplies new lambdas is still honoured.
                PaymentResultBottomBar(
                    status = viewState.status,
                    onNavigateToHome = onNavigateToHomeState,
                    onNavigateToSettings = onNavigateToSettingsState,
                    onNavigateToPricing = onNavigateToPricingState
                )
            }
        }
    }
}

/**
 * Draws the buttons for a status: SUCCESS gets a settings button and a start button, and every
 * other status gets only the pricing button.
 */
@Composable
private fun PaymentResultBottomBar(
    status: PaymentStatus,
    onNavigateToHome: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToPricing: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A fixed 72dp strip whose surface colour is at 60% alpha, so the result content under it
    // stays faintly visible; the 48dp buttons fit inside that height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(AppTheme.colors.surface.copy(alpha = 0.6f))
            .padding(horizontal = AppTheme.sizes.spacingLarge),
        contentAlignment = Alignment.TopStart
    ) {
        // action buttons
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Any status that is not SUCCESS, whatever it is, falls to the else branch, so a new
            // status value shows the pricing button until it gets its own branch.
            when (status) {
                PaymentStatus.SUCCESS -> {
                    // With a container alpha of 0 the button has no visible fill and reads as a
                    // text link in the primary colour, leaving the start button as the stronger
                    // action.
                    CalratraButton(
                        text = stringResource(R.string.text_developer_settings),
                        onClick = onNavigateToSettings,
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(48.dp),
                        containerColor = AppTheme.colors.onSurface.copy(alpha = 0f),
                        shape = CircleShape,
                        textStyle = AppTheme.typography.body.copy(
                            color = AppTheme.colorSchema.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700
                        )
                    )

                    // Placed after the settings button, so in the end-aligned row it sits at the
                    // far right edge.
                    CalratraButton(
                        text = stringResource(R.string.text_start_calratra),
                        onClick = onNavigateToHome,
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(48.dp),
                        containerColor = AppTheme.colorSchema.primary,
                        shape = CircleShape,
                        textStyle = AppTheme.typography.body.copy(
                            color = AppTheme.colorSchema.onPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700
                        )
                    )
                }

                else -> {
                    // Sends the user back to choose a plan; this is the only way forward offered
                    // for a payment that did not succeed.
                    CalratraButton(
                        text = stringResource(R.string.text_choose_different_plan),
                        onClick = onNavigateToPricing,
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(48.dp),
                        containerColor = AppTheme.colorSchema.primary,
                        shape = CircleShape,
                        textStyle = AppTheme.typography.body.copy(
                            color = AppTheme.colorSchema.onPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700
                        )
                    )
                }
            }
        }
    }
}

/** The result card: the status, the plan's description, its price and its package ([planName]). */
@Composable
internal fun containerDefault(
    paddingValues: PaddingValues,
    isPaymentSuccess: Boolean,
    description: String,
    price: String,
    planName: String,
    duration: String,
    modifier: Modifier = Modifier
) {
    // Scrolling is applied before the padding, so the padding scrolls with the content rather than
    // staying fixed at the screen edges; duration is taken as a parameter but nothing in this
    // layout shows it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacingExtraLarge),
        horizontalAlignment = Alignment.Start
    ) {
        // The 67dp side padding is taken off first; the status card takes the rest of the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 67.dp, end = 67.dp, top = AppTheme.sizes.spacingExtraLarge),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacingLarge),
            verticalAlignment = Alignment.Top,
        ) {
            // The weight of 1f makes the card fill whatever width the Row has left after its 67dp
            // padding on each side.
            CalratraBorderContainer(
                content = {
                    PaymentResultStatus(
                        isSuccess = isPaymentSuccess,
                        description = description,
                        planPrice = price,
                        planDetail = planName
                    )
                },
                contentPadding = PaddingValues(AppTheme.sizes.spacingMedium),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
        }
    }
}

/**
 * Only the icon and the title depend on isSuccess; the description, price and plan text are shown
 * as passed in for both outcomes.
 */
@Composable
internal fun PaymentResultStatus(
    isSuccess: Boolean,
    description: String,
    planPrice: String,
    planDetail: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both the icon and the title are picked from the same flag, so they always agree with
        // each other.
        val icon = if (isSuccess) {
            R.drawable.ic_payment_success
        } else R.drawable.ic_payment_failure

        val title = if (isSuccess) {
            stringResource(R.string.text_payment_success)
        } else stringResource(R.string.text_payment_failure)

        // With a null content description, accessibility services skip the icon, and the title
        // below carries the outcome instead.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )

        CalratraTextView(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center
            )
        )

        // Drawn at 60% alpha and smaller than the title, so it reads as secondary text under it.
        CalratraTextView(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.onSurface.copy(alpha = 0.6f),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center
            ),
        )

        // The extra top padding adds to the column's small spacing to set the price block a little
        // further apart from the text above it.
        PlanDetailContainer(
            planDetail = planDetail,
            planPrice = planPrice,
            modifier = Modifier.padding(top = AppTheme.sizes.spacingSmall)
        )
    }
}

@Composable
@JvmName("planDetailSection")
internal fun PlanDetailContainer(
    planDetail: String,
    planPrice: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacingMedium),
        horizontalAlignment = Alignment.Start,
    ) {

        // A divider goes above each row, giving the order divider, total, divider, package, with
        // no divider after the last row.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = AppTheme.colors.onSurface.copy(alpha = 0.1f)
        )

        // The price is joined to the taxes text with a single space; for a planPrice of "9.99" the
        // value is "9.99 " followed by that resource text.
        PlanDetailItem(
            label = stringResource(R.string.text_total_amount),
            value = "$planPrice ${stringResource(R.string.text_included_taxes)}"
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = AppTheme.colors.onSurface.copy(alpha = 0.1f)
        )

        // Built the same way as the total: the plan text, one space, then the package resource
        // text.
        PlanDetailItem(
            label = stringResource(R.string.text_package),
            value = "$planDetail ${stringResource(R.string.text_user_package)}"
        )
    }
}

@Composable
@JvmName("planDetailItem")
internal fun PlanDetailItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // SpaceBetween puts the label at the start and the value at the end of the full width; neither
    // text has a weight, so their width comes from their own content.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CalratraTextView(
            text = label,
            modifier = Modifier,
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.onSurface.copy(alpha = 0.6f),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
            ),
        )

        // Same size as the label, but fully opaque and at weight 500, so the value stands out from
        // its dimmer label.
        CalratraTextView(
            text = value,
            modifier = Modifier,
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            ),
        )
    }
}

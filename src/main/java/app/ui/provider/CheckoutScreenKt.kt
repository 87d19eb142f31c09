/*
 * Renders a checkout screen for a subscription plan: a scrollable card with the plan's duration,
 * renewal and price, and a pay bar drawn over the bottom of it. CheckoutScreen collects the view
 * model's UI state and hands it to the base scaffold. The scaffold's content lambda supplies the
 * plan details that the private composables below display. Those composables hold no state and
 * receive only strings, a flag and padding. A pay click goes to the view model, and the screen
 * listens for the view model's navigation events to forward each order id and status to the
 * navigation callback.
 */
package app.ui.provider

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.feature.purchase.R
import app.ui.components.PriceWidget
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.ui.theme.AppTheme
import button.CalratraButton
import designsystem.search.CalratraBorderContainer
import extensions.getMaxHorizontalPadding
import extensions.getMaxVerticalPadding
import providerui.ProviderViewModel

/**
 * Entry point of the screen. The view model defaults to a Hilt-provided instance, so a caller can
 * pass its own instead; only the navigation callback is required.
 */
@Composable
public fun CheckoutScreen(
    onNavigateToPaymentResult: (orderId: Int, paymentStatus: String, skuId: String, purchaseToken: String) -> Unit,
    modifier: Modifier = Modifier,
    checkoutViewModel: ProviderViewModel = hiltViewModel()
) {
        // Delegated with by, so every new state emitted by the view model recomposes the screen
        // with the latest value.
        val uiState by checkoutViewModel.uiState.collectAsState()
        
        // Wrapped so the LaunchedEffect keyed on Unit keeps a single collection running across
        // recompositions while still calling the newest callback the caller passed, not the one
        // captured on first composition.
        val currentOnNavigateToPaymentResult = rememberUpdatedState(onNavigateToPaymentResult)
        
        // The back button is always requested visible here; the state is passed to the scaffold,
        // which hands back the content insets read below.
        val scaffoldState = rememberCalratraScaffoldState(backButtonVisible = true)
        // The screen must be hosted in a ComponentActivity; any other host, or none, makes this
        // cast fail at runtime, before any effect is registered.
        val context = LocalActivity.current as ComponentActivity
        
        // Initialize configuration when screen starts
        LifecycleEventEffect(Lifecycle.Event.ON_CREATE) { checkoutViewModel.initConfiguration(context) }
        
        // Handle navigation to payment success/failure screen: the order id and the status key
        // go to the result route; skuId and purchaseToken stay empty.
        LaunchedEffect(Unit, block = {
            checkoutViewModel.navigationEvents.collect { (orderId, status) ->
                currentOnNavigateToPaymentResult.value.invoke(orderId.toInt(), status, "", "")
            }
        })
        
        // The content lambda is given the plan details and the scaffold state. Of these, only
        // duration, renewalDate, planPrice, originalPrice and isPaying from details, and
        // contentInsets from state, are read on this screen.
        CalratraBaseScaffold(
            modifier = modifier,
            viewState = uiState,
            scaffoldState = scaffoldState,
        ) { details, state ->
            Box(Modifier.fillMaxSize()) {
                // Added first, so the bottom bar, added later in the same Box, is drawn on top of
                // the scrolling card.
                CheckoutContainer(
                    values = state.contentInsets.value,
                    duration = details.duration,
                    renewalDate = details.renewalDate,
                    price = details.planPrice,
                    originalPrice = details.originalPrice,
                )
                // Aligned to the bottom centre of the full-size Box. It shows the same planPrice
                // as the card, and isPaying switches its button into the loading state.
                PaymentBottomBar(
                    onPayNowClick = { checkoutViewModel.onPayNowClick() },
                    price = details.planPrice,
                    isPaying = details.isPaying,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
    }

/**
 * Turns the scaffold's content insets into the card's outer padding through
 * getMaxHorizontalPadding and getMaxVerticalPadding, then places the plan content inside a
 * bordered container.
 */
@Composable
private fun CheckoutContainer(
    values: PaddingValues,
    duration: String,
    renewalDate: String,
    price: String,
    originalPrice: String,
    modifier: Modifier = Modifier,
) {
        // The Box fills the screen and scrolls vertically, so the card stays reachable when it is
        // taller than the viewport.
        Box(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding comes before fillMaxWidth, so the card fills only the width left after the
            // horizontal padding; contentPadding then adds a large inner margin.
            CalratraBorderContainer(
                modifier = Modifier
                    .padding(
                        horizontal = values.getMaxHorizontalPadding(),
                        vertical = values.getMaxVerticalPadding(),
                    )
                    .fillMaxWidth(),
                contentPadding = PaddingValues(AppTheme.sizes.large),
                content = {
                    CheckoutContent(
                        duration = duration,
                        renewalDate = renewalDate,
                        price = price,
                        originalPrice = originalPrice,
                    )
                },
            )
        }
    }

/**
 * Stacks the plan title, a divider and the row of detail tiles, with medium spacing between each
 * pair.
 */
@Composable
private fun CheckoutContent(
    duration: String,
    renewalDate: String,
    price: String,
    originalPrice: String,
    modifier: Modifier = Modifier,
) {
        // The title comes from a fixed string resource, not from the plan details, so only the
        // tiles below change with the data.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            // Plan name
            CalratraTextView(
                text = stringResource(R.string.premium_monthly_plan),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Start,
                ),
            )
            
            // A 1 dp line at 10% of the primary text colour's alpha separates the title from the
            // tiles.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary.copy(alpha = 0.1f),
                thickness = 1.dp,
            )
            
            // Plan details with pricing
            PlanDetailsContainer(
                duration = duration,
                renewalDate = renewalDate,
                price = price,
                originalPrice = originalPrice,
            )
        }
    }

/**
 * Lays out three tiles side by side. Each takes weight(1f), so each gets one third of the width
 * left after the two large gaps.
 */
@Composable
private fun PlanDetailsContainer(
    duration: String,
    renewalDate: String,
    price: String,
    originalPrice: String,
    modifier: Modifier = Modifier,
) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.large),
            verticalAlignment = Alignment.Top,
        ) {
            // The value is the duration followed by a space and the localized months text; for
            // example, a duration of "3" gives "3", a space, then that text. An empty duration
            // leaves a leading space.
            PlanDetailsItem(
                label = stringResource(R.string.duration),
                value = duration + " " + stringResource(R.string.months),
            )
            
            // The renewal date is joined the same way, with the localized monthly text after a
            // space.
            PlanDetailsItem(
                label = stringResource(R.string.auto_renewal),
                value = renewalDate + " " + stringResource(R.string.monthly),
            )
            
            // The third tile shows the price, plus the optional original price, instead of a
            // single text value.
            PlanPriceItem(
                label = stringResource(R.string.channels_price),
                price = price,
                originalPrice = originalPrice,
            )
        }
    }

/**
 * Declared on RowScope so it can use weight. Clip comes before background, so the tint is drawn
 * with rounded corners. Padding comes last, so it sits inside the tinted area.
 */
@Composable
private fun RowScope.PlanDetailsItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f)
                .clip(shape = RoundedCornerShape(AppTheme.sizes.small))
                .background(color = AppTheme.colors.textPrimary.copy(alpha = 0.08f))
                .padding(AppTheme.sizes.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.small, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            // The label is muted to 70% alpha at 12 sp, the same style as the label in
            // PlanPriceItem.
            CalratraTextView(
                text = label,
                modifier = Modifier,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textPrimary.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                ),
            )
            
            // The value is bold at 16 sp and full opacity, which sets it apart from the muted
            // label above.
            CalratraTextView(
                text = value,
                modifier = Modifier,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }


/**
 * Uses the same tile styling as PlanDetailsItem, but its value line is a row with an optional
 * struck price followed by the current price.
 */
@Composable
private fun RowScope.PlanPriceItem(
    label: String,
    price: String,
    originalPrice: String,
    modifier: Modifier = Modifier,
) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f)
                .clip(shape = RoundedCornerShape(AppTheme.sizes.small))
                .background(color = AppTheme.colors.textPrimary.copy(alpha = 0.08f))
                .padding(AppTheme.sizes.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.small, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            CalratraTextView(
                text = label,
                modifier = Modifier,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textPrimary.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                ),
            )
            
            // The old and current prices sit on one line, centred vertically against each other.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Struck-through original price, shown only when one is set
                if (originalPrice.isNotEmpty() && originalPrice != "0") {
                    // Only the empty string and the exact text "0" hide it. For example, "" or "0"
                    // shows nothing here, while "0.00" still shows struck through.
                    CalratraTextView(
                        text = originalPrice,
                        modifier = Modifier.padding(horizontal = 2.dp),
                        style = AppTheme.typography.body.copy(
                            color = AppTheme.colors.textPrimary.copy(alpha = 0.6f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            textDecoration = TextDecoration.LineThrough,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
                
                // The price string is passed to PriceWidget unchanged; it is the same value used
                // in the bottom bar.
                PriceWidget(price)
            }
        }
    }


/**
 * A 72 dp bar with a 60% alpha surface background, so the card scrolling beneath it stays partly
 * visible.
 */
@Composable
private fun PaymentBottomBar(
    onPayNowClick: () -> Unit,
    price: String,
    isPaying: Boolean,
    modifier: Modifier = Modifier,
) {
        // SpaceBetween pushes the icon and price group to the start and the pay button to the end
        // of the bar.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(
                    color = AppTheme.colors.surface.copy(alpha = 0.6f),
                )
                .padding(
                    horizontal = AppTheme.sizes.large,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Left side - payment icon and price
            Row(
                modifier = Modifier
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, so accessibility services skip it as
                // decoration.
                Image(
                    painter = painterResource(id = R.drawable.ic_apple_pay),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
                
                // Stacks the pay label above the price, with extra-small spacing between them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        AppTheme.sizes.extraSmall,
                        Alignment.CenterVertically,
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The label uses the muted 12 sp style of the tile labels, at 70% alpha.
                    CalratraTextView(
                        text = stringResource(R.string.payment_pay),
                        modifier = Modifier,
                        style = AppTheme.typography.body.copy(
                            color = AppTheme.colors.textPrimary.copy(alpha = 0.7f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    
                    // Repeats the same planPrice shown in the card, so both places always show the
                    // same value.
                    PriceWidget(price)
                }
            }
            
            // The button shows its loading state while the payment runs.
            CalratraButton(
                text = stringResource(R.string.pay_now),
                onClick = onPayNowClick,
                modifier = Modifier
                    .height(45.dp),
                textStyle = AppTheme.typography.body.copy(
                    color = AppTheme.colorSchema.onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                ),
                containerColor = AppTheme.colorSchema.primary,
                shape = CircleShape,
                loading = isPaying,
                loadingTextStyle = AppTheme.typography.body.copy(
                    color = AppTheme.colors.buttonText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                ),
            )
        }
    }

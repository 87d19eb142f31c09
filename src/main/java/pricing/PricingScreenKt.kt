/*
 * Builds a pricing screen with Compose: a scaffold that hosts a list of subscription plans
 * followed by a card of frequently asked questions. PricingScreen collects the view model's UI
 * state, wraps both navigation callbacks with rememberUpdatedState, and starts a one-time effect
 * that hands them to PlanPageViewTracker. The scaffold feeds each view state and its content
 * insets to a content lambda built by PricingScreenContent. showPlanList puts the PlanListContent
 * items in a LazyColumn, and the remaining show functions draw the plan cards, price rows,
 * buttons, dividers and FAQ entries.
 */
@file:JvmName("PricingScreenKt")

package pricing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calratra.android.R
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.domain.common.model.model.PlansQuestions
import app.calratra.android.domain.subscription.model.PlanItem
import button.CalratraButton
import designsystem.search.CalratraBorderContainer
import extensions.getMaxHorizontalPadding
import kotlinx.collections.immutable.ImmutableList
import navigation.rememberCalratraNavigationState
import app.ui.components.PriceWidget
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.ui.theme.AppTheme

/**
 * Entry composable; the view model defaults to the Hilt-provided instance for the current
 * navigation scope.
 */
@Composable
fun PricingScreen(onNavigateToLogin: (Int) -> Unit, onNavigateToCheckout: (Int, Int, String, String, String, String, String, ImmutableList<*>) -> Unit, modifier: Modifier = Modifier, viewModel: PricingViewModel = hiltViewModel()) {
    val calratraNavigationState = rememberCalratraNavigationState()
    // Reading uiState.value inside the scaffold call below makes this composable recompose on
    // every new emission of uiStateFlow.
    val uiState = viewModel.uiStateFlow.collectAsState()
    // The effect below is keyed on Unit and is never restarted, so it gets State holders instead
    // of the raw lambdas; it can then still reach the latest callbacks after the caller passes new
    // ones.
    val currentOnNavigateToLogin = rememberUpdatedState(onNavigateToLogin)
    val currentOnNavigateToCheckout = rememberUpdatedState(onNavigateToCheckout)
    val state = rememberCalratraScaffoldState(backButtonVisible = true)
    // Runs once when the screen enters composition and is cancelled when it leaves; recomposition
    // does not relaunch it.
    LaunchedEffect(Unit) {
        PlanPageViewTracker(viewModel, calratraNavigationState, currentOnNavigateToLogin, currentOnNavigateToCheckout)
    }
    // Keyed on viewModel, so the content lambda is rebuilt only when a different view model
    // instance is passed, not on each state change.
    val content = remember(viewModel) { PricingScreenContent(viewModel) }
    CalratraBaseScaffold(uiState.value, state, modifier, null, false) { viewState, scaffoldState ->
        content(viewState, scaffoldState.contentInsets.value)
    }
}
/** The plans, then the FAQ; a plan's "get plan" button calls [orderPlan] with the plan id. */
@Composable
internal fun showPlanList(innerPadding: PaddingValues, selectedPlanIndex: Int, orderPlan: (Int) -> Unit, products: ImmutableList<PlanItem>, questions: ImmutableList<PlansQuestions>, modifier: Modifier = Modifier) {
    // Vertical content padding is half the scaffold's top inset: a 48dp top inset gives 24dp
    // before the first item and after the last. Items are spaced by sizes.large.
    LazyColumn(
        modifier = modifier.fillMaxSize()
        .padding(horizontal = innerPadding.getMaxHorizontalPadding()),
        contentPadding = PaddingValues(vertical = innerPadding.calculateTopPadding() / 2),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.large),
        content = PlanListContent(products, selectedPlanIndex, orderPlan, questions)
    )
}
@Composable
internal fun showPlanDetailDivider(modifier: Modifier = Modifier) {
    // A 1dp separator as tall as sizes.large, in the content colour at half opacity.
    VerticalDivider(modifier = modifier.height(AppTheme.sizes.large), thickness = 1.dp, color = AppTheme.colors.content.copy(alpha = 0.5F))
}
@Composable
internal fun showPlanDetailItem(text: String, modifier: Modifier = Modifier) {
    // Bold 16sp centred text in the content colour.
    CalratraTextView(text, modifier, style = AppTheme.typography.body.copy(color = AppTheme.colors.content, fontSize = 16.sp, fontWeight = FontWeight.W700, textAlign = TextAlign.Center))
}
/** A plan's "get plan" button: filled on the promoted plan, loading while this plan's order is made. */
@Composable
internal fun BoxScope.showGetPlanButton(onClick: () -> Unit, isSelected: Boolean, isHighlighted: Boolean, modifier: Modifier = Modifier) {
    // The promoted plan gets a primary fill with onPrimary text and no stroke. Other plans get an
    // 8% content tint with a 12% outline.
    val backgroundColor = if (isHighlighted) AppTheme.colorSchema.primary else AppTheme.colors.content.copy(alpha = 0.08F)

    // Pinned to the end of the enclosing card Box, which is why this is a BoxScope extension.
    // isSelected switches the button into its loading state.
    CalratraButton(
        modifier = modifier.align(Alignment.CenterEnd).wrapContentWidth().height(40.dp),
        text = stringResource(R.string.get_plan),
        onClick = onClick,
        containerColor = backgroundColor,
        textStyle = AppTheme.typography.body.copy(color = if (isHighlighted) AppTheme.colorSchema.onPrimary else AppTheme.colors.content, fontSize = 14.sp, fontWeight = FontWeight.W700),
        loading = isSelected,
        contentPadding = PaddingValues(horizontal = AppTheme.sizes.large, vertical = 9.dp),
        stroke = if (isHighlighted) null else BorderStroke(width = 1.dp, color = AppTheme.colors.content.copy(alpha = 0.12f)),
        shape = RoundedCornerShape(AppTheme.sizes.medium)
    )
}
/**
 * A fixed-height plan card. highlighted picks the gradient border and adds the badge, and
 * selected, id and onSelect are passed on to PlanItemCard.
 */
@Composable
internal fun showPlanItem(duration: String, requestsTotal: String, price: String, originalPrice: String, id: Int, selected: Boolean, onSelect: (Int) -> Unit, modifier: Modifier = Modifier, highlighted: Boolean) {
    // Built on every recomposition, but used only when highlighted is true.
    val selectedBorderBrush = Brush.horizontalGradient(
        listOf(
            AppTheme.colors.gradientStart,
            AppTheme.colors.gradientEnd
        )
    )
    Box(modifier) {
        // The card is always 80dp tall. PlanItemCard returns a composable lambda, which is invoked
        // right away as the container's content.
        CalratraBorderContainer(
            modifier = Modifier.height(80.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppTheme.sizes.extraLarge, vertical = AppTheme.sizes.large),
            border = if (highlighted) BorderStroke(2.dp, selectedBorderBrush) else BorderStroke(1.dp, AppTheme.colors.border),
            content = { PlanItemCard(onSelect, id, selected, highlighted, duration, price, requestsTotal, originalPrice)() }
        )
        // The badge is drawn only on the promoted card, in the outer Box so it can overlap the
        // card's top edge.
        if (highlighted) {
            // The function is not a BoxScope extension, so the outer Box's scope is passed in to
            // give it access to align.
            MostEconomicalBadge(scope = this)
        }
    }
}
@Composable
private fun MostEconomicalBadge(scope: BoxScope, modifier: Modifier = Modifier) {
    // Modifier order matters. The first horizontal padding of 20dp moves the badge in from the
    // start edge, outside the clipped background. The padding after background is inside it and
    // spaces the text. The -10dp offset lifts the badge over the card's top border.
    Box(modifier = with(scope) { modifier.align(Alignment.TopStart) }
            .offset(y = (-10).dp)
            .wrapContentSize()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.colors.badgeBackground)
            .padding(horizontal = 8.dp)) {
        CalratraTextView(stringResource(R.string.most_economical), style = AppTheme.typography.body.copy(color = AppTheme.colors.onBadge, fontSize = 10.sp, fontWeight = FontWeight.W600))
    }
}
@Composable
internal fun showPlanPriceItem(price: String, originalPrice: String, modifier: Modifier = Modifier) {
    // Shows the current price, then an optional struck-through original price, start-aligned and
    // vertically centred.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PriceWidget(price)
        // An original price of "0" means there is no discount to show
        if (originalPrice != "0") {
            // Drawn at 60% opacity with a line through it, so it reads as the previous price.
            CalratraTextView(
                text = originalPrice,
                modifier = Modifier.padding(horizontal = AppTheme.sizes.small),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.content.copy(alpha = 0.6f), fontSize = 14.sp, fontWeight = FontWeight.W400, textDecoration = TextDecoration.LineThrough, textAlign = TextAlign.Center)
            )
        }
    }
}
@Composable
internal fun showQuestionItem(question: String, answer: String, isLast: Boolean, modifier: Modifier = Modifier) {
    // One FAQ entry: the question, the answer below it, and a divider when more entries follow.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.small),
        horizontalAlignment = Alignment.Start
    ) {
        // The question is semibold 16sp, while the answer below it is lighter at 12sp and 70%
        // opacity.
        CalratraTextView(question, Modifier.fillMaxWidth(), style = AppTheme.typography.body.copy(color = AppTheme.colors.content, fontSize = 16.sp, fontWeight = FontWeight.W600, textAlign = TextAlign.Start))
        CalratraTextView(answer, Modifier.fillMaxWidth(), style = AppTheme.typography.body.copy(color = AppTheme.colors.content.copy(alpha = 0.7f), fontSize = 12.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Start))
        // The divider separates entries only, so none follows the final entry; the caller decides
        // which entry is last.
        if (!isLast) HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.sizes.extraSmall),
            thickness = 1.dp,
            color = AppTheme.colors.content.copy(alpha = 0.1f)
        )
    }
}
/**
 * Wraps the FAQ entries in a bordered card whose height follows its content. FaqSection returns a
 * composable lambda, which is invoked immediately.
 */
@Composable
internal fun showFrequentlyQuestions(itemList: ImmutableList<PlansQuestions>, modifier: Modifier = Modifier) {
    // FaqSection draws the questions; an empty list draws an empty card.
    CalratraBorderContainer(
        modifier = modifier.wrapContentHeight()
            .fillMaxWidth(),
        contentPadding = PaddingValues(AppTheme.sizes.extraLarge),
        content = { FaqSection(itemList)() }
    )
}

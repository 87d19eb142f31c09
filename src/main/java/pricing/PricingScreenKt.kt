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
import androidx.compose.material3.RadioButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import button.CalratraButton
import components.CalratraTextView
import container.JeekoBorderContainer
import insets.getMaxHorizontalPadding
import list.ItemList
import navigation.rememberJeekoNavigationState
import app.ui.components.PriceWidget
import app.ui.layout.CalratraBaseScaffold
import scaffold.rememberJeekoScaffoldState
import app.state.StateWrapper
import app.ui.theme.AppTheme

@Composable
fun PricingScreen(onNavigateToLogin: (String) -> Unit, onNavigateToCheckout: (String, String, String, String, String) -> Unit, modifier: Modifier = Modifier, viewModel: PricingViewModel = hiltViewModel()) {
    val calratraNavigationState = rememberJeekoNavigationState()
    val uiState = viewModel.uiStateFlow.collectAsState()
    val currentOnNavigateToLogin by rememberUpdatedState(onNavigateToLogin)
    val currentOnNavigateToCheckout by rememberUpdatedState(onNavigateToCheckout)
    val state = rememberJeekoScaffoldState(actionMore = true)
    // Keyed on Unit so navigation observation starts once per composition entry; the callbacks are
    // read through rememberUpdatedState, so a recomposition with new lambdas reaches the observer
    // without restarting it.
    LaunchedEffect(Unit) {
        viewModel.observeNavigation(calratraNavigationState, currentOnNavigateToLogin, currentOnNavigateToCheckout)
    }
    CalratraBaseScaffold(uiState.value as StateWrapper<*, *>, state, modifier, null, false, viewModel::getPlans, null, null, null) { paddingValues ->
        val selectedIndex by viewModel.selectedIndex.collectAsState()
        Box(Modifier.fillMaxSize()) {
            PlanList(
                values = paddingValues,
                selectedIndex = selectedIndex,
                onPlanSelected = viewModel::selectPlan,
                plans = viewModel.plans,
                extras = viewModel.questions
            )
            // A negative selectedIndex means no plan is chosen; the button stays disabled and uses
            // the unselected colours until selectPlan sets an index of zero or more.
            GetPlanButton(this, viewModel::onGetPlan, selectedIndex >= 0, selectedIndex >= 0)
        }
    }
}
@Composable
private fun PlanList(values: PaddingValues, selectedIndex: Int, onPlanSelected: (Int) -> Unit, plans: ItemList<Plan>, extras: ItemList<Question>, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxSize()
        .padding(horizontal = getMaxHorizontalPadding(values = values)),
        contentPadding = PaddingValues(vertical = values.calculateTopPadding() / 2),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.large)
    ) {
        items(count = plans.size) { index ->
            val plan = plans[index]
            PlanItem(
                title = plan.title,
                subtitle = plan.subtitle,
                price = plan.price,
                originalPrice = plan.originalPrice,
                index = index,
                isCurrent = false,
                onSelect = onPlanSelected,
                selected = (index == selectedIndex)
            )
        }
        // The FAQ block is a single lazy item after the plans, so it scrolls as one unit rather
        // than per question.
        item { FrequentlyQuestions(itemList = extras) }
    }
}
@Composable
private fun PlanDetailDivider(modifier: Modifier = Modifier) {
    VerticalDivider(modifier = modifier.height(AppTheme.sizes.large), thickness = 1.dp, color = AppTheme.colors.content.copy(alpha = 0.5F))
}
@Composable
private fun PlanDetailItem(text: String, modifier: Modifier = Modifier) {
    CalratraTextView(text, modifier, style = AppTheme.typography.body.copy(color = AppTheme.colors.content, fontSize = 16.sp, fontWeight = FontWeight.W700, textAlign = TextAlign.Center))
}
@Composable
private fun GetPlanButton(scope: BoxScope, onClick: () -> Unit, isSelected: Boolean, enabled: Boolean, modifier: Modifier = Modifier) {
    val backgroundColor = if (isSelected) AppTheme.colorSchema.primary else AppTheme.colors.content.copy(alpha = 0.08F)

    CalratraButton(
        modifier = with(scope) { modifier.align(Alignment.CenterEnd) }.wrapContentWidth().height(40.dp),
        text = stringResource(2131820704),
        onClick = onClick,
        containerColor = backgroundColor,
        textStyle = AppTheme.typography.body.copy(color = if (isSelected) AppTheme.colorSchema.onPrimary else AppTheme.colors.content, fontSize = 14.sp, fontWeight = FontWeight.W700),
        textColor = if (isSelected) AppTheme.colorSchema.onPrimary else AppTheme.colors.content,
        contentPadding = PaddingValues(horizontal = AppTheme.sizes.large, vertical = 9.dp),
        border = if (isSelected) null else BorderStroke(width = 1.dp, color = AppTheme.colors.content.copy(alpha = 0.12f)),
        enabled = enabled,
        shape = RoundedCornerShape(AppTheme.sizes.medium)
    )
}
@Composable
private fun PlanItem(title: String, subtitle: String, price: String, originalPrice: String, index: Int, isCurrent: Boolean, onSelect: (Int) -> Unit, modifier: Modifier = Modifier, selected: Boolean = false) {
    val selectedBorderBrush = Brush.horizontalGradient(
        listOf(
            AppTheme.colors.gradientStart,
            AppTheme.colors.gradientEnd
        )
    )
    Box(modifier) {
        JeekoBorderContainer(
            modifier = Modifier.height(80.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppTheme.sizes.extraLarge, vertical = AppTheme.sizes.large),
            border = if (selected) BorderStroke(2.dp, selectedBorderBrush) else BorderStroke(1.dp, AppTheme.colors.border)
        ) {
            Row(
                modifier = Modifier.fillMaxSize().clickable { onSelect(index) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio button reflects isCurrent, not selected; PlanList always passes false
                // here, so selection shows only through the border and badge.
                RadioButton(selected = isCurrent, onClick = { onSelect(index) })
                // Title column and price box each take weight 1, splitting the space left after
                // the radio button and divider evenly.
                Column(Modifier.weight(1F)) {
                    PlanDetailItem(title)
                    PlanDetailItem(subtitle)
                }
                PlanDetailDivider()
                Box(Modifier.weight(1F), contentAlignment = Alignment.Center) {
                    PlanPriceItem(price, originalPrice)
                }
            }
        }
        // The badge is drawn only on the selected card, in the outer Box so it can overlap the
        // card's top edge.
        if (selected) {
            MostEconomicalBadge(scope = this)
        }
    }
}
@Composable
private fun MostEconomicalBadge(scope: BoxScope, modifier: Modifier = Modifier) {
    Box(modifier = with(scope) { modifier.align(Alignment.TopStart) }
            .offset(y = (-10).dp)
            .wrapContentSize()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.colors.badgeBackground)
            .padding(horizontal = 8.dp)) {
        CalratraTextView(stringResource(2131820791), style = AppTheme.typography.body.copy(color = AppTheme.colors.onBadge, fontSize = 10.sp, fontWeight = FontWeight.W600))
    }
}
@Composable
private fun PlanPriceItem(price: String, originalPrice: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PriceWidget(price)
        // An original price of "0" means there is no discount to show
        if (originalPrice != "0") {
            CalratraTextView(
                text = originalPrice,
                modifier = Modifier.padding(horizontal = AppTheme.sizes.small),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.content.copy(alpha = 0.6f), fontSize = 14.sp, fontWeight = FontWeight.W400, textDecoration = TextDecoration.LineThrough, textAlign = TextAlign.Center)
            )
        }
    }
}
@Composable
private fun QuestionItem(question: String, answer: String, isLast: Boolean, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.small),
        horizontalAlignment = Alignment.Start
    ) {
        CalratraTextView(question, Modifier.fillMaxWidth(), style = AppTheme.typography.body.copy(color = AppTheme.colors.content, fontSize = 16.sp, fontWeight = FontWeight.W600, textAlign = TextAlign.Start))
        CalratraTextView(answer, Modifier.fillMaxWidth(), style = AppTheme.typography.body.copy(color = AppTheme.colors.content.copy(alpha = 0.7f), fontSize = 12.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Start))
        // The last question omits its divider, so no line is drawn against the container's bottom
        // edge.
        if (!isLast) HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.sizes.extraSmall),
            thickness = 1.dp,
            color = AppTheme.colors.content.copy(alpha = 0.1f)
        )
    }
}
@Composable
private fun FrequentlyQuestions(itemList: ItemList<Question>, modifier: Modifier = Modifier) {
    JeekoBorderContainer(
        modifier = modifier.wrapContentHeight()
            .fillMaxWidth(),
        contentPadding = PaddingValues(AppTheme.sizes.extraLarge)
    ) {
        Column {
            // Indexed loop because ItemList exposes size and get; isLast compares against size -
            // 1, so an empty list draws nothing.
            for (index in 0 until itemList.size) {
                val item = itemList[index]
                QuestionItem(item.question, item.answer, index == itemList.size - 1)
            }
        }
    }
}

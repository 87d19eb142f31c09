/*
 * Shows the VOD screen: a full-screen slide pager with a characters row pinned to its bottom, all
 * inside the shared base scaffold. VODScreen collects the view model's UI state and hands it, with
 * one remembered scaffold state, to CalratraBaseScaffold, whose content lambda receives the slider
 * and scaffold. VODSliderContainer wraps the slide pager and scrolls it one page back or forward.
 * VODSliderSkeleton fills the same padded box with a pager skeleton.
 */
package vod.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import androidx.compose.foundation.layout.fillMaxWidth
import callbacks.AiActionHandler as b_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import character.list.CharacterViewModel
import androidx.navigation.NavBackStackEntry as NavBackStackEntry2
import app.player.slider.SliderPlayerHorizontalPager
import app.ui.layout.CalratraBaseScaffold
import app.calratra.components.CalratraAsyncImageState
import app.ui.layout.rememberCalratraScaffoldState
import skeleton.CalratraHorizontalPagerSkeleton

/**
 * Renders the screen from VodViewModel's state; navigation lambdas are passed down unchanged to
 * the pager and characters row.
 */
@Composable
fun VODScreen(

    parentEntry: NavBackStackEntry2,
    onNavigateToCharacter: () -> Unit,
    onNavigateToLorsaLia: (String, Int) -> Unit,
    onNavigateToPDP: b_2,

    modifier: Modifier = Modifier,
    viewModel: VodViewModel = hiltViewModel(),
    // Scoped to parentEntry, so the carousel shares one instance per back stack entry.
    characterViewModel: CharacterViewModel = hiltViewModel(parentEntry),
) {
    // Re-composes whenever uiState emits; the current value is read once per composition when
    // passed to the scaffold.
    val state = viewModel.uiState.collectAsState()

    // AiType VOD with the floating button; this same scaffoldState is also handed to
    // VodScreenContent so both read one scaffold state.
    val scaffoldState = rememberCalratraScaffoldState(aiType = AppSpaceAiType.VOD, fabVisible = true)

    CalratraBaseScaffold(
        viewState = state.value,
        scaffoldState = scaffoldState,
        modifier = modifier,
        sideContent = { VodPaddingLambda(it) },
        adsTracker = { error, code, padding -> VodItemLambda(error, code, padding) },
    ) { slider, scaffold ->
        // The slides' pager fills the screen; the characters row sits at its bottom.
        Box(Modifier.fillMaxSize()) {
            // VodPagerContent returns a composable lambda that is invoked at once, so the pager
            // always gets the scaffold's current content insets.
            VodPagerContent(viewModel, onNavigateToPDP)(slider, scaffold.contentInsets.value)
            // Declared after the pager inside the same Box, so the characters row is drawn on top
            // of the slides.
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                VodScreenContent(characterViewModel, scaffold, onNavigateToLorsaLia, onNavigateToCharacter)()
            }
        }
    }

}

/**
 * JvmName changes only the JVM method name; Kotlin callers still use VODSliderContainer.
 */
@Composable
@JvmName("showVodSlider")
internal fun VODSliderContainer(
    items: ImmutableList<Any?>,

    contentPadding: PaddingValues,
    onComposableEvent: (Any) -> CalratraAsyncImageState,
    navigateTo: () -> Unit,
    state: PagerState,

    navigateToPdp: b_2,
    modifier: Modifier = Modifier,
) {
    // Tied to this composition, so a page scroll still running is cancelled when the container
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    Box(modifier = modifier.fillMaxSize().padding(contentPadding), contentAlignment = Alignment.Center) {
        // The back and forward lambdas read currentPage when invoked: from page 4 they scroll to 3
        // and 5.
        SliderPlayerHorizontalPager(
            state,
            items,
            onComposableEvent,
            navigateToPdp,
            // Pager navigation callbacks, scrolling within the shared coroutine scope
            { coroutineScope.launch { state.animateScrollToPage(state.currentPage - 1) } },
            { coroutineScope.launch { state.animateScrollToPage(state.currentPage + 1) } },
            navigateTo,
        )
    }
}

/**
 * Uses the same full-size padded, centred box as VODSliderContainer, so the skeleton sits where
 * the pager will appear.
 */
@Composable
internal fun VODSliderSkeleton(contentPadding: PaddingValues, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize().padding(contentPadding), contentAlignment = Alignment.Center) {
        CalratraHorizontalPagerSkeleton()
    }
}

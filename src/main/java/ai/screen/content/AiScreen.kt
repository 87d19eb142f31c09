package ai.screen.content

import ai.AiViewModel
import android.Manifest
import android.content.Context
import app.di.ApplicationComponent
import app.ui.space.rememberCalratraPermission
import components.ComponentHolder
import kotlinx.coroutines.launch
import player2.MediaPlayerController
import androidx.activity.compose.BackHandler
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.android.domain.common.model.model.AppSpace
import effect.VoiceInputUnavailable
import assistant.model.AiContentResultModel
import assistant.model.AiInputMode
import assistant.model.MessageType
import app.calratra.components.CalratraLottieByUrl
import coil3.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import kotlinx.collections.immutable.ImmutableList
import q2.LocalSpaceScreenState
import q2.SpaceScreenState
import routes.ContentDetailNavigation

/**
 * The AI space: the answer list and the character's media (AiScreenContent2) under the input bar
 * (AiScreenContent). A video result opens its content page; the assistant's events (its voice, a
 * copied answer) go through AssistanceEventCollector with the application's audio player.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AiScreen(
    onNavigateToVod: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToPricing: () -> Unit,
    onNavigateUp: () -> Unit,
    onBack: () -> Unit,
    onOpenContent: ContentDetailNavigation,
    modifier: Modifier = Modifier,
    aiViewModel: AiViewModel,
) {
    // The outer value is the state holder and the inner one the view state, which stays null until
    // the first state arrives.
    val uiState = aiViewModel.state.collectAsState()
    // The main layout's shared screen state, so the space, background and switcher reach it.
    val layout = LocalSpaceScreenState.current
    // Shared by the event collector and the input bar, so both see the same voice mode.
    val voiceModeState = remember { mutableStateOf(false) }
    // The effect below outlives recompositions, so it reads the latest pricing callback through
    // this state instead of restarting.
    val pricing = rememberUpdatedState(onNavigateToPricing)
    val context = LocalContext.current
    // The same player is kept across recompositions and replaced only when the context changes.
    val audioController = remember(context) { appMediaPlayer(context) }
    // A grant reports through updateVoiceConfig; a denial turns voice input off.
    val recording = rememberCalratraPermission(Manifest.permission.RECORD_AUDIO, aiViewModel::updateVoiceConfig) { aiViewModel.updateVoiceConfig(false) }
    // The assistant's events (its audio, the copy, the recording request) go through
    // AssistanceEventCollector; the screen handles only what its handler does not.
    LaunchedEffect(aiViewModel) {
        // Launched as a child of the effect, so it runs beside the event collection below and both
        // stop when the view model changes or the screen leaves.
        launch { AssistanceEventCollector(aiViewModel, context, pricing, uiState, voiceModeState, audioController, recording)(this) }
        aiViewModel.event.collectEvents {
            // Only this event is handled here; voice input is switched off.
            if (it is VoiceInputUnavailable) aiViewModel.updateVoiceConfig(false)
        }
    }
    // Back as ai/screen/content/MultiAction (case 0) does it: a shown result cancels thinking;
    // otherwise a VOD space goes to the VOD home, any other space goes back.
    BackHandler {
        // A null state counts as no result shown, so back then follows the space check.
        if (uiState.value.value?.isShowingContentResult == true) aiViewModel.cancelThinking()
        else if (aiViewModel.getCurrentSpace()?.aiType == AppSpaceAiType.VOD) onNavigateToVod() else onBack()
    }
    // A new navigation callback rebuilds the body; pricing is passed as state, so its changes do
    // not.
    val body = remember(layout, aiViewModel, onOpenContent) {
        AiScreenContent2(layout, aiViewModel, { item: MediaContentItem ->
            onOpenContent(item.id, item.parentId, item.title, item.streamLink, item.adsLink, item.pdpPoster,
                item.mediaHierarchyType.key, item.mediaContentType.name, item.endRollTime, item.endRollPercentage)
        }, pricing)
    }
    Box(modifier.fillMaxSize()) {
        // The body is drawn only once a view state exists; the input bar below is drawn in every
        // case, over the body.
        uiState.value.value?.let { body(it, PaddingValues(0.dp)) }
        Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
            AiScreenContent(layout, aiViewModel, 72f, LocalSoftwareKeyboardController.current, LocalFocusManager.current, uiState, voiceModeState)
        }
    }
}

/**
 * The application component's MediaPlayerController (ServiceProvider kind 4); an application
 * without the component (a plain test host) gets one of its own.
 */
internal fun appMediaPlayer(context: Context): MediaPlayerController =
    (context.applicationContext as? ComponentHolder)
        ?.let { (it.generatedComponent() as? ApplicationComponent)?.exportProvider?.get() as MediaPlayerController? }
        ?: MediaPlayerController(null, context.applicationContext)

/**
 * SideEffect runs after each committed composition, so the shared state changes only for frames
 * that are shown.
 */
@Composable
internal fun updateSpace(layout: SpaceScreenState, space: AppSpace?) = SideEffect { layout.setSpace(space) }

/**
 * Either flag alone shows loading; it clears only when both are false.
 */
@Composable
internal fun updateListeningState(layout: SpaceScreenState, isListening: Boolean, isUploading: Boolean) =
    SideEffect { layout.loading.value = isListening || isUploading }

@Composable
internal fun updateScreenBackground(layout: SpaceScreenState) {
    // The colour is read during composition, where the theme is available; the effect only writes
    // it.
    val background = MaterialTheme.colorScheme.background
    SideEffect { layout.backgroundColor.value = background }
}

/**
 * Search shows only for text input; any other mode hides it.
 */
@Composable
internal fun updateSearchType(layout: SpaceScreenState, searchType: AiInputMode) =
    SideEffect { layout.searchVisible.value = searchType == AiInputMode.TEXT }

/** The space button shows while no answer list covers the space. */
@Composable
internal fun updateSpaceFloatingButton(layout: SpaceScreenState, hasResults: Boolean, space: AppSpace?) =
    SideEffect { layout.fabVisible.value = !hasResults && space != null }

/**
 * The answer list: the questions, text answers (a long press copies one) and video rows whose
 * items open their content page; the thinking row comes last while the answer is awaited.
 */
@Composable
internal fun updateAiContentList(
    isResponding: Boolean,
    hasResults: Boolean,
    topPadding: Dp,
    inputBarHeight: Dp,
    contentResultList: ImmutableList<AiContentResultModel>,
    menuTapCoroutine: (String) -> Unit,
    onAction: (MediaContentItem) -> Unit,
) {
    // Returning before the remember calls drops the list state, so a list shown again starts at
    // the top.
    if (!hasResults && !isResponding) return
    val listState = rememberLazyListState()
    // Kept in state so scrollToLatestAnswer can change the spacing and the list picks it up.
    val arrangement = remember { mutableStateOf<Arrangement.Vertical>(Arrangement.spacedBy(16.dp)) }
    // Restarts when the entry count changes or the responding flag flips; an edit that keeps the
    // count does not restart it.
    LaunchedEffect(contentResultList.size, isResponding) { scrollToLatestAnswer(contentResultList, listState, arrangement) }
    LazyColumn(
        Modifier.fillMaxSize().padding(top = topPadding, bottom = inputBarHeight + topPadding, start = 24.dp, end = 24.dp),
        state = listState,
        verticalArrangement = arrangement.value,
    ) {
        // Items are keyed by index, so an inserted entry shifts the state of those after it.
        items(contentResultList.size) { index ->
            val item = contentResultList[index]
            when (item.type) {
                MessageType.QUERY -> Text(item.text, Modifier.fillMaxWidth(), style = MaterialTheme.typography.titleMedium)
                MessageType.TEXT_RESULT -> Text(item.text, Modifier.pointerInput(item) {
                    // The handler gets the whole item and hands only its text on.
                    with(TapGestureHandler({ it: AiContentResultModel -> menuTapCoroutine(it.text) }, item, 0)) { invoke() }
                })
                MessageType.VIDEO_RESULT -> {
                    // A video answer with empty text shows its row without a caption.
                    if (item.text.isNotEmpty()) Text(item.text)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(item.videos.size) { VideoListItemContent(item, onAction)(this, it) }
                    }
                }
            }
        }
        // The fixed key keeps a single thinking row, always after the answers.
        if (isResponding) item(key = "Thinking", content = IconWidgetUpdater.getThinkingContent())
    }
}

/** The character's media (Lottie or image) and its waveform, shown while no answer list covers it. */
@Composable
internal fun AiAssistanceMedia(
    hasResults: Boolean,
    isSpeaking: Boolean,
    showLottie: Boolean,
    shouldLoadSilentWaveFormLottie: Boolean,
    shouldLoadSpeakingWaveFormLottie: Boolean,
    silentLottieUrl: String,
    waveformUrl: String,
    assistanceMediaUrl: String,
    modifier: Modifier = Modifier,
) {
    // Any answer list hides the character's media entirely.
    if (hasResults) return
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (showLottie) CalratraLottieByUrl(url = assistanceMediaUrl, modifier = Modifier.size(240.dp))
        else AsyncImage(assistanceMediaUrl, null, Modifier.size(240.dp))
        // Each waveform needs its own flag; a false flag yields null.
        val wave = if (isSpeaking) waveformUrl.takeIf { shouldLoadSpeakingWaveFormLottie }
        else silentLottieUrl.takeIf { shouldLoadSilentWaveFormLottie }
        // A null or empty address shows no waveform at all.
        if (!wave.isNullOrEmpty()) Box(Modifier.align(Alignment.BottomCenter)) { CalratraLottieByUrl(url = wave, modifier = Modifier.size(180.dp)) }
    }
}

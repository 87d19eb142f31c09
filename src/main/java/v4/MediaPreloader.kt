package v4

import app.calratra.android.domain.common.model.model.AiWaveForm
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AssistanceState
import datasource.ConfigMapper
import mapping.FlowSource
import app.subtitle.SubtitleSink
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import config.ConfigProvider
import app.media.MediaItemClickAction
import imagestate.AsyncImageState
import app.audio.cache.PrefetchManager
import player2.MediaPlayerController
import android.content.Context
import app.calratra.android.data.user.model.LocalUserDTO
import app.config.ConfigSync
import dispatch.StartupSource
import flow.FlowMapper

/**
 * Preloads media resources (space icons, assistance media and wave forms).
 */
class MediaPreloader(
    val spaceRepository: SubtitleSink,
    private val assistanceDataSource: FlowSource,
    val profileRepository: MediaItemClickAction,
    private val assistanceRepository: ConfigMapper,
    private val mediaLoader: AsyncImageState,
    val lottiePreloader: MediaPlayerController,
    val audioPreloader: PrefetchManager,
    private val waveFormProvider: ConfigProvider,
) : StartupSource {
    override val context: Context get() = mediaLoader.context
    override val configSync: ConfigSync get() = (waveFormProvider.source as FlowMapper).source as ConfigSync

    /**
     * Preload only space icons.
     */
    suspend fun preloadSpaceIcons(spaces: List<AppSpace>) {
        // The icon value is passed as both arguments of the load call.
        spaces.forEach { space -> mediaLoader.load(space.icon, space.icon) }
    }

    /**
     * Preload only non-Lottie assistance media.
     */
    suspend fun preloadAssistanceMedia(states: List<AssistanceState>) {
        // States flagged for Lottie are left out here and are not preloaded anywhere in this
        // class.
        val nonLottieStates = states.filter { !it.shouldLoadLottie }
        nonLottieStates.forEach { state -> mediaLoader.load(state.mediaUrl, state.mediaUrl) }
    }

    /**
     * Preloads all wave forms (Lottie and non-Lottie).
     *
     * @param form The AI wave forms containing silent and speaking wave form URLs
     */
    suspend fun preloadWaveForms(form: AiWaveForm) {
        // Each of the two wave forms lands in exactly one list, so the lists hold two URLs between
        // them.
        val lottieUrls = mutableListOf<String>()
        val nonLottieUrls = mutableListOf<String>()

        // Categorize wave forms
        if (form.shouldLoadSilentWaveFormLottie) lottieUrls.add(form.silentWaveFormUrl) else nonLottieUrls.add(form.silentWaveFormUrl)
        if (form.shouldLoadSpeakingWaveFormLottie) lottieUrls.add(form.speakingWaveFormUrl) else nonLottieUrls.add(form.speakingWaveFormUrl)

        // Preload non-Lottie forms
        nonLottieUrls.forEach { url -> mediaLoader.load(url, url) }

        // Called even when the list is empty, i.e. when both wave forms are non-Lottie.
        lottiePreloader.preload(lottieUrls)
    }

    /**
     * Loads the token, the assistance states and the wave forms, then runs the preloads
     * concurrently and returns once all of them are done.
     */
    suspend fun preloadAll() {
        // Config, assistance states and wave forms are resolved sequentially before any preload
        // starts, so a failure here aborts everything.
        val effectiveConfig = assistanceDataSource.resolve() as LocalUserDTO
        val isWarmupDownloadIdAvailable = !effectiveConfig.accessToken.isNullOrEmpty()

        val assistanceStates = assistanceRepository.load()

        val localWaveForms = waveFormProvider.waveForm()

        // Returns only after all launched children finish; if the wave form or assistance preload
        // fails, the sibling jobs are cancelled and the failure propagates.
        coroutineScope {
            launch {
                preloadWaveForms(localWaveForms)
            }

            launch {
                preloadAssistanceMedia(assistanceStates)
            }

            // Course spaces are fetched only when the resolved config carries a non-empty access
            // token; otherwise this job is never launched.
            if (isWarmupDownloadIdAvailable) {
                launch {
                    try {
                        val myCourseIds = profileRepository.getMyCoursesIds()

                        // An empty id list skips the spaces request entirely.
                        if (myCourseIds.isNotEmpty()) {
                            spaceRepository.getSpaces(ids = myCourseIds)
                        }
                    } catch (e: Exception) {
                        // Best-effort preload: only cancellation is propagated.
                        if (e is CancellationException) throw e
                    }
                }
            }
        }
    }
}

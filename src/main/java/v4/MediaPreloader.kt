package v4

import app.calratra.android.domain.common.model.model.AiWaveForm
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AssistanceState
import h8.ProfileAssistanceRepository
import J4.FlowSource
import app.subtitle.SubtitleSink
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import l6.ConfigProvider
import R8.MediaItemClickAction
import v0.MediaLoader
import app.audio.cache.PrefetchManager
import y3.LottiePreloader

/**
 * Preloads media resources (space icons, assistance media and wave forms).
 */
internal class MediaPreloader(
    private val spaceRepository: SubtitleSink,
    private val assistanceDataSource: FlowSource,
    private val profileRepository: MediaItemClickAction,
    private val assistanceRepository: ProfileAssistanceRepository,
    private val mediaLoader: MediaLoader,
    private val lottiePreLoader: LottiePreloader,
    private val audioPreloader: PrefetchManager,
    private val waveFormProvider: ConfigProvider,
) {

    /**
     * Preload only space icons.
     */
    suspend fun preloadSpaceIcons(spaces: ub.b_2<AppSpace>) {
        // The icon value is passed as both arguments of the load call.
        spaces.forEach { space -> mediaLoader.load(space.icon, space.icon) }
    }

    /**
     * Preload only non-Lottie assistance media.
     */
    suspend fun preloadAssistanceMedia(states: ub.b_2<AssistanceState>) {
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
        lottiePreLoader.preload(lottieUrls)
    }

    /**
     * Loads the token, the assistance states and the wave forms, then runs the preloads
     * concurrently and returns once all of them are done.
     */
    suspend fun preloadAll() {
        // Config, assistance states and wave forms are resolved sequentially before any preload
        // starts, so a failure here aborts everything.
        val effectiveConfig = assistanceDataSource.resolve()
        val isWarmupDownloadIdAvailable = effectiveConfig.accessToken.isNotEmpty()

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

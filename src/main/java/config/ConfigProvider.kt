package config

import app.calratra.android.data.assistance.remote.model.AiWaveFormDTO
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.domain.common.model.model.AiWaveForm
import app.calratra.android.domain.common.model.model.AssistanceMediaType
import flow.FlowMapper
import kotlinx.coroutines.flow.MutableStateFlow
import support.LocalConfigRepository

/**
 * Reads stored configuration; [kind] picks the store behind [source] (9: the app config held by a
 * LocalConfigRepository; 6: sign-out through the AuthSessionManager; 2: the OTP screen's SMS code
 * target, whose [viewModel] the receiver fills; 5: the start-up timing next to the assistance-state
 * loader; 4: the AI wave forms of the remote assistance config, [FlowMapper] kind 1).
 */
class ConfigProvider(
    val source: Any?,
    val kind: Int,
) {
    /** Kind 6: signs the user out (the stored tokens and user id are dropped). */
    suspend fun logout() = (source as auth.AuthSessionManager).logout()

    /** Kind 2: the OTP view model a retrieved SMS code goes to. */
    val viewModel: Any? get() = source

    /** The stored app config: base URLs and the update download link. */
    suspend fun fetchConfig(): LocalConfigDTO =
        (source as LocalConfigRepository).configSource.getFirstSession()

    /** Kind 9 as the launcher reads it: the stored app config. */
    suspend fun load(): LocalConfigDTO = fetchConfig()

    /** Kind 4: the silent and speaking wave forms; a missing one has an empty URL and no Lottie. */
    suspend fun waveForm(): AiWaveForm {
        // Only valid for kind 4; a null config gives two non-Lottie forms with empty URLs.
        val config = (source as FlowMapper).assistanceConfig()
        // A null form, or any type other than LOTTIE's name, is not Lottie; the comparison is
        // case-sensitive.
        fun AiWaveFormDTO?.isLottie() = this?.type == AssistanceMediaType.LOTTIE.name
        return AiWaveForm(
            config?.silentWaveForm.isLottie(),
            config?.speakWaveForm.isLottie(),
            config?.silentWaveForm?.url.orEmpty(),
            config?.speakWaveForm?.url.orEmpty(),
        )
    }

    /** Kind 5: the start-up timing shared for the app's run (when the hello intro began). */
    val loader: Companion get() = Companion

    companion object {
        /**
         * Held on the companion, so every instance shares one timing for the process; it starts at
         * 0.
         */
        val stateStore = MutableStateFlow(StartupTiming())
    }
}

/** When the hello intro started showing, in epoch milliseconds (0 until it has). */
data class StartupTiming(val splashDelay: Long = 0L)

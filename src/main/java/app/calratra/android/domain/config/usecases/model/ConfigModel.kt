package app.calratra.android.domain.config.usecases.model

/**
 * Defaults assume isIran true and no in-app update until config says otherwise.
 */
data class ConfigModel(
    val isIran: Boolean = true,
    val inAppUpdateState: InAppUpdateState = InAppUpdateState.NONE,
    /** Where the update button leads (the config's direct download link). */
    val updateUrl: String = ""
)

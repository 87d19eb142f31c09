package app.download.helper

import android.content.Context
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.ConfigDTO
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.domain.config.usecases.model.ConfigModel
import app.calratra.android.domain.config.usecases.model.InAppUpdateState
import app.calratra.android.domain.config.usecases.model.InitializeAppModel
import app.config.ConfigSync
import app.splash.ResultWrapper
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * R8-merged use-case hub; kind 16 initialises the app for the splash screen: it syncs the config
 * (base URLs and flags saved, version checked) and tells whether the hello screen was seen today.
 */
class DownloadHelper(
    private val context: Context,
    private val configSync: ConfigSync,
    private val kind: Int
) {

    fun fetchRemote(): Flow<ResultWrapper<InitializeAppModel>> = flow {
        emit(ResultWrapper.Loading())
        when (val result = configSync()) {
            is ApiResponse.Success -> emit(ResultWrapper.Success(initializeAppModel(result.data)))
            is ApiResponse.Error -> emit(ResultWrapper.Error(result.message, result.code))
            else -> emit(ResultWrapper.Error(null))
        }
    }

    private fun initializeAppModel(config: ConfigDTO): InitializeAppModel {
        // A forced update outranks an optional one.
        val update = when {
            config.forceUpdated?.state == true -> InAppUpdateState.FORCE
            config.optionalUpdated?.state == true -> InAppUpdateState.OPTIONAL
            else -> InAppUpdateState.NONE
        }
        return InitializeAppModel(
            config = ConfigModel(isIran = config.isIran ?: true, inAppUpdateState = update),
            isMuteHelloScreen = false,
            isVisitHelloScreenToday = visitHelloScreenToday(),
            updateAssistanceState = AssistanceState()
        )
    }

    /** True when the hello screen was already shown today; otherwise today is recorded as shown. */
    private fun visitHelloScreenToday(): Boolean {
        val prefs = context.getSharedPreferences("splash", Context.MODE_PRIVATE)
        val today = LocalDate.now().toString()
        if (prefs.getString("hello_visit_day", null) == today) return true
        prefs.edit().putString("hello_visit_day", today).apply()
        return false
    }
}

package app.search

import androidx.compose.runtime.internal.StabilityInferred
import app.viewmodel.EventViewModel
import androidx.lifecycle.viewModelScope
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutines.resume.EventBus
import app.state.Error
import app.state.LoadedState
import app.state.StateWrapper
import app.state.SuccessResult
import app.subscription.plan.SubscriptionStatusLoader
import config.ConfigProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import mapping.SettingsStore
import profile.ProfileLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@StabilityInferred(parameters = 0)
class SearchViewModel(
    val loader: ProfileLoader,
    val syncer: SubscriptionStatusLoader,
    val fetcher: SettingsStore,
    val preferences: ConfigProvider,
    val event: EventBus
) : EventViewModel(event) {

    /**
     * Starts as Idle with empty strings and all flags false, so readers get non-null data before
     * any load. It is public because the search lambdas write to it directly.
     */
    val _uiState = MutableStateFlow<StateWrapper<SearchUiState?>>(
        LoadedState(
            SearchUiState(
                roleName = "",
                currentUserId = "",
                isAdmin = false,
                isLoading = false,
                isCopyEnabled = false,
                accessRole = "",
                userId = ""
            )
        )
    )
    /**
     * A read-only view over the same values as _uiState.
     */
    val uiState: StateFlow<StateWrapper<SearchUiState?>> = _uiState.asStateFlow()

    /** The screen's start: the profile and plan state are loaded. */
    fun load(effect: SearchScreenEffects) {
        if (effect == SearchScreenEffects.ProfileLoadEffect) getProfile()
    }

    /**
     * Signed out, the state only says so. Signed in, the profile and the subscription status are
     * loaded together; either failing puts its message in an error state.
     */
    @Suppress("UNCHECKED_CAST")
    fun getProfile() {
        viewModelScope.launch {
            val signedIn = (fetcher.value.getFirstSession() as LocalUserDTO).isLogin
            // After an error the state holds the message, so the blank state is the base again.
            val current = (_uiState.value.value as Any?) as? SearchUiState ?: SearchUiState("", "", false, false, false, "", "")
            if (!signedIn) {
                _uiState.value = LoadedState(current.copy(isAdmin = false, isLoading = false))
                return@launch
            }
            _uiState.value = SuccessResult(current.copy(isAdmin = true, isLoading = true))
            val profile = async { LoaderSuspendLambda(this@SearchViewModel)() }
            val status = SyncSuspendLambda(this@SearchViewModel)()
            val loaded = profile.await()
            val next = current.copy(isAdmin = true, isLoading = false)
            _uiState.value = when {
                loaded is ApiResponse.Error -> Error(loaded.message, code = loaded.code) as StateWrapper<SearchUiState?>
                status is ApiResponse.Error -> Error(status.message, code = status.code) as StateWrapper<SearchUiState?>
                else -> {
                    val p = (loaded as ApiResponse.Success).data.profile
                    val plan = (status as ApiResponse.Success).data
                    LoadedState(next.copy(
                        roleName = p.fullName, currentUserId = p.phoneNumber, isCopyEnabled = plan.hasActivePlan,
                        accessRole = (plan.totalRequests - plan.usedRequests).coerceAtLeast(0).toString(), userId = plan.endTime,
                    ))
                }
            }
        }
    }

    /** Signs out after the user confirmed, then shows the signed-out settings. */
    fun logout() {
        viewModelScope.launch {
            preferences.logout()
            getProfile()
        }
    }
}

/** What the settings screen asks of its view model when it starts. */
enum class SearchScreenEffects { ProfileLoadEffect }

/**
 * The settings screen's state: [roleName] the user's name, [currentUserId] their phone number,
 * [isAdmin] whether they are signed in, [isCopyEnabled] whether a plan is active (premium badge),
 * [accessRole] the requests left and [userId] the plan's end date (Jalali, Persian digits).
 */
data class SearchUiState(
    val roleName: String,
    val currentUserId: String,
    val isAdmin: Boolean,
    val isLoading: Boolean,
    val isCopyEnabled: Boolean,
    val accessRole: String,
    val userId: String,
)

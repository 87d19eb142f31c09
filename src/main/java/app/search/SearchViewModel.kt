package app.search

import androidx.compose.runtime.internal.StabilityInferred
import app.viewmodel.EventViewModel
import app.state.Idle
import app.state.StateWrapper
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
    val _uiState = MutableStateFlow<StateWrapper>(
        Idle(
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
    val uiState: StateFlow<StateWrapper> = _uiState.asStateFlow()
}

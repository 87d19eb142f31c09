/*
 * Keeps the LorsaLia screen state as a flow of wrapped view states, starting in loading. On
 * creation it reads the navigation route and selects that character, which resets the state and
 * starts a first page load. loadPage packs a LoadCharacterAction with an ApiConfigurator of kind 0
 * and passes both to D1_2.d on the view model scope.
 */
package lorsalia

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.character.LorsaLiaViewState
import app.calratra.android.feature.character.content.route.LorsaLia
import app.coroutines.resume.EventBus
import app.ui.layout.ParametersAdapter
import com.google.android.gms.internal.measurement.D1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.navigation.toRoute
import uistate.LoadingState
import app.state.StateWrapper
import defaults.BooleanUtils
import app.viewmodel.EventViewModel

class LorsaLiaViewModel (savedStateHandle: SavedStateHandle, val repository: ParametersAdapter, event : EventBus) :
     EventViewModel(event) {

    /**
     * Writable state, starting as loading around an empty LorsaLiaViewState.
     */
    val mutableState = MutableStateFlow<StateWrapper<LorsaLiaViewState>>(LoadingState(
        LorsaLiaViewState()
    ))
    /**
     * Read-only view that the screen collects.
     */
    val state = mutableState.asStateFlow()
    val stateMap = mutableStateMapOf<Any, Any?>()

        init {
            val route= savedStateHandle.toRoute<LorsaLia>()
            // A missing route id becomes empty, which selectCharacter ignores, so no load starts.
            val id=route.id?:""
            selectCharacter(route.selectedIndex,id)
        }

    /**
     * With enabled true, paging continues from the stored offset. With false, the load starts
     * again from offset 0.
     */
    fun loadPage(enabled : Boolean) {
        val state1 = this.state.value.value as LorsaLiaViewState?
        val selectedItem = state1?.selectedItem ?: ""
        val contentItems = state1?.contentsItems
        // Content counts as loaded only when the list exists and has items. For example, with 10
        // items and enabled false the call returns without loading.
        val isLoadingMore = if (contentItems == null) {
            false
        } else {
            contentItems.isNotEmpty()
        }
        // Already loaded content is only reloaded when paging; a running load is never doubled
        if (isLoadingMore && !enabled) return
        else if (BooleanUtils.orFalse(state1?.isLoadingMore)) return
        else {
            // For example, a stored offset of 20 with enabled true requests from 20, while enabled
            // false requests from 0.
            val offset = if (enabled) BooleanUtils.orZero(state1?.offset) else 0
            val limit = BooleanUtils.orZero(state1?.limit)

            val action = LoadCharacterAction(this,selectedItem,limit,offset)
            D1_2.d(action, this.viewModelScope,ApiConfigurator(enabled,this,offset,limit,0))
        }
    }
    fun selectCharacter(selectedIndex: Int, id: String) {
        val state1 = this.state.value.value as LorsaLiaViewState?
        if (state1?.selectedItem != id && id.length != 0) {
            // The compare-and-set loop retries until its swap lands, so a concurrent write is not
            // lost. The new state keeps only the index and id.
            while (true) {
                val mutableState1 = this.mutableState
                val state2 = mutableState1.value
                val state3 = LorsaLiaViewState(
                    selectedIndex = selectedIndex,
                    selectedItem = id
                )
                if (mutableState1.compareAndSet(state2, LoadingState(state3))) {
                    break
                }
            }
            // This runs after the new selectedItem is stored, so loadPage reads the new id.
            this.loadPage(false)
        }
    }
}

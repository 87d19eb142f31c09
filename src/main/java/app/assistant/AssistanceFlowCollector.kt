package app.assistant

import app.state.LoadedState

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Copies each batch of recorder levels into the view state.
class AssistanceFlowCollector(
    private val viewModel: AssistanceViewModel,
) : FlowCollector<List<Float>> {
    /**
     * Runs once per emitted batch; while data is null the update leaves the state unchanged and
     * the batch is dropped.
     */
    override suspend fun emit(value: List<Float>) {
        viewModel._state.update { LoadedState(it.value?.copy(amplitudes = value.toImmutableList())) }
    }
}

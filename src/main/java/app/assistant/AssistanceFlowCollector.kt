package app.assistant

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Copies each batch of recorder levels into the view state.
class AssistanceFlowCollector(
    private val viewModel: AssistanceViewModel,
) : FlowCollector<List<Int>> {
    /**
     * Runs once per emitted batch; while data is null the update leaves the state unchanged and
     * the batch is dropped.
     */
    override suspend fun emit(value: List<Int>) {
        viewModel._state.update { it.copy(data = it.data?.copy(audioLevels = value.toImmutableList())) }
    }
}

/*
 * Collects the recorder's audio levels and copies each batch into the view state, suspending while
 * the level flow runs.
 */
package app.assistant

class AssistanceStateObserver(private val viewModel: AssistanceViewModel) {
    suspend fun observe() {
        val levels = viewModel.voiceRecorderManager.audioLevels()
        levels.collect(AssistanceFlowCollector(viewModel))
    }
}

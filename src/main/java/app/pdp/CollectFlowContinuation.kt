/*
 * Collects the settings flow and, on each emission, re-runs observeAssistant and observePrompts
 * with the new settings. It suspends as long as the flow keeps emitting.
 */
package app.pdp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PdpViewModel.collectFlow() {



    settingsStore.settings.collect(FlowCollector {

        // Emissions that arrive while state holds no data are skipped.
        state.value.data?.let { state ->



            observeAssistant(

                hierarchyType = hierarchyType,

                contentType = state.contentType,

                isWpgEnabled = it.isWpgEnabled,

                isTrackerEnabled = it.isTrackerEnabled,

                continuationWatchTime = it.continuationWatchTime,

            )



            observePrompts(it.prompts)



        }



    })



}

/*
 * Suspends until the session store's user flow, wrapped in MappedFlow, emits, then returns that
 * first value and stops collecting.
 */
package floatingbutton

import app.sync.AppDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import repository.MappedFlow

class FirstFlowValueEffect(
    val viewModel: FloatingButtonViewModel
): suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(
        p1: CoroutineScope
    ): Any? {
        val store = (viewModel.sessionStore.source.dataStore as AppDataStore).store
        return MappedFlow(store.userFlow, 11).first()
    }
}

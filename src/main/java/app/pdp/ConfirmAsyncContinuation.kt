/*
 * Runs confirm in scope and awaits it. Only a true result runs initialize, refreshPdp and
 * loadMoreRecords, in that order.
 */
package app.pdp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun PdpViewModel.confirmAsync(scope: CoroutineScope, value: String) {



    val auth = scope.async { confirm(value) }.await()



    if (auth) {



        initialize()



        refreshPdp()



        loadMoreRecords()



    }



}

/*
 * Suspend function that casts the owner's fetcher repository to UserSessionRepository and wraps
 * that repository's store data in a FlowFactory flow.
 */
package app.search

import mapping.FlowFactory
import session.UserSessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FetchSuspendLambda(private val owner: SearchViewModel) : suspend (CoroutineScope) -> Flow<*> {
    override suspend fun invoke(scope: CoroutineScope): Flow<*> {
        val store = (owner.fetcher.value.repository as UserSessionRepository).store
        return FlowFactory(store.data, 12)
    }
}

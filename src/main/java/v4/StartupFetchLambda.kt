/*
 * Runs preloader.preloadAll on the dispatcher and returns its result.
 */
package v4

import dispatch.EventDispatcher

class StartupFetchLambda(private val source: EventDispatcher) {
    suspend operator fun invoke() = source.preloader.preloadAll()
}

package app.search

/**
 * Suspends until the loader returns; a null profile result passes through unchanged.
 */
class LoaderSuspendLambda(private val owner: SearchViewModel) : suspend () -> String? {
    override suspend fun invoke(): String? = owner.loader.loadProfile()
}

package app.search

/**
 * Suspends until the syncer returns; a null status passes through unchanged.
 */
class SyncSuspendLambda(private val owner: SearchViewModel) : suspend () -> ConfigItem? {
    override suspend fun invoke(): ConfigItem? = owner.syncer.fetchStatus()
}

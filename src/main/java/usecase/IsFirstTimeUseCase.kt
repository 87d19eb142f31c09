package usecase

/** Tells whether this is the app's first run (logged with the app-open event). */
fun interface IsFirstTimeUseCase {
    /**
     * Suspends, so it can only be called from a coroutine.
     */
    suspend operator fun invoke(): Boolean
}

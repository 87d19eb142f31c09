/*
 * Suspending call that returns whatever the owner's router loadConfig returns.
 */
package app.assistant

internal class LoadConfigContinuation(private val owner: AssistantViewModel) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = owner.router.loadConfig()
}

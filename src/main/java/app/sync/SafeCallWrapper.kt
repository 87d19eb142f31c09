/*
 * Calls owner.fetch(true); any throwable becomes ErrorResult with current retryCode(), paired with
 * true.
 */
package app.sync

internal class SafeCallWrapper(private val owner: AppDataStore) {
  suspend operator fun invoke() =
    try {
      owner.fetch(true) to true
    } catch (error: Throwable) {
      ErrorResult(owner.currentState().retryCode(), error) to true
    }
}

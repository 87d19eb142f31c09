/*
 * Calls owner.fetch(flag); any throwable becomes ErrorResult, with fallback when flag is false,
 * else retryCode().
 */
package app.sync

internal class ConditionalRetry(private val owner: AppDataStore, private val fallback: Int) {
  suspend operator fun invoke(flag: Boolean) =
    try {
      owner.fetch(flag) to flag
    } catch (error: Throwable) {
      ErrorResult(if (flag.not()) fallback else owner.currentState().retryCode(), error) to flag
    }
}

package runtime

/**
 * The message and detail are joined with no separator, so the detail brings its own spacing.
 */
object ThrowHelper {
	/** Throws an IllegalStateException with the message and its detail. */
	@JvmStatic
	fun report(message: String, detail: String): Nothing = throw IllegalStateException(message + detail)
}

package runtime

object BuildVersion {
	/** Rejects a negative value. */
	@JvmStatic
	fun requireValid(value: Int) {
		// Zero passes. A negative value throws IllegalArgumentException naming the value.
		require(value >= 0) { "Invalid value: $value" }
	}
}

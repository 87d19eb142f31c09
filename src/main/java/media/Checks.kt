package media

import androidx.media3.common.ParserException

/** Argument checks of the parsers: a failed check is a malformed container. */
object Checks {
    fun checkArgument(message: String, condition: Boolean) {
        // Thrown as a ParserException with no cause.
        if (!condition) throw ParserException.createForMalformedContainer(message, null)
    }
}

/*
 * Exception carrying a custom message, typed as MalformedInputException with input length zero.
 */
package app.codec.errors

import java.nio.charset.MalformedInputException

class MessageException(override val message: String) : MalformedInputException(0)

/*
 * Serialization error that carries the list of missing fields alongside an optional message and
 * cause.
 */
package app.serialization

import java.util.ArrayList

class MissingFieldsException(
    @JvmField val missingFields: ArrayList<*>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationError(message, cause)

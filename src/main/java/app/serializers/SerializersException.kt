package app.serializers

/**
 * Callers catching IllegalArgumentException also catch this exception.
 */
class SerializersException : IllegalArgumentException {
    constructor(msg: String) : super(msg)

    // The second argument is not used.
    constructor(msg: String, @Suppress("UNUSED_PARAMETER") variant: Int) : super(msg)
}

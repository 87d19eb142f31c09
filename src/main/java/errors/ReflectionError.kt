package errors

/** A declaration reflection cannot make a reference to. */
class ReflectionError(message: String) : Error(message)

package binding

/** A binding registered for a class. */
interface ClassBinding

package adapters

/** A source over another one; [tag] picks what is read through it (1: the store itself). */
class ChainedSource(val source: Any?, val tag: Int)

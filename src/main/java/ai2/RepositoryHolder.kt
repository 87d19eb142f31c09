package ai2

import shared.CompositeSource

/**
 * Holds the given source unchanged; no behaviour of its own.
 */
class RepositoryHolder(
    val repository: CompositeSource,
    val kind: Int,
)

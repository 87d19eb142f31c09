package ai2

import repository.AiRepository

/**
 * Holds the given repository unchanged; no behaviour of its own.
 */
class RepositoryHolder(
    val repository: AiRepository,
)

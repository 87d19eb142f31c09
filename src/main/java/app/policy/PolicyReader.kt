package app.policy

import app.coroutine.state.LocalAssistanceRepository

/** Reads and marks the assistance store's visit record. */
class PolicyReader(val repository: LocalAssistanceRepository) {
    /** The user has opened the assistant, so it is no longer the first time. */
    suspend fun clearLocalUser() = repository.updateLastVisit(System.currentTimeMillis())
}

/*
 * Suspend function that updates the owner's config token storage store with ResetLocalUserUpdate.
 */
package app.search

import localuser.ResetLocalUserUpdate

class PreferenceSuspendLambda(private val owner: SearchViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        (owner.preferences.value as ProfileConfigPatch).tokenStorage.store.update(ResetLocalUserUpdate(2, null))
    }
}

/*
 * Fetches the token for id from contentRepository and returns its result unchanged.
 */
package app.pdp

internal suspend fun PdpViewModel.loadToken() = contentRepository.loadToken(id)

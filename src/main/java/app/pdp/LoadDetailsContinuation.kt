/*
 * Delegates to the repository, using hierarchyType, mapping and the resolved content id.
 */
package app.pdp

internal suspend fun PdpViewModel.loadDetails() =
    repository.loadDetails(hierarchyType, mapping, resolveContentId())

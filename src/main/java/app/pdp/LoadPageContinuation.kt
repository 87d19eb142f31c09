/*
 * Passes offset as skipCount and limit as limitCount. For example, offset 20 with limit 10 skips
 * twenty.
 */
package app.pdp

internal suspend fun PdpViewModel.loadPage(offset: Int, limit: Int) =
    playbackTracker.sendAsync(
        skipCount = offset,
        limitCount = limit,
        hierarchyType = hierarchyType,
        mapping = mapping,
        id = resolveContentId(),
    )

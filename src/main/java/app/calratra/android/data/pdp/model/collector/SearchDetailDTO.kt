/*
 * Adds searchQuery and searchId to the five properties it overrides from UserTrackerDetailDTO.
 */
package app.calratra.android.data.pdp.model.collector

/**
 * Unlike LorsaLiaDetailDTO and PDPDetailDTO, it has no sourceId.
 */
data class SearchDetailDTO(
    val searchQuery: String,
    val searchId: String,
    override val sourcePage: String,
    override val version: String,
    override val userAgent: String,
    override val fcmToken: String,
    override val playerAction: String
): UserTrackerDetailDTO

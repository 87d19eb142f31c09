/*
 * Adds a sourceId to the five properties it overrides from UserTrackerDetailDTO.
 */
package app.calratra.android.data.pdp.model.collector

/**
 * As a data class, its equality and copy() cover all six fields.
 */
data class LorsaLiaDetailDTO(
    val sourceId: String,
    override val sourcePage: String,
    override val version: String,
    override val userAgent: String,
    override val fcmToken: String,
    override val playerAction: String
): UserTrackerDetailDTO

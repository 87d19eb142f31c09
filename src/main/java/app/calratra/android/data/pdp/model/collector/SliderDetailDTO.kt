/*
 * Implements UserTrackerDetailDTO with only its five overridden properties and no extra fields.
 */
package app.calratra.android.data.pdp.model.collector

/**
 * Two instances are equal whenever all five strings match.
 */
data class SliderDetailDTO(
    override val sourcePage: String,
    override val version: String,
    override val userAgent: String,
    override val fcmToken: String,
    override val playerAction: String
): UserTrackerDetailDTO

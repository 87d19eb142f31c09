package app.calratra.android.data.pdp.model.collector

/**
 * Same shape as LorsaLiaDetailDTO; only the type name tells them apart.
 */
data class PDPDetailDTO(
    val sourceId: String,
    override val sourcePage: String,
    override val version: String,
    override val userAgent: String,
    override val fcmToken: String,
    override val playerAction: String,
) : UserTrackerDetailDTO

package related2

import api.ApiUrls
import app.bridge.TaggedAdapter
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.toMediaContentItem
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.subscription.plan.ApiResponseMapperKt
import datasource.CombinedSource
import app.calratra.android.data.pdp.model.collector.resume.LastestLogDTO
import app.calratra.android.data.pdp.model.collector.tracker.TrackerBodyDTO
import app.calratra.android.data.pdp.model.collector.view.ViewDTO
import app.calratra.android.domain.pdp.model.tracker.LastestLog
import app.calratra.android.data.pdp.model.related.RelatedDTO
import app.calratra.android.domain.pdp.model.related.Related
import shared.CompositeSource

/**
 * Kind hub over the CMS adapter: kind 0 is the content page's repository (one content by id and
 * its related list), 1 resolves the content a navigation key names, 2 loads a series by its id.
 */
class PdpRepository(private val adapter: TaggedAdapter, val kind: Int) {

    /**
     * Builds a new CombinedSource on each access. It throws ClassCastException unless the target
     * is a CompositeSource whose source is ApiUrls.
     */
    private val source: CombinedSource
        get() = (adapter.target as CompositeSource).let { CombinedSource(it.client, it.source as ApiUrls) }

    /** The content [id] (kinds 0 and 2), or the content the navigation key [id] names (kind 1). */
    suspend operator fun invoke(id: String): ApiResponse<MediaContentItem> =
        ApiResponseMapperKt.transform(source.getContent(id), null) { it.toMediaContentItem() }

    /** Counts a view of the content [id] of [type] ("video" or "audio") on the collector. */
    suspend fun postView(id: String, type: String): ApiResponse<Any?> = source.postView(id, type, ViewDTO(null, null))

    /** Logs how far the content [id] has been played: [positionMs] of [durationMs], [isLast] at its end. */
    suspend fun postWatchLog(id: String, positionMs: Long, durationMs: Long, isLast: Boolean): ApiResponse<Any?> =
        source.postWatchLog(id, TrackerBodyDTO(if (durationMs > 0) (positionMs * 100 / durationMs).toInt() else 0,
            positionMs.toString(), null, isLast, null, 1f))

    /** An ad's watch log before the content [id]: its [position] of [duration] (seconds), [isLast] at its end. */
    suspend fun logAdProgress(adId: String, adUrl: String, adPlacement: String, position: Float, duration: Float, isLast: Boolean,
                              contentType: String, id: String, title: String, searchQuery: String, searchId: String, label: String,
                              videoTrack: Any?): ApiResponse<Any?> =
        source.postAdLog(id, TrackerBodyDTO(if (duration > 0) (position * 100 / duration).toInt() else 0,
            (position * 1000).toLong().toString(), null, isLast, null, 1f))

    /** The user's latest watch log of [id]; a content never played has none (empty id, viewed before false). */
    suspend fun getLatestLog(id: String): ApiResponse<LastestLog> = ApiResponseMapperKt.transform(source.getLatestLog(id), null) {
        // The body may be null for a content never played, and then every field falls back.
        val log: LastestLogDTO? = it
        // Viewed before is true only when the log has an object id; missing milliseconds read as
        // 0.
        LastestLog(log?.objectId.orEmpty(), (log?.milliseconds ?: 0).toLong(), log?.objectId != null)
    }

    /** A page of the contents related to [id] ([limit] from [offset], the server's defaults when null), mapped by RelatedMapper. */
    suspend fun getRelatedContent(id: String, limit: Int? = null, offset: Int? = null): ApiResponse<Related> =
        ApiResponseMapperKt.transform<RelatedDTO, Related>(source.getRelatedContents(id, limit, offset), null, RelatedMapper(2, null))
}

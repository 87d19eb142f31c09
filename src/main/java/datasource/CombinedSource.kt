package datasource

import api.ApiUrls
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.character.model.CharactersDTO
import app.calratra.android.data.character.model.LorsaLiaDTO
import app.calratra.android.data.pdp.model.related.RelatedDTO
import app.calratra.android.data.common.model.ContentItemDTO
import clock.Clock
import app.bridge.TaggedAdapter
import app.calratra.android.domain.profile.model.ProfileModel
import app.calratra.android.domain.profile.model.ProfileWithConfigModel
import profile.ProfileLoader
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.calratra.android.data.pdp.model.collector.resume.LastestLogDTO
import app.calratra.android.data.pdp.model.collector.tracker.TrackerBodyDTO
import app.calratra.android.data.pdp.model.collector.view.ViewDTO
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

/**
 * The CMS remote source: home slides, the characters and a character's contents, each page cut by
 * limit and offset. Built with [ApiUrls] or with a [Clock] of kind 16 that gives them. Kind 5 is the
 * profile repository: the profile from a [ProfileLoader], its update through a [TaggedAdapter].
 */
class CombinedSource(val kind: Int, private val source: Any?, private val other: Any?) {
    /**
     * Kind 0: source is the HttpClient, and urls is either an ApiUrls or a Clock that gives one.
     */
    constructor(client: HttpClient, urls: Any) : this(0, client, urls)

    /**
     * Cast on each access; any source other than an HttpClient, such as kind 5's ProfileLoader,
     * throws ClassCastException here.
     */
    private val client: HttpClient get() = source as HttpClient
    /**
     * Resolved once, on first use: a Clock's urls, otherwise other itself must be an ApiUrls.
     */
    private val urls: ApiUrls by lazy { if (other is Clock) other.urls else other as ApiUrls }

    /** Kind 5: the signed-in user's profile with the configured age range. */
    suspend fun getProfile(): ApiResponse<ProfileWithConfigModel> = (source as ProfileLoader).loadProfile()

    /** Kind 5. */
    suspend fun updateProfile(fullName: String, age: Int, gender: String): ApiResponse<ProfileModel> =
        (other as TaggedAdapter).updateProfile(fullName, age, gender)

    suspend fun getSliderItems(): ApiResponse<List<ContentItemDTO>> = call { client.get(urls.getSliderUrl()) }

    /**
     * limit and offset are always sent, zero included.
     */
    suspend fun getCharacters(limit: Int, offset: Int): ApiResponse<CharactersDTO> = call {
        client.get(urls.getCharacterTagsBaseUrl()) { parameter("limit", limit); parameter("offset", offset) }
    }

    suspend fun getCharacterContents(characterId: String, limit: Int, offset: Int): ApiResponse<LorsaLiaDTO> = call {
        client.get(urls.getCharacterTagsUrl(characterId)) { parameter("limit", limit); parameter("offset", offset) }
    }

    /** One content by its public id. */
    suspend fun getContent(id: String): ApiResponse<ContentItemDTO> = call { client.get(urls.getContentUrl(id)) }

    /** The contents related to [id], [limit] from [offset] (the server's defaults when null). */
    suspend fun getRelatedContents(id: String, limit: Int?, offset: Int?): ApiResponse<RelatedDTO> = call {
        // A null limit or offset leaves that parameter out so the server's default applies; the
        // content kind and media type are fixed.
        client.get(urls.getRelatedContentsUrl("content", id, "video")) { limit?.let { parameter("limit", it) }; offset?.let { parameter("offset", it) } }
    }

    /** Counts a [type] ("like" or "dislike") of the content [id]. */
    suspend fun postLike(id: String, type: String): ApiResponse<ContentItemDTO> = call { client.post(urls.getLikeUrl(id, type)) }

    /** Counts a view of the content [id] (of [type], "video" or "audio") on the collector. */
    suspend fun postView(id: String, type: String, body: ViewDTO): ApiResponse<Any?> = call {
        // The JSON content type decides how setBody encodes the DTO; the two collector logs below
        // do the same.
        client.post(urls.getViewUrl(id, type)) { contentType(ContentType.Application.Json); setBody(body) }
    }

    /** The watch log of the content [id]: how far it has been played (the collector's stream log). */
    suspend fun postWatchLog(id: String, body: TrackerBodyDTO): ApiResponse<Any?> = call {
        // Same collector endpoint as the ads log, told apart only by the "stream" segment.
        client.post(urls.getCollectorEndpointUrl(id, "stream")) { contentType(ContentType.Application.Json); setBody(body) }
    }

    /** An ad's watch log before the content [id] (the collector's ads log). */
    suspend fun postAdLog(id: String, body: TrackerBodyDTO): ApiResponse<Any?> = call {
        // The "ads" segment sends this to the ads log instead of the stream log.
        client.post(urls.getCollectorEndpointUrl(id, "ads")) { contentType(ContentType.Application.Json); setBody(body) }
    }

    /** The user's latest watch log of the content [id] (where to resume). */
    suspend fun getLatestLog(id: String): ApiResponse<LastestLogDTO> = call { client.get(urls.getLatestLogStreamUrl(id)) }

    /**
     * Inline and reified so body() knows the payload type at run time; HTTP and parsing failures
     * come back as ApiResponse.Error.
     */
    private suspend inline fun <reified T> call(request: () -> HttpResponse): ApiResponse<T> = try {
        val response = request()
        if (response.status.isSuccess()) {
            // A success body is an envelope: the payload comes from its data and the server's
            // message is kept.
            val base = response.body<ApiResponse.Base<T>>()
            ApiResponse.Success(base.data, base.message)
        } else {
            // A non-2xx status keeps its description and number, e.g. 404 with "Not Found".
            ApiResponse.Error(message = response.status.description, code = response.status.value)
        }
    } catch (e: ResponseException) {
        // The client's validator throws on 4xx/5xx; the status is kept as the error's code.
        ApiResponse.Error(message = e.response.status.description, code = e.response.status.value)
    } catch (e: Exception) {
        // Any other failure has no status code; a null exception message becomes empty.
        ApiResponse.Error(message = e.message.orEmpty())
    }
}

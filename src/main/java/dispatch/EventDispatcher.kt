package dispatch

import android.content.Context
import android.provider.Settings
import api.ApiUrls
import app.config.ConfigSync
import interpreter.Interpreter
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.profile.remote.model.ProfileConfigDTO
import app.calratra.android.data.profile.remote.model.ProfileDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * The profile endpoints: the signed-in user's profile, its update, and the profile rules (ages, genders).
 * Kind 25 is the start-up chain instead: config and version sync, anonymous token, plan state.
 */
class EventDispatcher {
    private lateinit var client: HttpClient
    private lateinit var urls: ApiUrls
    val kind: Int
    private var steps: Interpreter? = null
    private var preloader: Any? = null

    constructor(client: HttpClient, urls: ApiUrls) {
        this.client = client
        this.urls = urls
        kind = 0
    }

    constructor(kind: Int, steps: Interpreter, preloader: Any?) {
        this.kind = kind
        this.steps = steps
        this.preloader = preloader
    }

    /** Kind 25: the context and config sync of the preloading part. */
    val context: Context? get() = (preloader as? StartupSource)?.context
    val configSync: ConfigSync? get() = (preloader as? StartupSource)?.configSync

    /** Kind 25: the account step (anonymous token for this install, plan state). */
    suspend fun initialize() {
        val id = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }.orEmpty()
        steps?.start(id.hashCode().toLong())
    }

    suspend fun getProfile(): ApiResponse<ProfileDTO> = call { client.get(urls.getProfileUrl()) }

    suspend fun getProfileConfig(): ApiResponse<ProfileConfigDTO> = call { client.get(urls.getConfigUrl()) }

    /** Sends only the edited fields; the server checks them against its rules and returns the saved profile. */
    suspend fun updateProfile(fullName: String, age: Int, gender: String): ApiResponse<ProfileDTO> = call {
        client.patch(urls.getProfileUrl()) {
            contentType(ContentType.Application.Json)
            setBody(mapOf("full_name" to fullName, "age" to age, "gender" to gender))
        }
    }

    // An error carries the HTTP status as code, and the reply's own message (e.g. "age out of range") when
    // its body can still be read after the status check threw, else the status text.
    private suspend inline fun <reified T> call(request: () -> HttpResponse): ApiResponse<T> = try {
        val response = request()
        if (response.status.isSuccess()) {
            val base = response.body<ApiResponse.Base<T>>()
            ApiResponse.Success(base.data, base.message)
        } else {
            error(response)
        }
    } catch (e: ResponseException) {
        error(e.response)
    } catch (e: Exception) {
        ApiResponse.Error(message = e.message.orEmpty())
    }

    private suspend fun <T> error(response: HttpResponse): ApiResponse<T> {
        val message = runCatching { response.body<ApiResponse.Base<Any?>>().message }.getOrNull()
        return ApiResponse.Error(message = message ?: response.status.description, code = response.status.value)
    }
}

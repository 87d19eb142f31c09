package dispatch

import android.content.Context
import android.provider.Settings
import api.ApiUrls
import app.config.ConfigSync
import interpreter.Interpreter
import auth.AuthSessionManager
import v4.MediaPreloader
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.common.network.envelopeCall
import app.calratra.android.data.profile.remote.model.ProfileConfigDTO
import app.calratra.android.data.profile.remote.model.ProfileDTO
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * The profile endpoints: the signed-in user's profile, its update, and the profile rules (ages, genders).
 * Kind 25 is the start-up chain instead: config and version sync, anonymous token, plan state.
 */
class EventDispatcher {
    /**
     * Set only by the client constructor; on a kind 25 instance the profile calls throw on these.
     */
    private lateinit var client: HttpClient
    private lateinit var urls: ApiUrls
    val kind: Int
    /**
     * Null unless built with the kind constructor, so initialize does nothing on kind 0.
     */
    private var steps: Interpreter? = null
    /** Kind 25: the start-up's preloading part. */
    lateinit var preloader: MediaPreloader
        private set

    /**
     * Kind 0: only the profile endpoints work; steps stay null and preloader unset.
     */
    constructor(client: HttpClient, urls: ApiUrls) {
        this.client = client
        this.urls = urls
        kind = 0
    }

    constructor(kind: Int, steps: Interpreter, preloader: MediaPreloader) {
        this.kind = kind
        this.steps = steps
        this.preloader = preloader
    }

    /** Kind 25: the context and config sync of the preloading part. */
    val context: Context? get() = if (::preloader.isInitialized) preloader.context else null
    /**
     * Null without a preloader, which leaves deviceId without an ANDROID_ID.
     */
    val configSync: ConfigSync? get() = if (::preloader.isInitialized) preloader.configSync else null

    /** Kind 25: where the anonymous token comes from ([fetchToken]). */
    val tokenRepository: EventDispatcher get() = this

    /** Kind 25: the account step (anonymous token for this install, plan state). */
    suspend fun initialize() {
        steps?.start(deviceId())
    }

    /** Kind 25: an anonymous session for this install, without the plan step. */
    suspend fun fetchToken(): ApiResponse<*> = (steps!!.first as AuthSessionManager).fetchAnonymousToken(deviceId())

    /**
     * The ANDROID_ID's string hash widened to Long, so it stays in Int range; with no context or
     * no id every install gets the same value.
     */
    private fun deviceId(): Long =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }.orEmpty().hashCode().toLong()

    suspend fun getProfile(): ApiResponse<ProfileDTO> = envelopeCall { client.get(urls.getProfileUrl()) }

    suspend fun getProfileConfig(): ApiResponse<ProfileConfigDTO> = envelopeCall { client.get(urls.getConfigUrl()) }

    /** Sends only the edited fields; the server checks them against its rules and returns the saved profile. */
    suspend fun updateProfile(fullName: String, age: Int, gender: String): ApiResponse<ProfileDTO> = envelopeCall {
        // The map always holds all three fields, under the server's snake_case keys.
        client.patch(urls.getProfileUrl()) {
            contentType(ContentType.Application.Json)
            setBody(mapOf("full_name" to fullName, "age" to age, "gender" to gender))
        }
    }
}

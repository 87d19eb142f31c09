package shared

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.common.network.envelopeCall
import app.calratra.android.data.ai.remote.model.ChatRequestAiDTO
import app.calratra.android.data.ai.remote.model.ChatRequestAiResultDTO
import app.calratra.android.data.authentication.remote.model.RegisterBodyDTO
import app.calratra.android.data.authentication.remote.model.RequestOtpCodeBodyDTO
import binding.SessionBinding
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.io.File
import kotlinx.coroutines.withTimeoutOrNull
import remote.AuthApi
import support.LocalConfigRepository

/**
 * The shared client paired with a source. With a [SessionBinding] it is the sign-in API: each call
 * reads its URL from the binding and maps the envelope to an [ApiResponse], never throwing. With a
 * [LocalConfigRepository] it is the chat API. Built with a kind it joins two sources, kind 3 being
 * the AI config source: the chat API first, the local AI config store second.
 */
class CompositeSource private constructor(
    private val httpClient: HttpClient?,
    val source: Any?,
    val kind: Int,
    val second: Any?,
) : AuthApi {

    /**
     * Kind -1: the client with one source; the source's type decides sign-in API or chat API.
     */
    constructor(client: HttpClient, source: Any?) : this(client, source, -1, null)

    /**
     * Kind -2. The flag only selects this constructor; its value is ignored.
     */
    constructor(client: HttpClient, source: Any?, flag: Byte) : this(client, source, -2, null)

    /**
     * Built without a client, so reading client throws NullPointerException.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(null, first, kind, second)

    val client: HttpClient get() = httpClient!!

    /** The chat API of an AI config source. */
    val api: CompositeSource get() = source as CompositeSource

    /** The local store of an AI config source. */
    val repository: Any? get() = second

    /**
     * Throws ClassCastException unless the source is a LocalConfigRepository.
     */
    private val chatUrls: LocalConfigRepository get() = source as LocalConfigRepository

    /** Sends a typed question; the answer is fetched later with [checkResult]. */
    suspend fun uploadText(text: String, uploadTimeOutMs: Long, space: String, threadId: String): ApiResponse<ChatRequestAiDTO> = callWithin(uploadTimeOutMs) {
        client.post(chatUrls.getChatBaseUrl()) {
            contentType(ContentType.Application.Json)
            // The JSON body carries text, space and thread_id.
            setBody(mapOf("text" to text, "space" to space, "thread_id" to threadId))
        }
    }

    /** Sends a recorded question as a file. */
    suspend fun uploadAudio(file: File, uploadTimeOutMs: Long, space: String, threadId: String): ApiResponse<ChatRequestAiDTO> = callWithin(uploadTimeOutMs) {
        client.post(chatUrls.getChatBaseUrl()) {
            setBody(MultiPartFormDataContent(formData {
                append("space", space)
                append("thread_id", threadId)
                // The whole file is read into memory. The part's filename is the file's own name.
                append("audio", file.readBytes(), Headers.build { append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"") })
            }))
        }
    }

    /** Reads the state of a request: pending until the answer is ready. */
    suspend fun checkResult(requestId: String, conversationId: String?, space: String?, answerTypes: List<String>): ApiResponse<ChatRequestAiResultDTO> = envelopeCall {
        client.get(chatUrls.getChatResultUrl(requestId, conversationId)) {
            // A null value adds no parameter, so a null space is left out.
            parameter("space", space)
            // Joined with commas, e.g. ["text", "audio"] becomes "text,audio"; an empty list sends
            // an empty value.
            parameter("answer_types", answerTypes.joinToString(","))
        }
    }

    /** Stops a request that is still being answered. */
    suspend fun cancel(requestId: String): ApiResponse<Any?> = envelopeCall { client.post(chatUrls.getCancelChatUrl(requestId)) }

    /** A request not answered within [timeoutMs] ends as a 408 error. */
    private suspend inline fun <reified T> callWithin(timeoutMs: Long, crossinline request: suspend () -> HttpResponse): ApiResponse<T> {
        // The timeout covers the whole call, reading the envelope included. envelopeCall returns a
        // value, so null here means only a timeout.
        val result = withTimeoutOrNull(timeoutMs) { envelopeCall<T> { request() } }
        return result ?: ApiResponse.Error(message = "Request timed out", code = 408)
    }

    /**
     * Throws ClassCastException unless the source is a SessionBinding.
     */
    private val urls get() = (source as SessionBinding).urls

    override suspend fun anonymousToken(deviceId: Long) = envelopeCall<app.calratra.android.data.common.model.TokenDTO> {
        // device_id goes in the query string even though this is a POST.
        client.post(urls.getAnonymousTokenUrl()) { parameter("device_id", deviceId) }
    }

    override suspend fun requestOtpCode(phoneNumber: String, hashString: String) =
        envelopeCall<app.calratra.android.data.authentication.remote.model.RequestOtpCodeDTO> {
            client.post(urls.getRequestOtpUrl()) {
                contentType(ContentType.Application.Json)
                setBody(RequestOtpCodeBodyDTO(phoneNumber, hashString))
            }
        }

    override suspend fun register(phoneNumber: String, otpCode: String) =
        envelopeCall<app.calratra.android.data.authentication.remote.model.RegisterDTO> {
            client.post(urls.getRegisterUrl()) {
                contentType(ContentType.Application.Json)
                setBody(RegisterBodyDTO(phoneNumber, otpCode))
            }
        }

    /**
     * The body is read as a plain string.
     */
    override suspend fun privacyPolicy() = envelopeCall<String> { client.get(urls.getPrivacyPolicyUrl()) }
}

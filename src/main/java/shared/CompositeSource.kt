package shared

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.ai.remote.model.ChatRequestAiDTO
import app.calratra.android.data.ai.remote.model.ChatRequestAiResultDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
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
import io.ktor.http.isSuccess
import support.LocalConfigRepository
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A source made of two parts. Built from a client and a target it is a remote source (with a
 * [LocalConfigRepository] target: the chat API); built with a kind it joins two sources, kind 3
 * being the AI config source: the chat API first, the local AI config store second.
 */
class CompositeSource {
    val kind: Int
    val client: HttpClient?
    val first: Any?
    val second: Any?

    constructor(client: HttpClient, target: Any?) {
        kind = -1
        this.client = client
        first = target
        second = null
    }

    constructor(client: HttpClient, target: Any?, flag: Byte) {
        kind = -2
        this.client = client
        first = target
        second = null
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        client = null
        this.first = first
        this.second = second
    }

    /** The chat API of an AI config source. */
    val api: CompositeSource get() = first as CompositeSource

    /** The local store of an AI config source. */
    val repository: Any? get() = second

    private val urls: LocalConfigRepository get() = first as LocalConfigRepository

    /** Sends a typed question; the answer is fetched later with [checkResult]. */
    suspend fun uploadText(text: String, uploadTimeOutMs: Long, space: String, threadId: String): ApiResponse<ChatRequestAiDTO> = call(uploadTimeOutMs) {
        client!!.post(urls.getChatBaseUrl()) {
            contentType(ContentType.Application.Json)
            setBody(mapOf("text" to text, "space" to space, "thread_id" to threadId))
        }
    }

    /** Sends a recorded question as a file. */
    suspend fun uploadAudio(file: File, uploadTimeOutMs: Long, space: String, threadId: String): ApiResponse<ChatRequestAiDTO> = call(uploadTimeOutMs) {
        client!!.post(urls.getChatBaseUrl()) {
            setBody(MultiPartFormDataContent(formData {
                append("space", space)
                append("thread_id", threadId)
                append("audio", file.readBytes(), Headers.build { append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"") })
            }))
        }
    }

    /** Reads the state of a request: pending until the answer is ready. */
    suspend fun checkResult(requestId: String, conversationId: String?, space: String?, answerTypes: List<String>): ApiResponse<ChatRequestAiResultDTO> = call {
        client!!.get(urls.getChatResultUrl(requestId, conversationId)) {
            parameter("space", space)
            parameter("answer_types", answerTypes.joinToString(","))
        }
    }

    /** Stops a request that is still being answered. */
    suspend fun cancel(requestId: String): ApiResponse<Any?> = call { client!!.post(urls.getCancelChatUrl(requestId)) }

    /** A request not answered within [timeoutMs] ends as a 408 error. */
    private suspend inline fun <reified T> call(timeoutMs: Long = Long.MAX_VALUE, crossinline request: suspend () -> HttpResponse): ApiResponse<T> = try {
        val response = withTimeoutOrNull(timeoutMs) { request() }
        if (response == null) {
            ApiResponse.Error(message = "Request timed out", code = 408)
        } else if (response.status.isSuccess()) {
            val base = response.body<ApiResponse.Base<T>>()
            ApiResponse.Success(base.data, base.message)
        } else {
            ApiResponse.Error(message = response.status.description, code = response.status.value)
        }
    } catch (e: ResponseException) {
        // The client's status validator throws on 4xx/5xx; the status is kept (402: no requests left).
        ApiResponse.Error(message = e.response.status.description, code = e.response.status.value)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        ApiResponse.Error(message = e.message.orEmpty())
    }
}

/*
 * Fetches four pieces of backend configuration through the injected Ktor client and turns every
 * outcome into an ApiResponse value. Each fetch method takes the same path: it requests a fixed
 * endpoint, rejects a reply that is not JSON, decodes the ApiResponse.Base envelope, and maps the
 * HTTP status to Success or Error. Failures are sorted by catch order. 4xx and 5xx exceptions keep
 * their status code and any server message, IOException gets a fixed message with code 0, and
 * anything else falls to Throwable with no code. The methods share only the client and need no
 * call order.
 */
package app.flow.state

import errors.ErrorMapper
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.assistance.remote.model.AssistanceStateConfigDTO
import app.calratra.android.data.common.model.ConfigDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Holds no state besides the client, so each fetch call is independent of the others.
 */
class ConfigRemoteDataSource(
    private val client: HttpClient
) {

    constructor(client: HttpClient, errorMapper: ErrorMapper) : this(client)

    /**
     * Example: a 200 JSON reply yields Success with the envelope's data. A 404 JSON reply that the
     * client returns instead of throwing yields Error with the server's message and code 404.
     */
    suspend fun fetchConfig(): ApiResponse<ConfigDTO> {
        return try {
            val response = client.request(
                "https://backend.example/api/v1/version/get_version/?device_type=android&version=v1.1.63"
            )
            // Anything other than a JSON body is reported as an unexpected error.
            val contentType = response.contentType()
            // A missing Content-Type header counts as non-JSON. The pattern has no parameters, so
            // a reply of application/json; charset=utf-8 still matches.
            if (contentType == null || !contentType.match(ContentType.Application.Json)) {
                // The early return skips body decoding, so a non-JSON page never reaches the
                // deserializer, but its status code is still reported.
                return ApiResponse.Error(
                    message = "خطا پیشبینی نشده",
                    code = response.status.value
                )
            }

            // The envelope is decoded before the status is checked because both branches need it:
            // Success reads data and Error reads message.
            val resp = response.body<ApiResponse.Base<ConfigDTO>>()
            val status = response.status
            // isSuccess is true only for 200 through 299, so a 3xx status that gets here becomes
            // an Error.
            when (status.isSuccess()) {
                // If data is null, this cast throws, and the Throwable catch turns that into an
                // Error with no code.
                true -> ApiResponse.Success(data = resp.data as ConfigDTO)
                false -> ApiResponse.Error(
                    message = resp.message ?: "خطا پیشبینی نشده",
                    code = status.value
                )
            }
        } catch (exception: ClientRequestException) {
            // ClientRequestException is the Ktor type for 4xx replies. The code is read first, so
            // it survives even if the body cannot be parsed.
            val code = exception.response.status.value
            // runCatching keeps a body that fails to decode from escaping to the Throwable catch.
            // A failed decode gives null here, which leads to an empty message.
            val errorBody = runCatching {
                exception.response.body<ApiResponse.Base<ApiResponse.Base<ConfigDTO>>>()
            }.getOrNull()
            ApiResponse.Error(
                message = errorBody?.message ?: "",
                code = code
            )
        } catch (exception: ServerResponseException) {
            // ServerResponseException is the Ktor type for 5xx replies and is handled the same way
            // as the 4xx case.
            val code = exception.response.status.value
            val errorBody = runCatching {
                exception.response.body<ApiResponse.Base<ApiResponse.Base<ConfigDTO>>>()
            }.getOrNull()
            ApiResponse.Error(
                message = errorBody?.message ?: "",
                code = code
            )
        } catch (e: IOException) {
            // Code 0 marks a transport failure that has no HTTP status, so callers can tell it
            // apart from any real status code.
            ApiResponse.Error(
                message = "خطا در شبکه",
                code = 0
            )
        } catch (exception: Throwable) {
            // No code argument is passed, so whatever default ApiResponse.Error defines applies.
            // This branch also receives any failed cast from the success path.
            ApiResponse.Error(
                message = "خطا پیشبینی نشده"
            )
        }
    }

    /**
     * Follows the same path as fetchConfig, with the envelope's data read as a list of strings. A
     * 200 reply with an empty list is a Success with an empty list, not an Error.
     */
    suspend fun fetchHelloScreen(): ApiResponse<List<String>> {
        return try {
            val response = client.request("https://backend.example/api/v2/config/hello-screen/")
            val contentType = response.contentType()
            if (contentType == null || !contentType.match(ContentType.Application.Json)) {
                return ApiResponse.Error(
                    message = "خطا پیشبینی نشده",
                    code = response.status.value
                )
            }

            val resp = response.body<ApiResponse.Base<List<String>>>()
            val status = response.status
            when (status.isSuccess()) {
                // The cast checks only that data is a List, because the element type is erased at
                // runtime.
                true -> ApiResponse.Success(data = resp.data as List<String>)
                false -> ApiResponse.Error(
                    message = resp.message ?: "خطا پیشبینی نشده",
                    code = status.value
                )
            }
        } catch (exception: ClientRequestException) {
            val code = exception.response.status.value
            val errorBody = runCatching {
                // A failed decode of the 4xx body leaves the message empty while the status code
                // is kept.
                exception.response.body<ApiResponse.Base<ApiResponse.Base<List<String>>>>()
            }.getOrNull()
            ApiResponse.Error(
                message = errorBody?.message ?: "",
                code = code
            )
        } catch (exception: ServerResponseException) {
            val code = exception.response.status.value
            val errorBody = runCatching {
                exception.response.body<ApiResponse.Base<ApiResponse.Base<List<String>>>>()
            }.getOrNull()
            ApiResponse.Error(
                message = errorBody?.message ?: "",
                code = code
            )
        } catch (e: IOException) {
            ApiResponse.Error(
                message = "خطا در شبکه",
                code = 0
            )
        } catch (exception: Throwable) {
            ApiResponse.Error(
                message = "خطا پیشبینی نشده"
            )
        }
    }

    /**
     * Follows the same path as fetchConfig, with the envelope's data returned as one String.
     */
    suspend fun fetchPrivacyPolicy(): ApiResponse<String> {
        return try {
            val response = client.request("https://backend.example/api/v2/help-and-support/privacy-policy/")
            val contentType = response.contentType()
            if (contentType == null || !contentType.match(ContentType.Application.Json)) {
                return ApiResponse.Error(
                    message = "خطا پیشبینی نشده",
                    code = response.status.value
                )
            }

            val resp = response.body<ApiResponse.Base<String>>()
            val status = response.status
            when (status.isSuccess()) {
                // A JSON reply whose data is null makes this cast throw, so the caller gets the
                // Throwable branch's Error instead of an empty Success.
                true -> ApiResponse.Success(data = resp.data as String)
                false -> ApiResponse.Error(
                    message = resp.message ?: "خطا پیشبینی نشده",
                    code = status.value
                )
            }
        } catch (exception: ClientRequestException) {
            val code = exception.response.status.value
            val errorBody = runCatching {
                exception.response.body<ApiResponse.Base<ApiResponse.Base<String>>>()
            }.getOrNull()
            ApiResponse.Error(
                message = errorBody?.message ?: "",
                code = code
            )
        } catch (exception: ServerResponseException) {
            val code = exception.response.status.value
            // As in the other methods, a 5xx body that fails to decode gives an empty message
            // instead of the fixed fallback.
            val errorBody = runCatching {
                exception.response.body<ApiResponse.Base<ApiResponse.Base<String>>>()
            }.getOrNull()
            ApiResponse.Error(
                message = errorBody?.message ?: "",
                code = code
            )
        } catch (e: IOException) {
            ApiResponse.Error(
                message = "خطا در شبکه",
                code = 0
            )
        } catch (exception: Throwable) {
            ApiResponse.Error(
                message = "خطا پیشبینی نشده",
            )
        }
    }

    /**
     * Follows the same path as fetchConfig for the assistance state configuration, decoded as
     * AssistanceStateConfigDTO.
     */
    suspend fun fetchAssistanceStateConfig(): ApiResponse<AssistanceStateConfigDTO> {
        return try {
            val response = client.request("https://backend.example/api/v2/config/?version=v2")
            val contentType = response.contentType()
            if (contentType == null || !contentType.match(ContentType.Application.Json)) {
                return ApiResponse.Error(
                    message = "خطا پیشبینی نشده",
                    code = response.status.value
                )
            }

            val resp = response.body<ApiResponse.Base<AssistanceStateConfigDTO>>()
            val status = response.status
            when (status.isSuccess()) {
                // The status decides Success or Error. A 2xx reply whose data is missing still
                // throws here and ends in the Throwable catch.
                true -> ApiResponse.Success(data = resp.data as AssistanceStateConfigDTO)
                false -> ApiResponse.Error(
                    message = resp.message ?: "خطا پیشبینی نشده",
                    code = status.value
                )
            }
        } catch (exception: ClientRequestException) {
            val code = exception.response.status.value
            val errorBody =
                runCatching {
                    exception.response.body<ApiResponse.Base<ApiResponse.Base<AssistanceStateConfigDTO>>>()
                }.getOrNull()
            ApiResponse.Error(
                message = errorBody?.message ?: "",
                code = code
            )
        } catch (exception: ServerResponseException) {
            val code = exception.response.status.value
            val errorBody =
                runCatching {
                    exception.response.body<ApiResponse.Base<ApiResponse.Base<AssistanceStateConfigDTO>>>()
                }.getOrNull()
            ApiResponse.Error(
                message = errorBody?.message ?: "",
                code = code
            )
        } catch (e: IOException) {
            // The same code 0 as in the other methods, so one check on the code covers transport
            // failures from all four fetches.
            ApiResponse.Error(
                message = "خطا در شبکه",
                code = 0
            )
        } catch (exception: Throwable) {
            // This is the last catch, so it receives every other exception, including decoding
            // errors from the success path.
            ApiResponse.Error(
                message = "خطا پیشبینی نشده"
            )
        }
    }
}

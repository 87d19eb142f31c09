/*
 * Uploads the file with the current space key and stored thread id, passing empty strings where
 * either is missing.
 */
package app.assistant

import java.io.File

internal class UploadFileContinuation(
    private val owner: AssistantViewModel,
    private val file: File
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val threadId = owner.state.value.value?.threadId
        return owner.repository.uploadFile(file, owner.getAppSpace()?.key.orEmpty(), threadId.orEmpty())
    }
}

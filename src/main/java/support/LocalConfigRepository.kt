package support

import app.calratra.android.data.config.local.model.LocalConfigDTO
import session.UserSessionRepository

/**
 * Builds CMS-based URLs for chat operations (result fetch, cancel, base endpoint)
 * from the [LocalConfigDTO] provided by [configSource].
 */
class LocalConfigRepository(val configSource: UserSessionRepository<LocalConfigDTO>) {

    /** Builds `{cmsUrl}api/v1/contents/chat/result/{chatId}/{conversationId}/`; the conversation part is left out when empty. */
    suspend fun getChatResultUrl(chatId: String?, chatConversationId: String?): String {
        // cmsUrl is joined with no separator, so it must end with a slash. A null chatId appears
        // as "null" in the path. For example, chatId "42" and conversation "7" give
        // ".../chat/result/42/7/".
        val url = "${configSource.getFirstSession().cmsUrl}api/v1/contents/chat/result/$chatId/"
        return if (!chatConversationId.isNullOrEmpty()) "$url$chatConversationId/" else url
    }

    /** Builds `{cmsUrl}api/v1/contents/chat/cancel/{chatId}/`. */
    suspend fun getCancelChatUrl(chatId: String?): String =
        "${configSource.getFirstSession().cmsUrl}api/v1/contents/chat/cancel/$chatId/"

    /** Builds `{cmsUrl}api/v1/contents/chat/`. */
    suspend fun getChatBaseUrl(): String =
        "${configSource.getFirstSession().cmsUrl}api/v1/contents/chat/"
}

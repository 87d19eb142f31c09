package flow

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.assistance.remote.model.AssistanceStateConfigDTO
import app.config.ConfigSync
import app.calratra.android.data.profile.remote.model.ProfileConfigDTO
import app.calratra.android.domain.common.model.model.PlansQuestions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** Where the profile rules come from (the profile endpoints, or an adapter wrapping them). */
interface ProfileConfigSource {
    /**
     * Called on every plansQuestions call; nothing here caches the result.
     */
    suspend fun profileConfig(): ApiResponse<ProfileConfigDTO>
}

/**
 * Kind hub over [source]: 4 gives the pricing page's FAQ, the plans questions of the profile
 * config read through a [ProfileConfigSource]. Kind 1 reads the assistance config (states, spaces,
 * wave forms) through the [ConfigSync]'s remote source; kind 29, over a kind 1, gives its space keys.
 */
class FlowMapper(val source: Any?, val kind: Int) {

    /** Kind 4: the questions with both a question and an answer; none when the config can't be read. */
    suspend fun plansQuestions(): ImmutableList<PlansQuestions> {
        // A source that isn't a ProfileConfigSource throws ClassCastException; any response other
        // than Success gives an empty list instead of an exception.
        val config = (source as ProfileConfigSource).profileConfig() as? ApiResponse.Success ?: return persistentListOf()
        // Questions missing either field are dropped rather than shown blank; a missing list gives
        // no questions.
        return config.data?.plansQuestionsDTO.orEmpty().mapNotNull { q ->
            PlansQuestions(q.question ?: return@mapNotNull null, q.answer ?: return@mapNotNull null)
        }.toImmutableList()
    }

    /** Kind 1: the remote assistance config; null when it can't be fetched. */
    suspend fun assistanceConfig(): AssistanceStateConfigDTO? =
        ((source as ConfigSync).remoteSource.fetchAssistanceStateConfig() as? ApiResponse.Success)?.data

    /** Kind 29: the keys of the configured spaces. */
    suspend fun spaceKeys(): List<String> = (source as FlowMapper).assistanceConfig()?.spaces.orEmpty().mapNotNull { it.key }
}

package flow

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.profile.remote.model.ProfileConfigDTO
import app.calratra.android.domain.common.model.model.PlansQuestions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** Where the profile rules come from (the profile endpoints, or an adapter wrapping them). */
interface ProfileConfigSource {
    suspend fun profileConfig(): ApiResponse<ProfileConfigDTO>
}

/**
 * Kind hub over [source]: 4 gives the pricing page's FAQ, the plans questions of the profile
 * config read through a [ProfileConfigSource].
 */
class FlowMapper(val source: Any?, val kind: Int) {

    /** Kind 4: the questions with both a question and an answer; none when the config can't be read. */
    suspend fun plansQuestions(): ImmutableList<PlansQuestions> {
        val config = (source as ProfileConfigSource).profileConfig() as? ApiResponse.Success ?: return persistentListOf()
        return config.data?.plansQuestionsDTO.orEmpty().mapNotNull { q ->
            PlansQuestions(q.question ?: return@mapNotNull null, q.answer ?: return@mapNotNull null)
        }.toImmutableList()
    }
}

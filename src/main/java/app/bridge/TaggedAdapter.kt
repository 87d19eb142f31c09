package app.bridge

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.character.model.Characters
import app.calratra.android.domain.common.model.content.MediaContents
import app.subscription.plan.ApiResponseMapperKt
import datasource.CombinedSource
import mappers.CharactersMapper
import mappers.MediaContentsMapper
import events.EventRepository
import java.util.concurrent.atomic.AtomicInteger

// Shared implementation of many callbacks; [kind] selects which role [target] plays.
class TaggedAdapter : flow.ProfileConfigSource {
    val kind: Int
    var target: Any? = null

    /** Kind 4: the profile rules of the profile repository held in [target]. */
    override suspend fun profileConfig() = (target as flow.ProfileConfigSource).profileConfig()

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 16 uses an insertion-ordered set; every other kind given to this constructor
            // starts with a counter at zero.
            16 -> target = LinkedHashSet<Any?>()
            else -> target = AtomicInteger(0)
        }
    }

    /** One page of the characters, [limit] from [offset]. */
    suspend fun loadCharacters(limit: Int, offset: Int): ApiResponse<Characters> =
        ApiResponseMapperKt.transform((target as CombinedSource).getCharacters(limit, offset), null, CharactersMapper(2, null))

    /** One page of the contents of the character [characterId], [limit] from [offset]. */
    suspend fun queryAsync(characterId: String, limit: Int, offset: Int): ApiResponse<MediaContents> =
        ApiResponseMapperKt.transform(
            (target as CombinedSource).getCharacterContents(characterId, limit, offset), null, MediaContentsMapper(2, null))

    /** Kind 4 over the profile repository: saves name, age and gender. */
    suspend fun updateProfile(fullName: String, age: Int, gender: String) =
        (target as EventRepository).updateProfile(fullName, age, gender)

    companion object {
        @JvmStatic
        fun joinTagged(first: String, second: String): String {
            // Joins two strings with the separator "|T|" and ends the result with "|*"; joining
            // "a" and "b" gives "a|T|b|*".
            return first + "|T|" + second + "|*"
        }
    }
}

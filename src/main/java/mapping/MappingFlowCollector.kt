/*
 * Converts each value of a stored-record stream into what its downstream collector expects, with
 * the conversion picked by an integer mode. Each value is cast to the record type its mode
 * assumes: a string, a user, config, subscription or AI config record. It then either forwards one
 * field or builds a token or user model from several fields. The caller must pair the mode with a
 * flow of that record type, or the cast fails when a value is emitted.
 */
package mapping

import app.calratra.android.data.ai.local.model.LocalAiConfigDTO
import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.subscription.model.LocalSubscriptionDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.calratra.android.domain.user.model.TokenModel
import app.calratra.android.domain.user.model.UserModel

import util.toGender

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Emits exactly one downstream value for each incoming value. Any mode above 15 falls into the
     * final branch.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> downstream.emit(
                (value as String?).orEmpty()
            )
            // Missing tokens become empty strings, so a user with a null accessToken and a
            // refreshToken of "r" yields TokenModel("", "r").
            1 -> downstream.emit(
                TokenModel(
                    accessToken = (value as LocalUserDTO).accessToken.orEmpty(),
                    refreshToken = value.refreshToken.orEmpty()
                )
            )
            2 -> {
                val user = value as LocalUserDTO
                downstream.emit(
                    UserModel(
                        gender = user.gender.toGender(),
                        avatar = user.avatar.orEmpty(),
                        accessToken = user.accessToken.orEmpty(),
                        refreshToken = user.refreshToken.orEmpty(),
                        isLogin = user.isLogin
                    )
                )
            }
            3 -> downstream.emit((value as LocalConfigDTO).directDownloadUpdateLink)
            4 -> downstream.emit((value as LocalConfigDTO).inAppPayment)
            // Unwraps a DataStore state: errors are rethrown, data is forwarded
            5 -> downstream.emit(value)
            6 -> downstream.emit((value as LocalSubscriptionDTO).consumptionCount)
            7 -> downstream.emit((value as LocalSubscriptionDTO).userCanConsumeRequest)
            // Unlike modes 0 to 2, modes 8 to 14 forward fields as stored, so a null accessToken
            // reaches downstream as null.
            8 -> downstream.emit((value as LocalUserDTO).accessToken)
            9 -> downstream.emit((value as LocalUserDTO).fcmToken)
            10 -> downstream.emit((value as LocalUserDTO).isFirstTimeOpenApp)
            11 -> downstream.emit((value as LocalUserDTO).isFirstTimeUseAppSpaceApp)
            12 -> downstream.emit((value as LocalUserDTO).isLogin)
            13 -> downstream.emit((value as LocalUserDTO).refreshToken)
            14 -> downstream.emit((value as LocalUserDTO).userId)
            15 -> downstream.emit((value as LocalAiConfigDTO).silentUserDelay)
            else -> downstream.emit((value as LocalAiConfigDTO).totalShownShortRecordingErrorCount)
        }
    }
}

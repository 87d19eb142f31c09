/*
 * Builds the main screen's view state from one read of the assistance config. Spaces and
 * assistance states are mapped into domain models, and missing fields become empty strings, false,
 * or the INIT state. The update keeps the other fields of the current state and sets the space to
 * open.
 */
package mainscreen

import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import app.calratra.android.domain.common.model.model.AppSpaceRouteType
import app.calratra.android.domain.common.model.model.AssistanceMediaType
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.domain.common.model.model.AssistanceStateAdditionalInfo
import app.state.LoadedState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The main screen's first load: the stored spaces and assistance states become the view state.
 * While signed out (no access token) a settings space opens login instead.
 */
class InitLoadBlock(private val viewModel: AssistantSpaceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = viewModel.assistantFlow.assistanceConfig()
        // A stored access token that is null or empty both count as signed out.
        val signedIn = !viewModel.repository.currentUser().accessToken.isNullOrEmpty()
        val spaces = config.spaces.orEmpty().map {
            // Only SETTINGS routes depend on sign-in; every other route type is kept as the config
            // gives it.
            val route = AppSpaceRouteType.fromValue(it.type)
            AppSpace(
                aiType = AppSpaceAiType.fromValue(it.key),
                key = it.key.orEmpty(),
                icon = it.icon.orEmpty(),
                textFieldHint = it.textFieldHint.orEmpty(),
                routeType = if (route == AppSpaceRouteType.SETTINGS && !signedIn) AppSpaceRouteType.LOGIN else route,
                isFree = it.isFree ?: false,
                isDefault = it.isDefault ?: false,
            )
        }
        // A state key that matches no AssistantStateType, or is missing, falls back to INIT.
        // Lottie loading is chosen only when the image type equals the LOTTIE constant's name
        // exactly.
        val states = config.assistanceStates.orEmpty().map {
            AssistanceState(
                state = AssistantStateType.entries.find { type -> type.key == it.state } ?: AssistantStateType.INIT,
                additionalInfo = AssistanceStateAdditionalInfo(it.additionalInfo?.title.orEmpty(), it.additionalInfo?.description.orEmpty()),
                shouldLoadLottie = it.characterImageType == AssistanceMediaType.LOTTIE.name,
                mediaUrl = it.characterImageUrl.orEmpty(),
                text = it.messageText.orEmpty(),
                audioUrl = it.messageAudioUrl.orEmpty(),
            )
        }
        // The first space marked default, else the first space, opens when nothing is chosen yet.
        val default = spaces.firstOrNull { it.isDefault } ?: spaces.firstOrNull() ?: AppSpace()
        // If the current state holds no value, copy is skipped and the new LoadedState holds none
        // either.
        viewModel.mutableState.update {
            // A current space that equals an empty AppSpace() counts as not chosen and is replaced
            // by the default. For example, with spaces A and B where only B is marked default, B
            // opens. If neither is marked default, A opens, and with no spaces an empty AppSpace()
            // opens.
            LoadedState(it.value?.copy(
                allAssistance = states.toImmutableList(),
                spaces = spaces.toImmutableList(),
                defaultSpace = default,
                currentSpace = it.value?.currentSpace?.takeIf { space -> space != AppSpace() } ?: default,
            ))
        }
    }
}

package hello2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calratra.android.core.services.downloadManager.model.DownloadHelloVideoModel
import app.holder.Player
import playerstate.CorePlayerState

// Builds the content block that configures the hello player's slots.
fun HelloPlayerContent(
    onSkipState: State<() -> Unit>,
    isMute: Boolean,
    helloVideo: DownloadHelloVideoModel,
    isFinishedState: MutableState<Boolean>,
    corePlayerState: CorePlayerState,
): @Composable CorePlayerState.(Player, String, String, String) -> Unit =
    { playerController, _, _, _ ->
        posterContent = ErrorPreviewLambda.posterContent
        errorContent = ErrorPreviewLambda.errorContent
        controllerContent = ErrorPreviewLambda.controllerContent
        playerContent = SetupLambda(
            playerController,
            onSkipState,
            isMute,
            helloVideo,
            isFinishedState,
            corePlayerState,
        )
    }

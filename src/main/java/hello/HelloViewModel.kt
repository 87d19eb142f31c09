/*
 * Prepares the state for the hello screen, a StateWrapper of HelloViewState that starts as
 * LoadingState with a placeholder video. All of the work starts in init. It stamps the current
 * time into the config loader's state store, copies the route's flags into the state, and then
 * picks a video in a request on viewModelScope. The screen only reads state, and every change goes
 * through mutableState.update.
 */
package hello

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.calratra.android.core.services.downloadManager.model.DownloadFileType
import app.calratra.android.core.services.downloadManager.model.DownloadHelloVideoModel
import app.calratra.android.feature.splash.hello.route.Hello
import app.viewmodel.EventViewModel
import config.ConfigProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import app.download.helper.DownloadHelper
import app.coroutines.resume.EventBus
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import request.launchRequest
import app.state.LoadedState
import uistate.LoadingState
import app.state.StateWrapper
import app.hello.state.HelloViewState

@HiltViewModel
class HelloViewModel @Inject constructor(
    event: EventBus,
    savedStateHandle: SavedStateHandle,
    private val repository: DownloadHelper,
    private val deps: ConfigProvider,
) : EventViewModel(event) {

    /**
     * These placeholder values hold until the route and the video arrive, and each is later
     * replaced by a copy. If the video request fails, the placeholder video stays.
     */
    private val mutableState: MutableStateFlow<StateWrapper<HelloViewState>> = MutableStateFlow(
        LoadingState(
            HelloViewState(
                video = DownloadHelloVideoModel("", DownloadFileType.URI),
                isIran = true,
                isMute = false,
            )
        )
    )
    val state = mutableState.asStateFlow()

    init {
        launchRequest(
            scope = viewModelScope,
            block = {
                val currentTimeMillis = System.currentTimeMillis()
                deps.loader.stateStore.update {
                    it.copy(
                        splashDelay = currentTimeMillis
                    )
                }
            },
        )

        // toRoute decodes the Hello destination's arguments from the SavedStateHandle.
        val hello: Hello = savedStateHandle.toRoute()
        // This switch to LoadedState happens synchronously in init, so the wrapper is already
        // LoadedState with the placeholder video while the video request runs. If data were null,
        // the wrapper would hold null.
        mutableState.update {
            LoadedState(it.data?.copy(
                isIran = hello.isIran,
                isMute = hello.isMute,
            ))
        }

        // The default video is added before random() is called, so the list is never empty and
        // random cannot throw. For example, with two downloaded files, each of the three entries
        // has a one-in-three chance.
        launchRequest(
            scope = viewModelScope,
            block = {
                val videoList = repository.listVideoFiles()
                val default = repository.createDefaultVideo()
                videoList.add(default)
                val result = videoList.random()
                // A downloaded file that is missing on disk falls back to the default video
                if (result.type != DownloadFileType.FILE || File(result.path).exists())
                    result
                else
                    default
            },
        ) {
            // The new state is copied from the current value, not a captured one, so the route
            // flags set earlier are kept.
            onSuccess = { video ->
                mutableState.update { current ->
                    LoadedState(current.data?.copy(video = video))
                }
            }
            // On failure the state is wrapped again as LoadedState with its data unchanged, which
            // keeps the placeholder video.
            onError = {
                mutableState.update { current ->
                    LoadedState(current.data)
                }
            }
        }
    }

}

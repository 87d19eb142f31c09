/*
 * Holds a video download model plus two boolean flags for the hello screen.
 */
package app.hello.state

import app.calratra.android.core.services.downloadManager.model.DownloadHelloVideoModel

data class HelloViewState(
    val video: DownloadHelloVideoModel,
    val isIran: Boolean,
    val isMute: Boolean
)

package viewstate

import app.calratra.android.core.services.downloadManager.model.DownloadHelloVideoModel

/** The hello intro: the video it plays and the route's flags. */
data class HelloViewState(
    val video: DownloadHelloVideoModel,
    val isIran: Boolean,
    val isMute: Boolean,
)

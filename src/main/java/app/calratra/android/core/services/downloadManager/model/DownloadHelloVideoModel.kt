/*
 * Pairs a download path with the DownloadFileType that names its kind.
 */
package app.calratra.android.core.services.downloadManager.model

data class DownloadHelloVideoModel(
    val path: String ,
    val type: DownloadFileType ,
)

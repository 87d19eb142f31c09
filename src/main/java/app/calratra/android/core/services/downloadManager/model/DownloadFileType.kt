/*
 * The two kinds a download location can be: URI or FILE.
 */
package app.calratra.android.core.services.downloadManager.model

enum class DownloadFileType {
    URI ,
    FILE ,
}

package app.calratra.android

import app.di.BaseApplication
import app.download.helper.DownloadHelper
import app.push.PushTokenManager

/** The app's Application: BaseApplication builds its component and sets these on create. */
open class CalratraApplication : BaseApplication() {
    lateinit var pushTokenManager: PushTokenManager
    lateinit var downloadHelper: DownloadHelper
}

package media.source

/** Where a notification's picture comes from: a URL ([FromUrl]) or none ([MediaSourceDefaults]). */
sealed class ImageSource

/** No picture: the notification keeps its plain text layout. */
object MediaSourceDefaults : ImageSource()

/*
 * An ImageSource variant holding a URL string that may be null.
 */
package media.source

data class FromUrl(val url: String?) : ImageSource()

/*
 * Two-value enum that tells video content apart from audio content.
 */
package app.calratra.android.domain.common.model.content

enum class MediaContentType {
    VIDEO,
    AUDIO
}

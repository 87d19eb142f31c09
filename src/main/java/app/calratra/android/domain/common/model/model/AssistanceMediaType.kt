/*
 * Three kinds of media for assistance content; NONE stands for no media.
 */
package app.calratra.android.domain.common.model.model

enum class AssistanceMediaType {
    IMAGE, LOTTIE, NONE
}

/*
 * Three levels of in-app update urgency: none, optional, forced.
 */
package app.calratra.android.domain.config.usecases.model

enum class InAppUpdateState {
    NONE, OPTIONAL, FORCE
}

/*
 * Three like states, each carrying a Boolean, except NONE, which carries null.
 */
package app.calratra.android.domain.pdp.model.like

enum class LikeState(val value: Boolean?) {
    LIKED(true),
    DISLIKED(false),
    NONE(null);
}

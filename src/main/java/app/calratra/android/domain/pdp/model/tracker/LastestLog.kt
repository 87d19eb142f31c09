/*
 * Immutable record holding an id, a millisecond count and a viewed-before flag.
 */
package app.calratra.android.domain.pdp.model.tracker

data class LastestLog(val id: String, val milliseconds: Long, val isViewBefore: Boolean)

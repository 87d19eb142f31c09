/*
 * Abstract base for a contextual action mode, leaving title, subtitle, custom view, menu and
 * lifecycle to subclasses. It can carry a label and enabled flag, tagged by kind, which toString
 * uses.
 */
package app.actionmode

import android.view.MenuInflater
import android.view.View
import menu.ActionCallback
import ranking.ActionModeRanks

abstract class ActionMode {

    open fun getSelf(): ActionMode = this


    // 0 for a plain action mode, 1 for one created from a label
    val kind: Int
    var label: Any? = null
    var enabled: Boolean = false

    constructor() {
        kind = 0
    }

    constructor(label: String, enabled: Boolean) {
        kind = 1
        this.label = label
        this.enabled = enabled
    }

    /**
     * Returns 0 for the same instance. It returns null when either mode has no entry in
     * ActionModeRanks.ranks or both ranks are equal. Otherwise it returns this rank minus the
     * other, so ranks 3 and 1 give 2.
     */
    open fun rankDifference(visibility: ActionMode): Int? = if (this === visibility) {
        0
    } else {
        val r = ActionModeRanks.ranks
        val thisRank = r[this]
        val otherRank = r[visibility]
        if (thisRank == null || otherRank == null || thisRank == otherRank) {
            null
        } else {
            thisRank - otherRank
        }
    }

    /**
     * The cast fails when label is null or not a String.
     */
    open fun labelText(): String = label as String

    /**
     * Only modes built from a label (kind 1) print their label.
     */
    override fun toString(): String = when (kind) {
        1 -> labelText()
        else -> super.toString()
    }

    abstract fun setTitle(title: CharSequence)

    abstract fun getTitle(): CharSequence

    abstract fun setSubtitle(subtitle: CharSequence)

    abstract fun getSubtitle(): CharSequence

    abstract fun setCustomView(view: View?)

    abstract fun getCustomView(): View?

    abstract fun getCallback(): ActionCallback

    abstract fun invalidate()

    abstract fun finish()

    abstract fun getMenuInflater(): MenuInflater

    abstract fun isTitleOptional(): Boolean

    abstract fun setTitleOptional(optional: Boolean)

    abstract fun setTitleRes(resId: Int)

    abstract fun setSubtitleRes(resId: Int)

}

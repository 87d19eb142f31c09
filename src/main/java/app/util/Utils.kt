/*
 * Small stateless helpers for string joining, cast failures, listener registration, alignment
 * names and Bundle key checks.
 */
package app.util

import android.os.Bundle
import app.subtitle.SubtitleListener
import app.subtitle.SubtitleListenerWrapper

object Utils {

    fun concatStrings(
        prefix: String,
        separator: String,
        divider: String,
        suffix: String,
        delimiter: String,
    ): String {
        // Joins the five strings in order with nothing added, e.g. "a", "-", "b", "", "c" gives
        // "a-bc".
        return StringBuilder(prefix).append(separator).append(divider).append(suffix).append(delimiter).toString()
    }

    fun throwClassCast(obj: Any?) {
        // Null passes silently; any non-null object throws.
        if (obj != null) throw ClassCastException()
    }

    fun registerListener(listener: SubtitleListener, registry: ListenerRegistry) {
        registry.add(SubtitleListenerWrapper( listener))
    }

    /**
     * Maps 1 to 9 onto alignment names; 0 and any other value throw NullPointerException.
     */
    fun alignName(value: Int): String =
        when (value) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else-> throw NullPointerException()
        }

    // The name parameters only label the non-null checks on bundle and argument.
    fun hasBundleKey(
        bundle: Bundle,
        value: String,
        argument: String,
        argumentName: String,
        key: String,
    ): Boolean {
        // The result depends on key alone; value is not read here.
        return bundle.containsKey(key)
    }
}

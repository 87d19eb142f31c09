/*
 * Toast event with a String message, defaulting to Error kind, cancelable, duration 3000.
 */
package uievent

import event.ValueBase
import toast.ToastKind

data class ToastByString(
    val message: String,
    val type: ToastKind = ToastKind.Error,
    val isCancelable: Boolean = true,
    val duration: Long = 3000
) : ValueBase()

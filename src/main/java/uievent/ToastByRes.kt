/*
 * Toast event with an Int message, defaulting to Info kind, cancelable, duration 3000.
 */
package uievent

import event.ValueBase
import toast.ToastKind

data class ToastByRes(
    val message: Int,
    val type: ToastKind = ToastKind.Info,
    val isCancelable: Boolean = true,
    val duration: Long = 3000
) : ValueBase()

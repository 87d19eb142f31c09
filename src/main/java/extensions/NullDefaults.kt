/*
 * Null defaults: 0 for Int, false for Boolean.
 */
package extensions

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Null shows as 0; digits are grouped by the default locale.
 */
fun Int?.toDisplayString(): String = "%,d".format(orZero())

/*
 * Event value holding a single direct link string, with data-class equality on it.
 */
package X1

import event.ValueBase

data class UpdateApplication(
    val directLink: String
) : ValueBase()

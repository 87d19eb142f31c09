package X1

import J5.ValueBase

/**
 * Equality, hashCode and toString depend only on directLink.
 */
data class UpdateApplication(
    val directLink: String
) : ValueBase()

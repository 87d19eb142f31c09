/*
 * Wraps a single Boolean telling whether the user registered before.
 */
package app.calratra.android.domain.authentication.model

data class Register(val userRegisteredBefore: Boolean)

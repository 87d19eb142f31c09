/*
 * Holds one form entry: its key, a serializable value and the headers that go with it.
 */
package app.form

import http.HttpHeaders
import java.io.Serializable

data class FormPart(
	@JvmField val key: String,
	@JvmField val value: Serializable,
	@JvmField val headers: HttpHeaders
)

/*
 * Collects form parts in insertion order; addPart pairs a string key and value with the shared
 * HttpHeadersInstance headers and appends them.
 */
package app.form

import http.HttpHeadersInstance

class FormBuilder {
	@JvmField
	val parts = mutableListOf<FormPart>()
}

fun FormBuilder.addPart(
	key: String,
	value: String
){
	parts += FormPart(key, value, HttpHeadersInstance)
}

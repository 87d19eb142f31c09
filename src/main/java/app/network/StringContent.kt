/*
 * BodyContent carrying a string as text, with headers passed to the base class.
 */
package app.network

import callbacks.ActionCallback
import http.HttpHeaders

class StringContent(
    value: String,
    contentType: ActionCallback,
    headers: HttpHeaders
) : BodyContent(headers) {

    val text: String = value
}

/*
 * A connection exception that also carries a cause next to its message.
 */
package app.net

import java.net.ConnectException

class ConnectFailure(message: String, override val cause: Throwable?) : ConnectException(message)

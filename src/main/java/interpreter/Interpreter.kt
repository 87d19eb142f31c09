package interpreter

import android.content.Context
import app.subscription.plan.PlanFetcher
import auth.AuthSessionManager

/**
 * Kind hub over two parts: 24 is the start-up's account step (an anonymous token from the
 * [AuthSessionManager] in [first] unless a session is stored, then the plans from the [PlanFetcher]
 * in [second]).
 */
class Interpreter(val kind: Int, val first: Any?, val second: Any?) {
    constructor(context: Context, kind: Int) : this(kind, context, null)

    /** Kind 24: stores an anonymous session for [deviceId] when none is held (a signed-in one stays), then loads the plan state. */
    suspend fun start(deviceId: Long) {
        // Plans load after the token step, whether or not a token was fetched.
        if (!(first as AuthSessionManager).hasToken()) first.fetchAnonymousToken(deviceId)
        (second as PlanFetcher)()
    }
}

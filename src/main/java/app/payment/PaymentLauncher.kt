/*
 * Starts a payment inside a caller-supplied coroutine scope. launchPayment starts a coroutine that
 * runs StartPaymentSuspend. That class fetches through this launcher's repository and uses this
 * launcher's context to open the result.
 */
package app.payment

import app.account.AccountTokenSource
import app.subscription.plan.PlanRequester

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentLauncher(val repository: PlanRequester, applicationContext: Context) {
    val context: Context = applicationContext

    /** As app/di builds it: the account's payment calls go through its subscription repository. */
    constructor(tokens: AccountTokenSource, applicationContext: Context) : this(PlanRequester(tokens.repository), applicationContext)

    fun launchPayment(
        scope: CoroutineScope?,
        type: Int,
        token: String,
        onStart: () -> Unit,
        onError: (String) -> Unit,
        onFinish: () -> Unit
    ) {
        // A null scope launches nothing, so none of the callbacks ever run.
        scope?.launch {
            StartPaymentSuspend(this, onStart, onFinish, onError, this@PaymentLauncher, type, token).run()
        }
    }
}

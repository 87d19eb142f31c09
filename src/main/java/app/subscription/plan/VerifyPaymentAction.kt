/*
 * Saves a payment status and a plan id as the request code through the payment stores reached from
 * the Clock. It wraps each save in a suspend lambda, joins the two with ApiResponseCombineLambda
 * and CombineResultsLambda(3, 1), and runs them through CoroutineLauncher.
 */
package app.subscription.plan

import app.calratra.android.domain.subscription.model.PaymentStatus
import app.calratra.android.domain.subscription.model.VerifyAppStorePayment
import combine.ApiResponseCombineLambda
import context.CombineResultsLambda
import coroutines.CoroutineLauncher
import payment.Clock

class VerifyPaymentAction(
    private val gateway: Clock,
    private val status: PaymentStatus,
    private val planId: Int
) {
    // ignore inputModelData
    suspend operator fun invoke(inputModelData: VerifyAppStorePayment): Any? {
        val transactionManager = gateway.paymentStores
        // The lambdas are deferred, so neither store is written until CoroutineLauncher.run
        // invokes the combined lambda; both share the paymentStores read once above.
        val saveStatus = suspend {
            transactionManager.statusStore.saveStatus(status)
        }
        val saveRequestCode = suspend {
            transactionManager.requestCodeStore.saveRequestCode(planId)
        }
        val apiResponseCombineLambdaMapper = ApiResponseCombineLambda(
            CombineResultsLambda(3, 1),
            saveStatus,
            saveRequestCode
        )
        return CoroutineLauncher.run(apiResponseCombineLambdaMapper)
    }
}

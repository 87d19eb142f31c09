/*
 * Runs one payment attempt. It calls onStart, awaits FetchDataSuspend and calls onFinish. It then
 * opens the returned payment URL in a viewing activity, or passes a generic error string to
 * onError.
 */
package app.payment

import app.calratra.android.R
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.CreatePaymentModel

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class StartPaymentSuspend(private val scope: CoroutineScope, private val onStart: () -> Unit,
                          private val onFinish: () -> Unit, private val onError: (String) -> Unit,
                          private val launcher: PaymentLauncher, private val type: Int, private val token: String) {
    suspend fun run() {
        onStart()
        val fetch = FetchDataSuspend(launcher, type, token)
        // async followed at once by await suspends until the fetch returns its ApiResponse.
        val result = scope.async {
            fetch.invoke()
        }.await()
        // onFinish runs before the result is checked, so it is called on success and on error
        // alike.
        onFinish()
        when (result) {
            is ApiResponse.Success -> {
                val data: CreatePaymentModel? = result.data
                // A Success whose data is null is reported like an error.
                if (data != null) {
                    val paymentUrl = data.paymentUrl
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(paymentUrl)
                    ).apply {
                        // The context comes from PaymentLauncher's applicationContext, and
                        // starting an activity from a non-activity context needs this flag.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    launcher.context.startActivity(intent)
                } else
                    onError.invoke(launcher.context.getString(R.string.error_occurred))
            }
            is ApiResponse.Error -> {
                onError.invoke(launcher.context.getString(R.string.error_occurred))
            }
            else -> {
                onError.invoke(launcher.context.getString(R.string.error_occurred))
            }
        }
    }
}

package sms

import android.content.Context
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever

object SmsRetrieverHelper {
    /**
     * Starts Play services' SMS retriever: for five minutes an SMS carrying this app's hash is
     * handed to the receivers of SMS_RETRIEVED; a failure to start only leaves manual entry.
     */
    @JvmStatic
    fun startSmsRetriever(context: Context) {
        // The task is not awaited and this returns at once. Only a failure is logged; the SMS
        // itself arrives by broadcast.
        SmsRetriever.getClient(context).startSmsRetriever()
            .addOnFailureListener { Log.w("SmsRetriever", "SMS retriever not started", it) }
    }
}

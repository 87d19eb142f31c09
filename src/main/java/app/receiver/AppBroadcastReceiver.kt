/*
 * Pulls a four-digit code out of a retrieved SMS and hands it to the OTP view model when that
 * screen is reading SMS, then stops the retriever. The when in onReceive has only an else branch,
 * so every kind runs this path. target carries the ConfigProvider whose viewModel is used.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.Status
import config.ConfigProvider
import app.auth.viewmodel.OtpViewModel
import app.state.StateWrapper
import defaults.BooleanUtils
import app.otp.state.OtpViewState

/**
 * One receiver class serves several unrelated broadcasts; kind picks the branch in onReceive and
 * fixes how target is cast. Kinds 0 to 5 are the measurement library's roles
 * (AppBroadcastReceiver.library.kt); the app's own role is the SMS code, any other kind.
 */
class AppBroadcastReceiver : BroadcastReceiver {

    /**
     * The no-argument constructor sets 6, and the other constructors take kind as given.
     */
    val kind: Int
    /**
     * Cast to ConfigProvider in onReceive, and a null target drops any code found.
     */
    var target: Any? = null

    constructor() {
        this.kind = 6
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }

    constructor(kind: Int, target: Any?, flag: Boolean) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            else -> {
                var status: Status? = null
                // Any other action, or a null intent, is ignored, because the constant is compared
                // first.
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent?.getAction()) {
                    val extras = intent!!.getExtras()
                    if (extras != null) {
                        status =
                            extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status?
                    }
                    val statusCode = status!!.statusCode
                    // Status code 0 is success, and only then is the message read.
                    if (statusCode == 0) {
                        val smsMessage =
                            extras!!.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") as String?
                        val matchResult = Regex("[0-9]{4}").find(smsMessage!!)
                        var otpCode: String? = null
                        if (matchResult != null) {
                            otpCode = matchResult.value
                        }
                        if (otpCode != null) {
                            val configProvider = this.target as ConfigProvider?
                            if (configProvider != null) {
                                val viewModel = configProvider.viewModel as OtpViewModel
                                val existing =
                                    (viewModel.state.value as StateWrapper<*>).data as OtpViewState?
                                if (BooleanUtils.isTrue(if (existing != null) existing.isReadingOtpSms else null)) {
                                    viewModel.onOtpCodeChanged(otpCode)
                                }
                                // Runs once a code was found and a provider exists, whether or not
                                // the code was forwarded.
                                viewModel.stopSmsRetriever()
                            }
                        }
                    }
                }
            }
        }
    }
}

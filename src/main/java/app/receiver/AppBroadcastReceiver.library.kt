/*
 * Each branch casts the receiver's target to the type that its kind expects, so a kind paired with
 * another target type fails with ClassCastException, and a kind outside 0 to 5 does nothing. Kind
 * 0 needs a non-null intent and kind 4 a non-null context, because both use !!. Kind 3 logs a
 * warning and returns on a null intent or action. Kinds 1 and 2 ignore the intent and only forward
 * to their target.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import work.ServiceWorker
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.pal.s1_2
import messaging.MessageHandler
import measurement.AppMeasurementHost
import measurement.MeasurementFlags
import tasks.DelayedTask
import platform.BuildVersion
import platform.NetworkTypeReporter
import platform.TelephonyCallback
import consent.ConsentEvent
import consent.ConsentListener

/**
 * The measurement library's own roles of [AppBroadcastReceiver] (kinds 0 to 5: connectivity and
 * radio, install referrer, worker refresh, batches and triggers, network type, consent), merged into
 * it by the shrinker. No app code constructs these kinds; the app's role (the SMS code) stays there.
 */
internal fun AppBroadcastReceiver.onLibraryReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            0 -> {
                val action = intent!!.getAction()
                if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                    // A missing extras bundle counts as connected, and so does a missing
                    // noConnectivity flag, since getBoolean defaults to false.
                    val removeExtra = if (intent.getExtras() != null) {
                        intent.getExtras()!!.getBoolean("noConnectivity")
                    } else {
                        false
                    }
                    var connected = !removeExtra
                    val service = this.target as MeasurementService
                    // Locking the service makes reading enabled and updating the state one step
                    // with respect to other code that locks the same service.
                    synchronized(service) {
                        service.updateState(service.enabled, connected)
                    }
                } else if ("com.google.analytics.RADIO_POWERED" == action) {
                    if (!intent.hasExtra("c8.p")) {
                        val service = this.target as MeasurementService
                        synchronized(service) {
                            if (!service.isSuppressed()) {
                                // Replace any pending message carrying the same token
                                val dispatcher = service.dispatcher
                                val handler = dispatcher.handler as MessageHandler
                                val token = MeasurementService.MESSAGE_TOKEN
                                handler.removeMessages(1, token)
                                // obtainMessage(1, token) sets what to 1 and obj to token,
                                // matching the removeMessages call above, so repeated radio
                                // broadcasts leave at most one such message queued.
                                handler.sendMessage((dispatcher.handler as MessageHandler).obtainMessage(1, token))
                            }
                        }
                    }
                }
            }
            1 -> {
                ((this.target) as s1_2).c()
            }
            2 -> {
                ((this.target) as ServiceWorker).refresh()
            }
            3 -> {
                val host = this.target as AppMeasurementHost
                if (intent == null) {
                    val m = host.logger
                    // checkInitialized runs before each use of the logger or the executor in this
                    // branch.
                    AppMeasurementHost.checkInitialized(m)
                    m.warning.log("App receiver called with null intent")
                    return
                }

                val action = intent.getAction()
                if (action == null) {
                    val m = host.logger
                    AppMeasurementHost.checkInitialized(m)
                    m.warning.log("App receiver called with null action")
                    return
                }

                when (action) {
                    "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                        val m2 = host.logger
                        AppMeasurementHost.checkInitialized(m2)
                        m2.verbose.log("[sgtm] App Receiver notified batches are available")
                        val executor = host.executor
                        AppMeasurementHost.checkInitialized(executor)
                        // This task is handed the receiver itself, while the triggers branch below
                        // hands the task the host.
                        executor.execute(DelayedTask(this, 28))
                    }
                    "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                        O3_2.a()
                        // Triggers are acted on only while the TRIGGER_NOTIFICATIONS flag is on;
                        // otherwise the broadcast is dropped without a log.
                        if (host.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                            val m3 = host.logger
                            AppMeasurementHost.checkInitialized(m3)
                            m3.verbose.log("App receiver notified triggers are available")
                            val executor = host.executor
                            AppMeasurementHost.checkInitialized(executor)
                            executor.execute(DelayedTask(host, 29))
                        }
                    }
                    else -> {
                        val m4 = host.logger
                        AppMeasurementHost.checkInitialized(m4)
                        // Any other action is logged as a warning and otherwise ignored.
                        m4.warning.log("App receiver called with unknown action")
                    }
                }
            }
            4 -> {
                // Network type code: 0 when unavailable, 1 when disconnected
                var i = 0
                val connectivityManager =
                    context!!.getSystemService("connectivity") as ConnectivityManager?
                run lookup@{
                    if (connectivityManager == null) {
                        return@lookup
                    }
                    val activeNetworkInfo: NetworkInfo? = try {
                        connectivityManager.getActiveNetworkInfo()
                    } catch (e: SecurityException) {
                        return@lookup
                    }
                    i = if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        1
                    } else {
                        // Wi-Fi (type 1) gives 2. The mobile types 0, 4 and 5 map by subtype: GPRS
                        // and EDGE give 3, LTE (13) gives 5, and NR (20) gives 9 from API 29 or 0
                        // before it. WiMAX (6) gives 5, Ethernet (9) gives 7, and any other type
                        // gives 8.
                        when (activeNetworkInfo.getType()) {
                            1 -> 2
                            0, 4, 5 -> when (activeNetworkInfo.getSubtype()) {
                                1, 2 -> 3
                                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                13 -> 5
                                18 -> 2
                                20 -> if (BuildVersion.sdkVersion >= 29) {
                                    9
                                } else {
                                    0
                                }
                                else -> 6
                            }
                            6 -> 5
                            9 -> 7
                            else -> 8
                        }
                    }
                }
                val sdkVersion = BuildVersion.sdkVersion
                val reporter = this.target as NetworkTypeReporter
                // On API 31 and later, a code of 5 goes through a TelephonyCallback built on the
                // reporter, which is registered on the main executor and then unregistered. If
                // either telephony call throws a RuntimeException, 5 is reported directly.
                if (sdkVersion >= 31 && i == 5) {
                    try {
                        val telephonyManager =
                            context.getSystemService("phone") as TelephonyManager
                        val telephonyCallback = TelephonyCallback(reporter)
                        telephonyManager.registerTelephonyCallback(
                            context.getMainExecutor(),
                            telephonyCallback
                        )
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e2: RuntimeException) {
                        NetworkTypeReporter.report(5, reporter)
                    }
                } else {
                    NetworkTypeReporter.report(i, reporter)
                }
            }
            5 -> {
                // isInitialStickyBroadcast is true for the sticky value replayed at registration,
                // so only broadcasts sent after that become consent events.
                if (!this.isInitialStickyBroadcast()) {
                    val consentListener = this.target as ConsentListener
                    consentListener.onEvent(
                        ConsentEvent.fromIntent(
                            context,
                            intent,
                            consentListener.options,
                            consentListener.source
                        )
                    )
                }
            }
        }
}

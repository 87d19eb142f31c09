package pricing

import B.A_2
import B.p_2
import B.s
import B.w_2
import B.z_2
import notification.NotificationBuilderHolder
import callback.AdsTrackingScope
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat
import kotlinx.coroutines.flow.update
import app.state.LoadedState

/**
 * The type code picks the branch. Types 0 and 1 expect target to be a PricingViewModel. Any other
 * type expects a NotificationBuilderHolder and uses callId as the notification id.
 */
class PurchaseNotificationLambda(val target: Any, val callId: Int, val type: Int) : Function1<Any?, Unit> {

    /**
     * Builds the type-1 selection callback for the plan at index id.
     */
    constructor(id: Int, viewModel: PricingViewModel) : this(viewModel, id, 1)

    override fun invoke(p1: Any?) {
        when (type) {
            // Configures the order-plan API call
            0 -> {
                (p1 as AdsTrackingScope).apply {
                    target as PricingViewModel
                    collector = OrderPlanCollector(target)
                    // The click callback for this call is the type-1 selection lambda for the same
                    // plan index.
                    onClick = PurchaseNotificationLambda(callId, target)
                    onDispose = ComposableHandler(target, callId, 0)
                }
            }

            // Selects this plan while the flag is set, otherwise clears the selection
            1 -> {
                p1 as Boolean
                target as PricingViewModel
                // -1 means no plan is selected, the same value the view model starts with.
                val index = if (p1) callId else -1
                target.uiState.update { currentState ->
                    val viewState = (currentState).value
                    LoadedState(
                        viewState?.copy(
                            selectedPlanIndex = index
                        )
                    )
                }
            }

            // Builds and posts the notification, creating its channel on first use
            else -> {
                p1 as Bitmap?
                target as NotificationBuilderHolder
                val context = target.context
                val builder = s(
                    context,
                    "calratra_notification"
                )
                val notification = target.calratraNotification
                val topicImage = p1
                builder.s.icon = 2131623938
                builder.o = notification.ticker
                builder.e = s.b(notification.title)
                builder.j = 4
                builder.f = s.b(notification.text)
                builder.c(true)
                builder.g = notification.contentIntent
                // The picture style is only added when a bitmap arrived; without one the
                // notification keeps its plain text layout.
                if (topicImage != null) {
                    val style = p_2().also { pictureStyle ->
                        pictureStyle.v = IconCompat(1).apply {
                            b = topicImage
                        }
                    }
                    builder.e(
                        style
                    )
                }

                target.builder = builder

                // A null manager marks the first run, so the channel is set up once per holder.
                if (target.notificationManager == null) {
                    target.notificationManager = context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    val attrs = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(
                            AudioAttributes.CONTENT_TYPE_SONIFICATION
                        )
                        .build()
                    val channel = NotificationChannel(
                        "calratra_notification",
                        "calratra_notification",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.enableVibration(true)
                    // Deletes every other channel, leaving this one as the only channel the app
                    // has.
                    for (otherChannel in target.notificationManager!!.notificationChannels) {
                        if (otherChannel.id != "calratra_notification")
                            target.notificationManager!!.deleteNotificationChannel(otherChannel.id)
                    }
                    // The channel must exist before notify, or the system drops the notification
                    // on Android O and later.
                    target.notificationManager!!.createNotificationChannel(channel)
                }

                val m = A_2(context)
                val notificationCompt = builder.a()
                val extras: Bundle? = notificationCompt.extras
                // With the side-channel flag set, the notification is queued to a shared handler
                // and the direct one is cancelled, so it is never shown twice.
                if (extras != null && extras.getBoolean("android.support.useSideChannel")
                ) {
                    val task = w_2(
                        context.packageName,
                        callId,
                        notificationCompt
                    )
                    // Locks on A_2.e so that concurrent callers create A_2.f only once.
                    synchronized(A_2.e) {
                        if (A_2.f == null) {
                            A_2.f = z_2(context.applicationContext)
                        }
                        A_2.f!!.v.obtainMessage(0, task)
                            .sendToTarget()
                    }
                    m.a.cancel(null, callId)
                } else {
                    m.a.notify(null, callId, notificationCompt)
                }
            }
        }
    }
}

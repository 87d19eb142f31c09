package start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start command (see README): launches the manifest's launcher activity as the phone would,
 * with the back-end stand-in running, follows each activity it starts, and after every step prints
 * the texts on screen and writes a PNG to target/screens/. Steps come from -Dsteps, separated by
 * ';': tap:TEXT, tapat:X,Y (a point of the PNG, in pixels), swipe:X1,Y1,X2,Y2, type:TEXT (into
 * the focused field), sms:PHONE, link:URL, back, wait:SECONDS.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = StartApplication::class)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<Activity>
    private var shot = 0

    @Test fun start() {
        val server = StubServer.start()
        compose.mainClock.autoAdvance = false
        File("target/screens").deleteRecursively()
        try {
            // -Dwindow=QUALIFIERS (e.g. w480dp-h800dp) sizes the screen; Robolectric's default is 320x470.
            System.getProperty("window")?.let { org.robolectric.RuntimeEnvironment.setQualifiers(it) }
            val app = ApplicationProvider.getApplicationContext<Application>()
            scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            settle(3.0)
            show("start")
            for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                val arg = step.substringAfter(':', "")
                when (step.substringBefore(':')) {
                    "tap" -> compose.onAllNodesWithTextOrLabel(arg).onFirst().performClick()
                    // Touches the current activity's window, as a finger would: a finished
                    // activity's Compose root can stay registered before the current one.
                    "tapat" -> scenario.onActivity { activity ->
                        val t = android.os.SystemClock.uptimeMillis()
                        val x = arg.substringBefore(',').toFloat()
                        val y = arg.substringAfter(',').toFloat()
                        for ((action, at) in listOf(0 to t, 1 to t + 60)) {
                            val event = android.view.MotionEvent.obtain(t, at, action, x, y, 0)
                            activity.window.decorView.dispatchTouchEvent(event)
                            event.recycle()
                        }
                    }
                    // A finger drag from X1,Y1 to X2,Y2 (pixels of the PNG) over 300 ms, for lists and pagers.
                    "swipe" -> scenario.onActivity { activity ->
                        val (x1, y1, x2, y2) = arg.split(',').map { it.toFloat() }
                        val t = android.os.SystemClock.uptimeMillis()
                        for (i in 0..10) {
                            val action = when (i) { 0 -> 0; 10 -> 1; else -> 2 }
                            val event = android.view.MotionEvent.obtain(t, t + i * 30, action, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0)
                            activity.window.decorView.dispatchTouchEvent(event)
                            event.recycle()
                        }
                    }
                    // A link opened from outside the app (a browser, a notification), as a VIEW intent.
                    "link" -> scenario.onActivity { it.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(arg))) }
                    "type" -> (compose.onAllNodes(isFocused()).fetchSemanticsNodes().firstOrNull()
                        ?.let { compose.onAllNodes(isFocused()) } ?: compose.onAllNodes(hasSetTextAction()))
                        .onFirst().performTextInput(arg)
                    // The stand-in's SMS to that number, delivered as Play services' SMS retriever does.
                    "sms" -> scenario.onActivity { org.robolectric.Shadows.shadowOf(it.application).grantPermissions(com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION)
                        it.sendBroadcast(android.content.Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
                        .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status(0))
                        .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, server.sms[arg])) }
                    // The stand-in stops answering, so the loads after it fail (error screens and retries),
                    // and the device loses its network (its network callbacks hear of it).
                    "offline" -> scenario.onActivity {
                        server.stop()
                        val connectivity = shadowOf(it.getSystemService(android.net.ConnectivityManager::class.java))
                        connectivity.networkCallbacks.forEach { callback -> callback.onLost(org.robolectric.shadows.ShadowNetwork.newInstance(0)) }
                    }
                    "back" -> scenario.onActivity { it.onBackPressed() }
                    "wait" -> settle(arg.toDouble())
                    else -> error("unknown step $step")
                }
                settle(1.0)
                show(step)
            }
        } finally {
            server.stop()
        }
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextOrLabel(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)
            .or(androidx.compose.ui.test.hasContentDescription(text, substring = true)))

    /** Runs the main looper and background work for a while, then follows any activity started meanwhile. */
    private fun settle(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            // The main looper's and Compose's clocks move with the wall clock, so delays and
            // animations run as on a phone.
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val next = shadowOf(app).nextStartedActivity
        if (next != null && next.resolveActivity(app.packageManager)?.packageName != app.packageName) {
            // Outside the app (a system permission dialog, a browser): recorded, not followed.
            println("started outside the app: $next")
            settle(seconds)
        } else if (next != null) {
            scenario = ActivityScenario.launch(next)
            settle(seconds)
        }
    }

    private fun show(step: String) {
        var name = ""
        scenario.onActivity { activity ->
            name = activity.javaClass.simpleName
            val view = activity.window.decorView
            if (view.width > 0 && view.height > 0) {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/screens/%02d-%s.png".format(++shot, name)).apply { parentFile!!.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: $file")
            }
        }
        val texts = runCatching {
            compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }
        }.getOrDefault(emptyList())
        println("=== after '$step': $name\n" + texts.joinToString("\n") { "  $it" })
    }

    private fun texts(node: SemanticsNode): List<String> {
        val own = listOfNotNull(
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
        ).filter { it.isNotBlank() }
        return own + node.children.flatMap { texts(it) }
    }
}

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
import nativeflac.ShadowFlacEncoder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import stubserver.StubServer
import java.io.File

/**
 * The start command (see README): launches the manifest's launcher activity as the phone would,
 * with the back-end stand-in running, follows each activity it starts, and after every step prints
 * the texts on screen and writes a PNG to target/screens/. Steps come from -Dsteps, separated by
 * ';': tap:TEXT, tapat:X,Y (a point of the PNG, in pixels), swipe:X1,Y1,X2,Y2, type:TEXT (into
 * the focused field), sms:PHONE, link:URL, permission:allow|deny, back, wait:SECONDS. The
 * recorder's native FLAC encoder is its stand-in shadow, and the microphone plays a quiet tone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = StartApplication::class, shadows = [ShadowFlacEncoder::class],
    instrumentedPackages = ["app.calratra.android.core.services.voiceRecorder.recorder.flac"])
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<Activity>
    private var shot = 0
    /**
     * Atomic because the listener may run on the app's audio thread while show() reads and resets
     * it on the test thread.
     */
    private val heard = java.util.concurrent.atomic.AtomicInteger()
    /** The system's permission dialog the app started and no step has answered yet, and a step's answer not yet given. */
    private var asked: android.content.Intent? = null
    private var answer: String? = null

    @Test fun start() {
        val server = StubServer.start()
        // The Compose clock moves only when settle() moves it, in step with the main looper.
        compose.mainClock.autoAdvance = false
        // Old screenshots are removed so the numbering starts at 01 with no leftover files.
        File("target/screens").deleteRecursively()
        // The speaker: what the app plays goes out at its real rate (16-bit PCM), and each step
        // reports how much was heard.
        ShadowAudioTrack.addAudioDataListener { _, data, format ->
            heard.addAndGet(data.size)
            // Sleeps bytes divided by (rate × channels × 2 bytes per sample); for example, 32000
            // bytes at 16000 Hz mono sleep 1000 ms.
            Thread.sleep(data.size * 1000L / (format.sampleRate * format.channelCount * 2))
        }
        // The microphone: a quiet tone at 16 kHz, read at its real rate as a phone's would be.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, off: Int, size: Int, blocking: Boolean): Int {
                // 16 samples per millisecond at 16 kHz; for example, 1600 shorts sleep 100 ms. The
                // blocking flag is ignored.
                Thread.sleep(size / 16L)
                // Amplitude 3000 of 32767, period 2π·8 ≈ 50 samples (about 318 Hz at 16 kHz); the
                // phase restarts at every read.
                for (i in 0 until size) a[off + i] = (kotlin.math.sin(i / 8.0) * 3000).toInt().toShort()
                return size
            }
        })
        try {
            // -Dwindow=QUALIFIERS (e.g. w480dp-h800dp) sizes the screen; Robolectric's default is 320x470.
            System.getProperty("window")?.let { org.robolectric.RuntimeEnvironment.setQualifiers(it) }
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Fails here if the manifest declares no launcher activity.
            scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            settle(3.0)
            show("start")
            // Steps are split on ';' and trimmed, and empty ones dropped, so a TEXT cannot contain
            // ';'. With no -Dsteps, only the start screen is shown.
            for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                // The argument after the first ':'; it is empty for a step with no colon, such as
                // back.
                val arg = step.substringAfter(':', "")
                when (step.substringBefore(':')) {
                    "tap" -> compose.onAllNodesWithTextOrLabel(arg).onFirst().performClick()
                    // Touches the current activity's window, as a finger would: a finished
                    // activity's Compose root can stay registered before the current one.
                    "tapat" -> scenario.onActivity { activity ->
                        val t = android.os.SystemClock.uptimeMillis()
                        val x = arg.substringBefore(',').toFloat()
                        val y = arg.substringAfter(',').toFloat()
                        // 0 is ACTION_DOWN and 1 is ACTION_UP, 60 ms apart, both with down time t.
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
                            // 11 events 30 ms apart (300 ms): DOWN at 0, MOVE (2) in between, UP
                            // at 10.
                            val action = when (i) { 0 -> 0; 10 -> 1; else -> 2 }
                            // The point at i/10 of the way; for example, i = 5 is halfway between
                            // the two points.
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
                        // Granting SEND_PERMISSION lets receivers registered with it accept the
                        // broadcast. Status(0) is success; the message extra is null when the
                        // server holds no SMS for that number.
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
                    // The system's permission dialog answered as a user would (allow or deny); given
                    // before the app asks, the next one is answered at once.
                    "permission" -> { answer = arg; asked?.let { answerPermission(it) } }
                    "back" -> scenario.onActivity { it.onBackPressed() }
                    "wait" -> settle(arg.toDouble())
                    else -> error("unknown step $step")
                }
                // Every step gets 1 s to settle and then its own screenshot and text dump.
                settle(1.0)
                show(step)
            }
        } finally {
            server.stop()
        }
    }

    /**
     * Substring match on text or content description, so labelled icons can be tapped too; tap
     * takes the first match.
     */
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
            // Each round moves the looper 50 ms and sleeps 50 ms, so background threads also get
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Takes one started activity per call; the recursive settle below follows a chain one by
        // one, each link adding another full `seconds`.
        val next = shadowOf(app).nextStartedActivity
        // An intent that resolves to nothing has a null package, so it is treated as outside the
        // app.
        if (next != null && next.resolveActivity(app.packageManager)?.packageName != app.packageName) {
            // Outside the app (a system permission dialog, a browser): recorded, not followed.
            println("started outside the app: $next")
            // If a permission step already gave an answer, the dialog is answered now; otherwise
            // it waits in `asked` for one.
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") answer?.let { answerPermission(next) } ?: run { asked = next }
            settle(seconds)
        } else if (next != null) {
            // The scenario now tracks the new activity; the previous one is not closed.
            scenario = ActivityScenario.launch(next)
            settle(seconds)
        }
    }

    /** The permission dialog [request] answered with [answer]; its result goes back to the activity that asked. */
    private fun answerPermission(request: android.content.Intent) = scenario.onActivity { activity ->
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Any answer other than "allow" denies.
        val granted = answer == "allow"
        if (granted) shadowOf(activity.application).grantPermissions(*names)
        else shadowOf(activity.application).denyPermissions(*names)
        // Results use PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), one per requested name.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, android.content.Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (granted) 0 else -1 }))
        // Both are cleared, so the next dialog waits for its own permission step.
        asked = null
        answer = null
    }

    private fun show(step: String) {
        var name = ""
        scenario.onActivity { activity ->
            name = activity.javaClass.simpleName
            val view = activity.window.decorView
            // Before layout the view has no size: no PNG is written and the shot number is not
            // advanced, but the texts are still printed.
            if (view.width > 0 && view.height > 0) {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                // The windows opened over the activity (its dialogs) drawn over it where they stand.
                val windows = android.view.WindowManagerGlobal.getInstance().windowViews
                // Windows listed after the activity's decor view are drawn over it; if the decor
                // view is not listed, indexOf gives -1 and every window is drawn.
                for (window in windows.drop(windows.indexOf(view) + 1)) {
                    if (!window.isShown) continue
                    val at = IntArray(2).also { window.getLocationOnScreen(it) }
                    canvas.save()
                    canvas.translate(at[0].toFloat(), at[1].toFloat())
                    window.draw(canvas)
                    canvas.restore()
                }
                // For example, 03-MainActivity.png.
                val file = File("target/screens/%02d-%s.png".format(++shot, name)).apply { parentFile!!.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: $file")
            }
        }
        // With no Compose root on screen the fetch throws, and an empty list is printed instead.
        val texts = runCatching {
            compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }
        }.getOrDefault(emptyList())
        println("=== after '$step': $name\n" + texts.joinToString("\n") { "  $it" })
        // Reports the sound played since the previous show() and resets the count.
        heard.getAndSet(0).takeIf { it > 0 }?.let { println("  (sound played: $it bytes)") }
    }

    /**
     * Depth-first, each node's own texts before its children's: editable text in brackets, content
     * descriptions in parentheses.
     */
    private fun texts(node: SemanticsNode): List<String> {
        val own = listOfNotNull(
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
        ).filter { it.isNotBlank() }
        return own + node.children.flatMap { texts(it) }
    }
}

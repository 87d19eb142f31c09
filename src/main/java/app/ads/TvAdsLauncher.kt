/*
 * Launches the TV ads controls menu or a fallback image screen, starts an SMS retriever write
 * task, runs metadata loading on a background thread and computes the app signature hash. Every
 * constructor stores a single Context, and the launcher and hash methods read it.
 */
package app.ads

import E0.C_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Build
import app.receiver.D_2
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.tv.ads.controls.FallbackImageActivity
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import sms.AppSignatureHelper
import sms.SmsTaskListener

/**
 * Launches the TV ads controls menu, loads metadata on a background thread and
 * computes the app signature hash.
 */
class TvAdsLauncher : MetadataLoader {

    @JvmField
    val context: Context

    /**
     * Keeps only the context; the intent, base context and handler are ignored.
     */
    constructor(intent: Intent, context: Context, baseContext: Context, handler: D_2) {
        this.context = context
    }

    /**
     * Modes 2, 3 and 4 keep the given context. Any other mode stores the application context
     * instead.
     */
    constructor(context: Context, mode: Int) {
        when (mode) {
            2 -> this.context = context
            3 -> this.context = context
            4 -> this.context = context
            else -> this.context = context.applicationContext
        }
    }

    companion object {
        /**
         * Builds a write call whose body is a kind-10 ProtocolDispatcher for this client, then
         * attaches a success listener and a failure listener on the same executor.
         */
        @JvmStatic
        fun startSmsRetriever2(context: Context) {
            val options = com.google.android.gms.common.api.c_2.h
            val settings = com.google.android.gms.common.api.i_2.c
            val api = F7.a_2.a
            val client = Y7.b_2(context, api, options, settings)
            val builder = K7.s.a()
            builder.a = ProtocolDispatcher(client)
            builder.c = arrayOf<J7.c_2>(Y7.c_2.a)
            builder.d = 1567
            val task = client.doWrite(builder.a())
            val onSuccess = SmsTaskListener(i9.f_2(26))
            val taskImpl = task as m8.p_2
            val executor = m8.j_2.a
            taskImpl.d(executor, onSuccess)
            taskImpl.c(executor, SmsTaskListener(1))
        }
    }

    override fun load(callback: f2_2) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 0)
        // With no core threads, at most one thread and an unbounded queue, tasks run one at a
        // time, and the thread ends after 15 idle seconds.
        val threadPoolExecutor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        // The executor itself is passed into the task together with this loader and the callback.
        threadPoolExecutor.execute(C_2(this, callback, threadPoolExecutor, 3))
    }

    /**
     * Returns the first signature hash of this app, or null if none could be computed.
     */
    fun getAppSignatureHash(): String? {
        val wrapper: Context = AppSignatureHelper(context)
        val packageNames: MutableList<String> = ArrayList()
        try {
            val packageName: String = wrapper.packageName
            val packageManager: PackageManager = wrapper.packageManager
            var apkContentsSigners: Array<Signature>?
            if (Build.VERSION.SDK_INT >= 28) {
                val signingInfo: SigningInfo? =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                apkContentsSigners = if (signingInfo != null) signingInfo.apkContentsSigners else null
            } else {
                apkContentsSigners = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            }
            // With no signers the loop does nothing and the method returns null.
            if (apkContentsSigners == null) {
                apkContentsSigners = arrayOf()
            }

            apkContentsSigners.forEach { signature ->
                val hashSignature: String? = AppSignatureHelper.hash(packageName, signature.toCharsString())
                if (hashSignature != null) {
                    packageNames.add(String.format("%s", hashSignature))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // hashes collected so far are still returned
        }
        // Hashes that fail give null and are skipped. Only the first hash is returned, even when
        // there are several signers.
        return packageNames.firstOrNull()
    }

    /**
     * Attempts to launch the Ad Controls Menu.
     *
     * If no controls menu is associated with the provided info, starts the fallback image activity to render the fallback image
     * across the screen. If no fallback image is provided, starts the fallback image activity to display a default message.
     */
    fun launchAdsControlsMenu(fallbackImages: n8.c_2) {
        val images = fallbackImages.e as List<*>
        var atcUri: String? = null
        for (item in images) {
            val image = item as n8.b_2
            // Picks the first image whose URL has atvatc=1, and stops searching there.
            val queryParameter: String? = Uri.parse(image.y).getQueryParameter("atvatc")
            if (queryParameter != null && queryParameter == "1") {
                atcUri = image.y
                break
            }
        }
        val context: Context = this.context
        if (atcUri != null) {
            try {
                val intent: Intent = Intent()
                    .setAction("com.google.android.tv.ads.intent.action.LAUNCH_ATC_MENU")
                    .putExtra("extra_atc_uri", atcUri)
                    .putExtra("extra_publisher_package", context.packageName)
                // Platform codes 0 and 2 target one package, code 1 targets another, and code 3
                // throws. Any other code returns without starting an activity.
                when (u.e_2.b(a.a_2.D(context))) {
                    0, 2 -> context.startActivity(intent.setPackage("com.google.android.tvrecommendations"))
                    1 -> context.startActivity(intent.setPackage("com.google.android.apps.tv.launcherx"))
                    3 -> throw IllegalStateException("AdsControlsManager should only be used on the Android TV platform.")
                }
                return
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent()
                        .setClassName(context.packageName, FallbackImageActivity::class.java.name)
                        .putExtra("render_error_message", true)
                )
                return
            }
        }
        // No images means the fallback screen shows an error message. Otherwise it receives the
        // whole image set.
        if (images.isEmpty()) {
            context.startActivity(
                Intent()
                    .setClassName(context.packageName, FallbackImageActivity::class.java.name)
                    .putExtra("render_error_message", true)
            )
            return
        }
        context.startActivity(
            Intent()
                .setClassName(context.packageName, FallbackImageActivity::class.java.name)
                .putExtra("icon_click_fallback_images", fallbackImages)
        )
    }
}

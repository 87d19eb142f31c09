/*
 * Implements many library callbacks in one class, and each instance plays one role. That role is
 * fixed by kind, and the role's single collaborator is kept in target. Constructors set kind and,
 * for some kinds, build target themselves: the shared preferences of the app ID, a counter, an
 * ordered set, or a big-endian buffer. Most callbacks cast target to the type their role expects,
 * so calling a method of a role the instance was not built for fails at that cast. The roles cover
 * measurement logging, tag hit retries, media codec queuing, byte reading, list layout and
 * animation, WebView message delivery, permission results, app set ID retries and Java class
 * lookup.
 */
package app.bridge

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteException
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import appset.AppSetIdClient
import boundary.BoundaryCasts
import classdata.ClassData
import classdata.ClassDataFinder
import codec.AppContextHolder
import codec.BufferEnqueuer
import collections.CollectionUtils
import com.google.android.gms.internal.measurement.f2_2
import components.ComponentOwner
import config.ComponentConfig
import decoder.SecureBufferInfo
import delegate.PropertyWriter
import descriptors.PackageFragment
import descriptors.PackageFragmentProvider
import descriptors.PackageFragments
import descriptors.ResolvedClass
import deserialized.DeserializedFragment
import details.DetailResponseTransform
import factory.ValueFactory
import fragment.FragmentManagerImpl
import fragment.PermissionRequest
import holders.TaggedValue
import image.ComponentHolder
import image.ImageResource
import imageheader.ByteSource
import imageheader.EndOfStreamException
import imageheader.ResourceWrapper
import imageoptions.ResourceOptions
import io.sentry.android.core.SentryLogcatAdapter
import javaload.ClassFinder
import javamodel.JavaClass
import javapkg.JavaPackageFragment
import listing.ListResponseTransform
import lookup.LookupTrackingMode
import measurement.MeasurementComponent
import measurement.MeasurementHost
import measurement.RemoteApi
import names.ClassIdentifier
import network.ApiResponse
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import peers.PeerFactory
import recycler.BoundsCallback
import recycler.ItemHolder
import recycler.ItemInfo
import recycler.ItemLayoutParams
import recycler.ListItemAnimator
import recycler.ListLayoutManager
import reflection.PropertyRef
import repository.DataSource
import runnables.TaskRunnable
import state.ComponentState
import tagmanager.HitRecord
import tagmanager.HitStore
import tagmanager.TagLog
import taskutil.TaskFactory
import tasks.TaskContinuation
import tasks.TaskResult
import tasks.TaskSource
import tasks.TaskState
import transcode.ResourceConverter
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

// Library-internal roles of app.bridge.TaggedAdapter (Firebase measurement/messaging, WebView
// boundary, media codec, RecyclerView, kotlin-reflect, fragments, app set ID, image decoding),
// merged into the class by the shrinker. No app code reaches them, so they stay out of the build.
// Shared implementation of many callbacks; [kind] selects which role [target] plays.
class TaggedAdapter : WebMessageListenerBoundaryInterface, BufferEnqueuer, BoundsCallback,
    com.google.android.gms.common.internal.e_2, ResourceConverter, ByteSource, TaskContinuation, ValueFactory,
    androidx.core.view.f_2, ActivityResultCallback<Any?>, ClassDataFinder, PropertyWriter {
    /**
     * Fixed at construction. Only the constructors and toString branch on it; the other methods
     * rely on the type of target.
     */
    val kind: Int
    /**
     * The role's collaborator. It stays null until a constructor or setValue sets it, and getValue
     * treats null as uninitialized.
     */
    var target: Any? = null

    /**
     * Leaves target null, so until setValue runs, only the members that never read target can be
     * used.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 29 wraps a measurement component, which logAtLevel reads.
     */
    constructor(component: MeasurementComponent) {
        kind = 29
        target = component
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 13 keeps the app-ID shared preferences as target. A marker file in the
            // no-backup directory tells a restore apart from a fresh start. If the file is missing
            // and gets created now, yet the preferences are not empty, those preferences came back
            // with a restore and are cleared.
            13 -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sharedPreferences
                val noBackupFilesDir = context.noBackupFilesDir
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            // The read and the clear both lock on this instance, so they do not
                            // interleave with other code that synchronizes on it.
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // A failed file creation is only logged, and only when debug logging is
                        // enabled; the preferences are left as they are.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                // Any other kind wraps the context in an AppContextHolder.
                target = AppContextHolder(context)
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 16 starts with an empty insertion-ordered set; every other kind from this
            // constructor gets a counter starting at zero.
            16 -> target = LinkedHashSet<Any?>()
            else -> target = AtomicInteger(0)
        }
    }

    constructor(info: ContentInfo) {
        // Kind 20 wraps a ContentInfo, which b, m, getClip, p and toString read.
        kind = 20
        target = info
    }

    constructor(buffer: ByteBuffer) {
        kind = 15
        target = buffer
        // Setting the order changes the caller's buffer too, since it is the same object.
        // readUInt16 builds its value high byte first on its own.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    fun logAtLevel(level: Int, format: String, args: List<*>, fromService: Boolean, internal: Boolean) {
        // Levels map to channels through level - 1. Level 1 gives error, 2 a warning channel, 4
        // info and 5 a debug channel. Any other level falls to verbose, level 3 included (index
        // 2).
        val index = level - 1
        val component = target as MeasurementComponent
        val channel = when (index) {
            0 -> {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.error
            }
            // For warning and debug, fromService wins over internal: the service channel comes
            // first, then the plain channel when not internal, otherwise the internal channel.
            // checkInitialized runs on the logger before each channel is taken.
            1 -> if (fromService) {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.serviceWarning
            } else if (!internal) {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.warning
            } else {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.internalWarning
            }
            3 -> {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.info
            }
            4 -> if (fromService) {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.serviceDebug
            } else if (!internal) {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.debug
            } else {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.internalDebug
            }
            else -> {
                val logger = (component.host as MeasurementHost).logger
                MeasurementHost.checkInitialized(logger)
                logger.verbose
            }
        }
        // Up to three arguments are passed to the channel. An empty list, or four or more
        // arguments, logs only the format string.
        when (args.size) {
            1 -> channel.logArg(args[0], format)
            2 -> channel.logArgs(format, args[0], args[1])
            3 -> channel.logArgs(format, args[0], args[1], args[2])
            else -> channel.log(format)
        }
    }

    /**
     * A permanent failure deletes the hit at once, whatever its send history.
     */
    fun onPermanentFailure(hit: HitRecord) {
        val store = target as HitStore
        val hitId = hit.hitId
        val ids = arrayOf(hitId.toString())
        store.deleteHits(ids)
        TagLog.logInfo("Permanent failure dispatching hitId: $hitId")
    }

    fun onTransientFailure(hit: HitRecord) {
        val firstSendTime = hit.firstSendTime
        val store = target as HitStore
        val hitId = hit.hitId
        // A firstSendTime of 0 means the hit was never stamped. The current time is stored and the
        // hit is kept for a later retry. If the update throws, the hit is deleted instead; if the
        // database cannot be opened, nothing changes.
        if (firstSendTime == 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            val database = store.openDatabase("Error opening database for getNumStoredHits.")
            if (database != null) {
                val values = ContentValues()
                values.put("hit_first_send_time", currentTimeMillis)
                try {
                    database.update("gtm_hits", values, "hit_id=?", arrayOf(hitId.toString()))
                } catch (e: SQLiteException) {
                    TagLog.logWarning("Error setting HIT_FIRST_DISPATCH_TIME for hitId " + hitId + ": " + e.message)
                    store.deleteHits(arrayOf(hitId.toString()))
                }
            }
            return
        }
        // Hits that keep failing for more than four hours are dropped.
        if (firstSendTime + 14400000L < System.currentTimeMillis()) {
            store.deleteHits(arrayOf(hitId.toString()))
            TagLog.logInfo("Giving up on failed hitId: $hitId")
        }
    }

    /**
     * The offset is always 0; the secure info supplies only the crypto info.
     */
    override fun queueSecureInputBuffer(index: Int, info: SecureBufferInfo, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = info.cryptoInfo
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    override fun b(): Int {
        return (target as ContentInfo).source
    }

    override fun setParameters(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    /**
     * The argument order differs from MediaCodec's: flags comes third here and last in the codec
     * call, with the offset fixed at 0.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun e() {}

    /**
     * The top edge of a child, including its decoration inset and top margin. Example: top 100,
     * inset 8 and margin 4 give 88.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return view.top - (view.layoutParams as ItemLayoutParams).decorInsets.top - layoutParams.topMargin
    }

    override fun flush() {}

    @Throws(EndOfStreamException::class)
    override fun readUInt16(): Int {
        // The first byte is the high byte, so bytes 0x01, 0x02 give 258. Either read throws
        // EndOfStreamException when the buffer runs out.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Declares only the web message listener feature.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER")
    }

    /**
     * Reading before setValue throws IllegalStateException naming the property; toString's kind 26
     * text reports the same uninitialized state.
     */
    override fun getValue(thisRef: Any?, property: PropertyRef): Any {
        val value = target
        if (value == null) {
            throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        }
        return value
    }

    /**
     * A null resource passes through as null; any other resource is wrapped with target's
     * Resources.
     */
    override fun convert(resource: ImageResource?, options: ResourceOptions): ImageResource? {
        return if (resource == null) null else ResourceWrapper(target as Resources, resource)
    }

    override fun getParentStart(): Int {
        return (target as ListLayoutManager).getPaddingTop()
    }

    override fun skip(count: Long): Long {
        val buffer = target as ByteBuffer
        // Skips at most what remains. Example: 10 requested with 4 remaining moves the position by
        // 4 and returns 4.
        val skipped = minOf(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    @Throws(EndOfStreamException::class)
    override fun readUInt8(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfStreamException()
        }
        // Masking with 0xff turns a signed byte such as -1 into 255.
        return (buffer.get().toInt() and 0xff).toShort()
    }

    override fun findClassData(classId: ClassIdentifier): ClassData? {
        // Only deserialized fragments are searched. The first one with data for the class wins,
        // and null is returned when none has it.
        for (fragment in PackageFragments.collect(target as PackageFragmentProvider, classId.packageName) as ArrayList<PackageFragment>) {
            if (fragment is DeserializedFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun m(): Int {
        return (target as ContentInfo).flags
    }

    override fun getParentEnd(): Int {
        val manager = target as ListLayoutManager
        // The bottom content edge: height minus bottom padding, so 800 and 16 give 784.
        return manager.height - manager.getPaddingBottom()
    }

    override fun read(length: Int, dest: ByteArray): Int {
        val buffer = target as ByteBuffer
        val min = minOf(length, buffer.remaining())
        // Returns -1 when nothing remains or length is 0. Otherwise it copies up to length bytes
        // into dest from index 0 and returns the count.
        if (min == 0) {
            return -1
        }
        buffer.get(dest, 0, min)
        return min
    }

    override fun onActivityResult(result: Any?) {
        // The result maps permission names to grants. Each grant becomes 0 when granted and -1
        // when denied, in the same iteration order as the names.
        val grants = result as Map<*, *>
        val permissions = (grants.keys as Collection<String>).toTypedArray()
        val values = ArrayList(grants.values)
        val results = IntArray(values.size)
        for (i in values.indices) {
            results[i] = if (values[i] as Boolean) 0 else -1
        }
        val manager = target as FragmentManagerImpl
        // The oldest pending request is taken first. With no pending request, or no active
        // fragment under its who, only a warning is logged.
        val request = manager.launchedFragments.pollFirst() as PermissionRequest?
        if (request == null) {
            SentryLogcatAdapter.w("FragmentManager", "No permissions were requested for $this")
        } else {
            val store = manager.fragmentStore
            val who = request.who
            val fragment = store.findActiveFragment(who)
            if (fragment == null) {
                SentryLogcatAdapter.w("FragmentManager",
                    "Permission request result delivered for unknown Fragment $who")
            } else {
                fragment.onRequestPermissionsResult(request.requestCode, permissions, results)
            }
        }
    }

    override fun onPostMessage(view: WebView, message: InvocationHandler, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: InvocationHandler) {
        val boundaryMessage = BoundaryCasts.castTo(WebMessageBoundaryInterface::class.java,
            message) as WebMessageBoundaryInterface
        val ports = boundaryMessage.ports
        // Each port of the message is wrapped in a kind-14 TaggedValue, in the same order.
        val portHolders = arrayOfNulls<TaggedValue>(ports.size)
        for (i in ports.indices) {
            val port = ports[i]
            val holder = TaggedValue(14)
            holder.value = BoundaryCasts.castTo(WebMessagePortBoundaryInterface::class.java, port) as WebMessagePortBoundaryInterface
            portHolders[i] = holder
        }
        val value: WebMessageValue?
        if (WebViewFeatures.MESSAGE_PAYLOAD.isSupported()) {
            val payload = BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface::class.java,
                boundaryMessage.messagePayload) as WebMessagePayloadBoundaryInterface
            val type = payload.type
            if (type != 0) {
                if (type != 1) {
                    value = null
                } else {
                    val asArrayBuffer = payload.asArrayBuffer
                    value = WebMessageValue(asArrayBuffer, portHolders)
                }
            } else {
                val asString = payload.asString
                value = WebMessageValue(asString, portHolders)
            }
        } else {
            val data = boundaryMessage.data
            value = WebMessageValue(data, portHolders)
        }
        if (value != null) {
            val replyBoundary = BoundaryCasts.castTo(JsReplyProxyBoundaryInterface::class.java,
                replyProxy) as JsReplyProxyBoundaryInterface
            // The reply proxy's peer is reused when it exists and built through PeerFactory
            // otherwise. It is passed with the value to target's dispatcher.
            val peer = replyBoundary.getOrCreatePeer(PeerFactory(replyBoundary, 1)) as JsReplyProxyPeer
            (target as WebMessageDispatcher).onPostMessage(view, value, sourceOrigin, isMainFrame, peer)
        }
    }

    override fun p(): ContentInfo {
        return target as ContentInfo
    }

    override fun getChildAt(index: Int): View? {
        return (target as ListLayoutManager).getChildAt(index)
    }

    /**
     * Each call builds a new ComponentHolder from the owner and config kept in target's state.
     */
    override fun create(): Any {
        val state = target as ComponentState
        return ComponentHolder(state.owner as ComponentOwner, state.config as ComponentConfig)
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return view.bottom + (view.layoutParams as ItemLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any) {
        // Replaces target, so the property role shares its one slot with every other role.
        target = value
    }

    override fun shutdown() {}

    override fun start() {}

    override fun then(task: TaskResult): Any? {
        var result = task
        val client = target as AppSetIdClient
        if (!result.isSuccessful() && !(result as TaskState).canceled) {
            val error = result.getError()
            if (error is com.google.android.gms.common.api.h_2) {
                val code = error.e.e
                // Only a failed, non-cancelled task with this error type is changed. Codes 43001,
                // 43002, 43003 and 17 take the fallback path. Codes 43000 and 15 become failures
                // with readable messages. Any other code keeps the original failure.
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        result = TaskFactory.failed(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    } else if (code == 15) {
                        result = TaskFactory.failed(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                } else {
                    // Retry through the fallback client on its own executor.
                    val fallback = client.delegate as AppSetIdClient
                    val source = TaskSource()
                    val runnable = TaskRunnable(13, fallback, source)
                    (fallback.delegate as ExecutorService).execute(runnable)
                    result = source.task
                }
            }
        }
        return result
    }

    override fun toString(): String {
        // Kind 20 prints the wrapped ContentInfo, and kind 26 prints the value or notes that it is
        // not set. Other kinds use the default object string.
        return when (kind) {
            20 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            26 -> "NotNullProperty(" +
                (if (target != null) "value=" + target else "value not initialized yet") + ")"
            else -> super.toString()
        }
    }

    /**
     * An item that appeared at a new position animates a move. With no earlier position, or the
     * same position, it fades in from alpha 0 as a pending addition. The holder is made
     * non-recyclable first so it stays attached during the animation.
     */
    fun processAppeared(holder: ItemHolder, preInfo: ItemInfo?, postInfo: ItemInfo) {
        val recyclerView = target as RecyclerView
        holder.setRecyclable(false)
        val animator = recyclerView.g0 as ListItemAnimator
        val started: Boolean
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            started = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top)
        } else {
            animator.resetAnimation(holder)
            holder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(holder)
            started = true
        }
        // The list is asked to run pending animations only when one was started; the addition path
        // always counts as started.
        if (started) {
            recyclerView.O()
        }
    }

    /**
     * A disappearing item that moved and is not removed is laid out at its new position and
     * animated there. A removed or unmoved item is queued as a pending removal. A null postInfo
     * uses the view's current position.
     */
    fun processDisappeared(holder: ItemHolder, preInfo: ItemInfo, postInfo: ItemInfo?) {
        val recyclerView = target as RecyclerView
        recyclerView.w.l(holder)
        recyclerView.e(holder)
        holder.setRecyclable(false)
        val animator = recyclerView.g0 as ListItemAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val itemView = holder.itemView
        val newLeft = if (postInfo == null) itemView.left else postInfo.left
        val newTop = if (postInfo == null) itemView.top else postInfo.top
        val started: Boolean
        if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            started = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop)
        } else {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            started = true
        }
        if (started) {
            recyclerView.O()
        }
    }

    /**
     * A top-level class is looked up in the first Java package fragment of its parent package. A
     * null fully qualified name, or no fragment, gives null.
     */
    fun resolveClass(javaClass: JavaClass): ResolvedClass? {
        val fqName = javaClass.fqName
        val declaringClass = javaClass.klass.declaringClass
        var resolved: ResolvedClass? = null
        val outer = if (declaringClass != null) JavaClass(declaringClass) else null
        if (outer != null) {
            // Nested classes are looked up in the scope of their resolved outer class.
            val outerClass = resolveClass(outer)
            val scope = outerClass?.innerClassesScope
            val classifier = scope?.getClassifier(javaClass.name, LookupTrackingMode.FROM_JAVA_LOADER)
            // Only a resolved class counts; any other classifier under the name, or an outer class
            // that did not resolve, gives null.
            return if (classifier is ResolvedClass) classifier else resolved
        }
        if (fqName == null) {
            return null
        }
        val parent = fqName.parent()
        val fragment = CollectionUtils.firstOrNull((target as ClassFinder).findFragments(parent)) as JavaPackageFragment?
        if (fragment != null) {
            val memberScope = fragment.scope.memberScope
            resolved = memberScope.findClass(javaClass.name, javaClass)
        }
        return resolved
    }

    companion object {
        @JvmStatic
        fun joinTagged(first: String, second: String): String {
            // Example: joinTagged("a", "b") returns "a|T|b|*".
            return first + "|T|" + second + "|*"
        }
    }
}

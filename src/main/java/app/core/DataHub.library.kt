package app.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.DeadObjectException
import android.os.HandlerThread
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.View
import androidx.core.view.e0_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.pal.E_2
import com.google.android.gms.internal.pal.c0_2
import com.google.android.gms.internal.pal.i2_2
import com.google.android.gms.internal.pal.j2_2
import com.google.android.gms.internal.pal.l2_2
import com.google.android.gms.internal.pal.q_2
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.util.ArrayDeque
import java.util.Collections
import java.util.SortedSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import com.airbnb.lottie.model.MutablePair
import annotations.AnnotationEntry
import binder.BaseProxy
import common.DestinationNames
import components.Registry
import components.StateHolder
import concurrency.TaskScheduler
import constants.AttributeCollection
import constants.AttributeValue
import containers.ContainerSpec
import cues.CueBuilder
import cues.CueData
import defaults.DefaultSettings
import descriptors.ChannelHandle
import descriptors.DescriptorHub
import descriptors.DescriptorRecorder
import fetch.CachedEntry
import fetch.FetchCallback
import fetch.FetchListener
import fetch.FetchLog
import fetch.FetchResult
import fetch.PendingFetch
import fetch.PreviewState
import fetching.SourceFetcherFactory
import loaders.ResourceLoader
import loading.LoadTask
import logging.AnimationLogger
import mapping.ValueMapper
import names.ClassId
import names.DescriptorName
import navigation.DeepLinkTarget
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavGraph
import parcels.ParcelWriter
import pools.ObjectPool
import recycler.RecyclerAdapterHelper
import reflection.TypeToken
import reorder.MoveOpReorderer
import resources.ContextResources
import stacks.IntentStackBuilder
import streams.PushHandler
import streams.StreamListener
import subtitles.TimedTextSource
import time.WallClock
import ttml.RemovableSpan
import ttml.TextNode
import ttml.TextRegion
import updates.UpdateOp
import util.ArraySearch

// Library-internal roles of app.core.DataHub (navigation deep links, the PAL GASS client, Lottie
// image assets, Firebase topic operations, RecyclerView's adapter helper, tag-manager fetching,
// component registry, kotlin metadata descriptors), merged into the class by the shrinker. No app
// code reaches them, so they stay out of the build; the TTML subtitle role stays in DataHub.kt.
class DataHub: DescriptorHub, BaseGmsClient.BaseConnectionCallbacks,
    BaseGmsClient.BaseOnConnectionFailedListener {
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var label: Any? = null

    constructor(entry: NavBackStackEntry) {
        val context = entry.context

        this.primary = context
        this.secondary = ContextResources(context, 12)
        // Intent for the first Activity in the context chain, else the package's launch intent
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filter { it is Activity }
            .firstOrNull() as Activity?
        val intent = if (activity != null) {
            Intent(context, activity.javaClass)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.tertiary = intent

        this.label = ArrayList<Any>()
        this.extra = entry.controller.currentGraph()
    }

    /**
     * Starts the handler thread and connects the client.
     */
    constructor(context: Context, topic: String?, pushToken: String?) {
        this.label = topic
        this.secondary = pushToken
        val handlerThread = HandlerThread("GassClient")
        this.extra = handlerThread
        handlerThread.start()
        val client = i2_2(context, handlerThread.looper, this, this)
        this.primary = client
        this.tertiary = LinkedBlockingQueue<Any?>()
        client.checkAvailabilityAndConnect()
    }

    constructor(callback: Drawable.Callback?) {
        primary = MutablePair<Any>()
        secondary = HashMap<Any, Any>()
        tertiary = HashMap<Any, Any>()
        label = ".ttf"
        // Without a host View there is no asset manager, so extra stays null.
        if (callback !is View) {
            AnimationLogger.warning("LottieDrawable must be inside of a view for images to work.")
            extra = null
            return
        }
        extra = callback.context.assets
    }

    // topic ops
    constructor(sharedPreferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        this.tertiary = ArrayDeque<Any>()
        this.primary = sharedPreferences
        this.label = "topic_operation_queue"
        this.secondary = ","
        this.extra = executor
    }

    constructor(x: RecyclerAdapterHelper) {
        primary = ObjectPool(30)
        secondary = ArrayList<Any>()
        tertiary = ArrayList<Any>()
        extra = x
        label = MoveOpReorderer(this, 2)
    }

    /**
     * Variant 7 sets up fetching state: request maps, a loader and a clock. Any other variant
     * holds only the application context, defaults and a state holder.
     */
    constructor(context: Context, variant: Int) {
        when (variant) {
            7 -> {
                val map = HashMap<Any, Any>()
                val loader = ResourceLoader(context)
                val clock = WallClock.INSTANCE
                this.secondary = HashMap<Any, Any>()
                this.primary = context.applicationContext
                this.label = clock
                this.extra = loader
                this.tertiary = map
            }
            else -> {
                this.primary = context.applicationContext
                this.secondary = DefaultSettings.DEFAULT
                this.tertiary = null
                this.extra = null
                this.label = StateHolder()
            }
        }
    }

    constructor(registry: Registry) {
        primary = registry.firstEntries.toMutableList()
        secondary = registry.secondEntries.toMutableList()
        tertiary = registry.thirdEntries.toMutableList()
        val value = registry.lazyPairEntries.value as List<*>
        val list = ArrayList<Any>()
        for (pair in value) {
            val entry: () -> List<Any?> = { listOf(pair) }
            list.add(entry)
        }
        extra = list
        val value1 = registry.lazyFactoryEntries.value as List<*>
        val list1 = ArrayList<Any>()
        for (factory in value1) {
            val entry: () -> List<Any?> = { listOf(factory) }
            list1.add(entry)
        }
        label = list1
    }

    constructor(delegate: DescriptorRecorder, owner: DescriptorRecorder, name: DescriptorName, elements: ArrayList<*>) {
        this.secondary = delegate
        this.tertiary = owner
        this.extra = name
        this.label = elements
        this.primary = delegate
    }

    constructor(taskRunner: TaskScheduler) {
        primary = taskRunner
        tertiary = StreamListener.DEFAULT
        extra = PushHandler.DEFAULT
    }

    companion object {
        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, scheduler: ScheduledThreadPoolExecutor): DataHub {
            val hub = DataHub(preferences, scheduler)
            val queue = hub.tertiary as ArrayDeque<Any> // operationQueue
            synchronized(queue) {
                queue.clear()
                val string: String =
                    (hub.primary as SharedPreferences).getString(hub.label as String, "") ?: ""
                // A stored value with no separator is ignored altogether, so a queue holding a
                // single item is not restored.
                if (!TextUtils.isEmpty(string) && string.contains(hub.secondary as String)) {
                    val split: List<String> = string.split(hub.secondary as String)
                    if (split.isEmpty()) {
                        SentryLogcatAdapter.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (str in split) {
                        // Empty pieces, for example from a trailing separator, are skipped.
                        if (!TextUtils.isEmpty(str)) {
                            queue.add(str)
                        }
                    }
                }
            }
            return hub
        }

        /**
         * The same fixed failure value is queued on every path where no real payload arrives, so a
         * waiting reader is always woken.
         */
        @JvmStatic
        fun createFailedResponse(): c0_2 {
            val builder = c0_2.M()
            builder.g(32768L)
            return builder.d() as c0_2
        }
    }

    override fun register(name: DescriptorName?, classId: ClassId, entryName: DescriptorName) {
        (primary as DescriptorRecorder).register(name, classId, entryName)
    }

    override fun putValue(element: DescriptorName?, data: Any?) {
        (primary as DescriptorRecorder).putValue(element, data)
    }

    override fun openChild(transferNode: ClassId, transferPath: DescriptorName?): DescriptorHub? {
        return (primary as DescriptorRecorder).openChild(transferNode, transferPath)
    }

    override fun attachListener(valuesInfo: DescriptorName?, string: AttributeValue) {
        (primary as DescriptorRecorder).attachListener(valuesInfo, string)
    }

    override fun openSession(name: DescriptorName?): ChannelHandle? {
        return (primary as DescriptorRecorder).openSession(name)
    }

    /**
     * label must hold exactly one entry; single() throws otherwise. The result is stored in the
     * owner's arguments under extra.
     */
    override fun registerWith() {
        (secondary as DescriptorRecorder).registerWith()

        val estimationVal: AttributeCollection = AttributeCollection(
            (label as ArrayList<*>).single() as AnnotationEntry
        )
        val transferPath: DescriptorName = extra as DescriptorName
        ((tertiary as DescriptorRecorder).arguments as HashMap<DescriptorName, AttributeCollection>)[transferPath] =
            estimationVal
    }

    fun addFetcherFactory(factory: SourceFetcherFactory, type: TypeToken) {
        val entry: () -> List<Any?> = { listOf(factory to type) }
        (extra as ArrayList<Any>).add(entry)
    }

    fun addMapper(mapper: ValueMapper, type: TypeToken) {
        (secondary as ArrayList<Any>).add(mapper to type)
    }

    // op types: 1 add, 2 remove, 4 update, 8 move
    fun isReachableInPreLayout(position: Int): Boolean {
        val postponed = tertiary as ArrayList<UpdateOp>
        val size = postponed.size
        for (i in 0 until size) {
            val op = postponed[i]
            val type = op.type
            if (type == 8) {
                if (findPositionOffset(op.count, i + 1) == position) {
                    return true
                }
            } else if (type == 1) {
                var pos = op.start
                val end = op.count + pos
                while (pos < end) {
                    if (findPositionOffset(pos, i + 1) == position) {
                        return true
                    }
                    pos++
                }
            }
        }
        return false
    }

    /**
     * Applies the postponed ops first, then the pending ones. Only pending ops also change view
     * state, since the postponed ones already did that in postponeAndUpdate.
     */
    fun applyAllUpdates() {
        val postponed = tertiary as ArrayList<UpdateOp>
        val size = postponed.size
        for (i in 0 until size) {
            val op = postponed[i]
            (extra as RecyclerAdapterHelper).dispatchUpdate(op)
        }
        recycleAndClear(postponed)
        val pending = secondary as ArrayList<UpdateOp>
        val size1 = pending.size
        for (i in 0 until size1) {
            val op = pending[i]
            val type = op.type
            val callback = extra as RecyclerAdapterHelper
            when (type) {
                1 -> {
                    callback.dispatchUpdate(op)
                    callback.offsetForAdd(op.start, op.count)
                }
                2 -> {
                    callback.dispatchUpdate(op)
                    val start = op.start
                    val count = op.count
                    val recyclerView = callback.target as RecyclerView
                    recyclerView.K(start, count, true)
                    recyclerView.A0 = true
                    recyclerView.x0.b += count
                }
                4 -> {
                    callback.dispatchUpdate(op)
                    callback.markUpdated(op.start, op.count)
                }
                8 -> {
                    callback.dispatchUpdate(op)
                    callback.offsetForMove(op.start, op.count)
                }
            }
        }
        recycleAndClear(pending)
    }

    /**
     * The graph and at least one destination must be set. Each target adds the ids from its node's
     * deepLinkIds relative to the previous target, and each added id carries that target's
     * arguments.
     */
    fun buildDeepLink(): IntentStackBuilder {
        val graph = extra as NavGraph?
            ?: throw IllegalStateException(
                "You must call setGraph() before constructing the deep link"
            )
        val targets = label as ArrayList<DeepLinkTarget>
        if (targets.isEmpty()) {
            throw IllegalStateException(
                "You must call setDestination() or addDestination() before constructing the deep link"
            )
        }
        val destIds = ArrayList<Int>()
        val arguments = ArrayList<Bundle?>()
        var previous: NavDestination? = null
        for (dest in targets) {
            val destId = dest.destinationId
            val node: NavDestination =
                findDestination(destId) ?: throw IllegalArgumentException(
                    "Navigation destination " + DestinationNames.displayName(
                        secondary as ContextResources,
                        destId
                    ) +
                        " cannot be found in the navigation graph " + graph
                )
            for (id in node.deepLinkIds(previous)) {
                destIds.add(id)
                arguments.add(dest.arguments)
            }
            previous = node
        }
        val globalIds: IntArray = destIds.toIntArray()
        val intent = tertiary as Intent
        intent.putExtra("android-support-nav:controller:deepLinkIds", globalIds)
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", arguments)
        val taskStackBuilder = IntentStackBuilder(primary as Context)
        val newIntent = Intent(intent)
        var component: ComponentName? = newIntent.component
        if (component == null) {
            // Resolve the component from the intent's package
            component = newIntent.resolveActivity(taskStackBuilder.context.packageManager)
        }
        if (component != null) {
            taskStackBuilder.addComponentParents(component)
        }
        // Add the new Intent to the builder's intents
        val intents = taskStackBuilder.intents
        intents.add(newIntent)
        val size = intents.size
        // Every intent in the stack gets the original deep-link intent as an extra, not only the
        // last one.
        var i = 0
        while (i < size) {
            (intents[i] as Intent?)
                ?.putExtra("android-support-nav:controller:deepLinkIntent", intent)
            i++
        }
        return taskStackBuilder
    }

    /**
     * Only remove (2) and update (4) may be split here. Each position is mapped through the
     * postponed ops, and runs that stay contiguous after mapping are dispatched as one op.
     */
    fun dispatchAndUpdate(op: UpdateOp) {
        val type = op.type
        if (type == 1 || type == 8) {
            throw IllegalArgumentException("should not dispatch add or move for pre layout")
        }
        var tmpStart = adjustForPostponed(op.start, type)
        var offsetStart = op.start
        val positionMultiplier = when (op.type) {
            2 -> 0
            4 -> 1
            else -> throw IllegalArgumentException("op should be remove or update." + op)
        }
        var tmpCount = 1
        // A remove keeps asking about op.start, because the multiplier is 0 and each removal
        // shifts later items down. An update steps through op.start + p.
        for (p in 1 until op.count) {
            val pos = adjustForPostponed(positionMultiplier * p + op.start, op.type)
            val opType = op.type
            // For a remove, the next item collapses onto the same mapped start, so a run continues
            // while pos equals tmpStart. For an update, the run continues while pos is tmpStart +
            // 1.
            val continuous = if (opType != 2) opType == 4 && pos == tmpStart + 1 else pos == tmpStart
            if (continuous) {
                tmpCount++
            } else {
                val tmp = obtainOp(opType, tmpStart, tmpCount)
                dispatchFirstPass(tmp, offsetStart)
                (primary as ObjectPool).release(tmp)
                // Only updates advance offsetStart: updated items stay in place, while removed
                // items vanish, so the next remove chunk starts at the same offset.
                if (op.type == 4) {
                    offsetStart += tmpCount
                }
                tmpCount = 1
                tmpStart = pos
            }
        }
        (primary as ObjectPool).release(op)
        // tmpCount is always at least 1 at this point, so the final chunk is always dispatched.
        if (tmpCount > 0) {
            val tmp = obtainOp(op.type, tmpStart, tmpCount)
            dispatchFirstPass(tmp, offsetStart)
            (primary as ObjectPool).release(tmp)
        }
    }

    fun dispatchFirstPass(op: UpdateOp, offsetStart: Int) {
        val callback = extra as RecyclerAdapterHelper
        callback.dispatchUpdate(op)
        when (op.type) {
            2 -> {
                val count = op.count
                val recyclerView = callback.target as RecyclerView
                recyclerView.K(offsetStart, count, true)
                recyclerView.A0 = true
                recyclerView.x0.b += count
            }
            4 -> callback.markUpdated(offsetStart, op.count)
            else -> throw IllegalArgumentException("only remove and update ops can be dispatched in first pass")
        }
    }

    /**
     * Breadth-first search from the root graph, including the root itself. The first node whose id
     * matches is returned.
     */
    fun findDestination(destinationId: Int): NavDestination? {
        val deque = kotlin.collections.ArrayDeque<NavDestination>()
        deque.addLast(extra as NavGraph)
        while (!deque.isEmpty()) {
            val node = deque.removeFirst()
            if (node.meta.id == destinationId) {
                return node
            }
            if (node is NavGraph) {
                for (destination in node) {
                    deque.addLast(destination)
                }
            }
        }
        return null
    }

    /**
     * Requests the payload from the service once connected and queues it, or a failed response.
     */
    override fun onConnected(s: Bundle?) {
        val responses = tertiary as LinkedBlockingQueue<Any?>
        val handlerThread = extra as HandlerThread

        var iSafeParcelableCreatorAndWriter: BaseProxy? = null
        try {
            iSafeParcelableCreatorAndWriter =
                (primary as i2_2).service as l2_2?
        } catch (unused: IllegalStateException) {
        } catch (unused2: DeadObjectException) {
        }
        // When the service cannot be obtained, nothing is queued and the client stays connected.
        if (iSafeParcelableCreatorAndWriter == null) {
            return
        }
        try {
            val topic = label as String?
            val pushToken = secondary as String?
            val iObtain = iSafeParcelableCreatorAndWriter.obtainData()
            // Writes a presence flag of 1, then a parcelable with field 1 as an int and fields 2
            // and 3 as the topic and push token.
            iObtain.writeInt(1)
            val headerStart = ParcelWriter.beginHeader(20293, iObtain)
            ParcelWriter.writeHeader(iObtain, 1, 4)
            iObtain.writeInt(1)
            ParcelWriter.writeString(iObtain, 2, topic)
            ParcelWriter.writeString(iObtain, 3, pushToken)
            ParcelWriter.finishHeader(headerStart, iObtain)
            val iObtainAndWriteInterface = iSafeParcelableCreatorAndWriter.transact(
                1,
                iObtain
            )
            // A leading 0 means no result; parcel!! then throws, and the catch below queues the
            // failure response.
            val parcel = if (iObtainAndWriteInterface.readInt() == 0) {
                null
            } else {
                j2_2.CREATOR.createFromParcel(iObtainAndWriteInterface)
            }
            iObtainAndWriteInterface.recycle()
            if (parcel!!.v == null) {
                try {
                    parcel.v = c0_2.c0(
                        parcel.w,
                        q_2.a()
                    )
                    parcel.w = null
                } catch (e: E_2) {
                    throw IllegalStateException(e)
                } catch (e: NullPointerException) {
                    throw IllegalStateException(e)
                }
            }
            parcel.zzb()
            responses.put(parcel.v)
        } catch (unused3: Throwable) {
            try {
                responses.put(createFailedResponse())
            } catch (unused4: InterruptedException) {
            } catch (th2: Throwable) {
                disconnect()
                handlerThread.quit()
                throw th2
            }
        }
        disconnect()
        handlerThread.quit()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        try {
            val queue = tertiary as LinkedBlockingQueue<Any?>
            queue.put(createFailedResponse())
        } catch (unused: InterruptedException) {
        }
    }

    override fun onConnectionSuspended(i: Int) {
        try {
            val queue = tertiary as LinkedBlockingQueue<Any?>
            queue.put(createFailedResponse())
        } catch (unused: InterruptedException) {
        }
    }

    /**
     * Maps a position through the postponed ops from index firstPostponedItem onward and returns
     * -1 when a remove op covers it. Example: a remove with start 2 and count 3 maps position 6 to
     * 3 and position 3 to -1.
     */
    fun findPositionOffset(position: Int, firstPostponedItem: Int): Int {
        val postponed = tertiary as ArrayList<UpdateOp>
        val size = postponed.size
        var pos = position
        var i = firstPostponedItem
        while (i < size) {
            val op = postponed[i]
            val type = op.type
            // For a move op, start is the source position and count is the target position, so a
            // position at the source jumps to the target, and positions between them shift by one.
            if (type == 8) {
                val start = op.start
                if (start == pos) {
                    pos = op.count
                } else {
                    if (start < pos) {
                        pos--
                    }
                    if (op.count <= pos) {
                        pos++
                    }
                }
            } else {
                val start = op.start
                if (start <= pos) {
                    if (type == 2) {
                        val count = op.count
                        if (pos < start + count) {
                            return -1
                        }
                        pos -= count
                    } else if (type == 1) {
                        pos += op.count
                    }
                }
            }
            i++
        }
        return pos
    }

    /**
     * A pooled op is reused when the pool has one; otherwise a new one is made. Either way all
     * three fields are overwritten.
     */
    fun obtainOp(type: Int, start: Int, count: Int): UpdateOp {
        var op = (primary as ObjectPool).acquire() as UpdateOp?
        if (op == null) {
            op = UpdateOp()
            op.type = type
            op.start = start
            op.count = count
        } else {
            op.type = type
            op.start = start
            op.count = count
        }
        return op
    }

    /**
     * Postponed ops already shift the views now; a remove here passes false as the third argument,
     * unlike the first-pass and apply paths.
     */
    fun postponeAndUpdate(op: UpdateOp) {
        (tertiary as ArrayList<UpdateOp>).add(op)
        val type = op.type
        val callback = extra as RecyclerAdapterHelper
        when (type) {
            1 -> callback.offsetForAdd(op.start, op.count)
            2 -> {
                val start = op.start
                val count = op.count
                val recyclerView = callback.target as RecyclerView
                recyclerView.K(start, count, false)
                recyclerView.A0 = true
            }
            4 -> callback.markUpdated(op.start, op.count)
            8 -> callback.offsetForMove(op.start, op.count)
            else -> throw IllegalArgumentException("Unknown update op type for " + op)
        }
    }

    /**
     * Every element must be an UpdateOp; each is returned to the pool before the list is emptied.
     */
    fun recycleAndClear(list: ArrayList<*>) {
        val size = list.size
        for (i in 0 until size) {
            val op = list[i] as UpdateOp
            (primary as ObjectPool).release(op)
        }
        list.clear()
    }

    /**
     * Walks the postponed ops from newest to oldest and undoes each one's effect on the position.
     * Along the way it shifts the ops that lie after it, so that a remove (type 2) or an add (type
     * 1) made now stays consistent with them.
     */
    fun adjustForPostponed(position: Int, type: Int): Int {
        val postponed = tertiary as ArrayList<UpdateOp>
        var pos = position
        for (i in postponed.size - 1 downTo 0) {
            val op = postponed[i]
            val opType = op.type
            if (opType == 8) {
                var start = op.start
                var end = op.count
                val lower: Int
                val upper: Int
                if (start < end) {
                    lower = start
                    upper = end
                } else {
                    upper = start
                    lower = end
                }
                // The position lies inside the span of a move. Depending on the move's direction,
                // the endpoint on the far side is widened or narrowed, and the position shifts by
                // one the opposite way.
                if (pos >= lower && pos <= upper) {
                    if (lower == start) {
                        if (type == 1) {
                            end++
                            op.count = end
                        } else if (type == 2) {
                            end--
                            op.count = end
                        }
                        pos++
                    } else {
                        if (type == 1) {
                            start++
                            op.start = start
                        } else if (type == 2) {
                            start--
                            op.start = start
                        }
                        pos--
                    }
                } else if (pos < start) {
                    if (type == 1) {
                        start++
                        op.start = start
                        end++
                        op.count = end
                    } else if (type == 2) {
                        start--
                        op.start = start
                        end--
                        op.count = end
                    }
                }
            } else {
                var start = op.start
                if (start <= pos) {
                    // Undoing an earlier add pulls the position back by its count. Undoing an
                    // earlier remove pushes it forward by its count.
                    if (opType == 1) {
                        pos -= op.count
                    } else if (opType == 2) {
                        pos += op.count
                    }
                } else if (type == 1) {
                    start++
                    op.start = start
                } else if (type == 2) {
                    start--
                    op.start = start
                }
            }
        }
        // Cleanup pass: a move whose endpoints have met, or whose target went negative, has no
        // effect any more, and the same holds for any other op with count 0 or less. These are
        // dropped and returned to the pool.
        for (i in postponed.size - 1 downTo 0) {
            val op = postponed[i]
            if (op.type == 8) {
                val end = op.count
                if (end == op.start || end < 0) {
                    postponed.removeAt(i)
                    (primary as ObjectPool).release(op)
                }
            } else if (op.count <= 0) {
                postponed.removeAt(i)
                (primary as ObjectPool).release(op)
            }
        }
        return pos
    }

    fun verifyDestinations() {
        for (dest in label as ArrayList<DeepLinkTarget>) {
            val destId = dest.destinationId
            if (findDestination(destId) == null) {
                throw IllegalArgumentException(
                    "Navigation destination " + DestinationNames.displayName(secondary as ContextResources, destId) +
                        " cannot be found in the navigation graph " + (extra as NavGraph?)
                )
            }
        }
    }

    /**
     * Tries sources in list order, starting at index i: 0 is network, 1 is a saved resource, 2 is
     * the default resource. A FetchCallback carries the index, so a failure can move on to i + 1.
     */
    fun fetchResource(request: RecyclerAdapterHelper, list: List<Int>, i: Int, listener: FetchListener,
                      loader: ResourceLoader?) {
        if (i == 0) {
            FetchLog.verbose("Starting to fetch a new resource")
        }
        if (i >= list.size) {
            // Every source has been tried
            val resourceUnavailableErrorMessage: String =
                "There is no valid resource for the container: " + (request.target as ContainerSpec).containerId
            FetchLog.verbose(resourceUnavailableErrorMessage)

            // This is only reached with i equal to list.size, and the list is non-empty, so list[i
            // - 1] is the last source tried.
            val lastSource = list[i - 1]
            listener.onResult(
                FetchResult(
                    Status(16, resourceUnavailableErrorMessage, null, null),
                    lastSource,
                    null,
                    null
                )
            )
            return
        }
        val fetchSource = list[i]
        when (fetchSource) {
            0 -> {
                val containerCtfe = request.target as ContainerSpec
                val lastRefreshTime = (secondary as HashMap<*, *>)[containerCtfe.containerId] as CachedEntry?
                if (!(request.target as ContainerSpec).isPreview) {
                    val lrt: Long
                    if (lastRefreshTime != null) {
                        lrt = lastRefreshTime.timestamp
                    } else {
                        val f: File = (extra as ResourceLoader).containerFile(containerCtfe.containerId)
                        // With neither a cached entry nor a file, the time is 0, so the network is
                        // tried.
                        lrt = if (f.exists()) f.lastModified() else 0L
                    }
                    // Skip the network while the last refresh is less than 15 minutes old
                    if (lrt + 900000L >= System.currentTimeMillis()) {
                        fetchResource(request, list, i + 1, listener, loader)
                        return
                    }
                }
                val calls = tertiary as HashMap<Any?, Any?>
                val current = request.target as ContainerSpec?
                var existing = calls[if (current == null) "" else current.containerId] as PendingFetch?
                if (existing == null) {
                    existing = PendingFetch()
                    val again = request.target as ContainerSpec?
                    calls[if (again == null) "" else again.containerId] = existing
                }
                val call: PendingFetch = existing

                val message: String =
                    "Attempting to fetch container " + containerCtfe.containerId + " from network"
                FetchLog.verbose(message)

                val context: Context = primary as Context
                val resource = FetchCallback(this, fetchSource, request, list, i, listener, loader)

                // Only one network fetch is scheduled per container id: a pending one is cancelled
                // before the new one is scheduled.
                synchronized(call) {
                    val future = call.future
                    future?.cancel(false)
                    call.future = call.scheduler
                        .schedule(e0_2(context, request, resource), 0L, TimeUnit.MILLISECONDS)
                }
            }
            1 -> {
                val containerCtfe = request.target as ContainerSpec
                val message: String =
                    "Attempting to fetch container " + containerCtfe.containerId + " from a saved resource"
                FetchLog.verbose(message)

                val resource = extra as ResourceLoader
                val name = containerCtfe.resourceName()
                val lFetcher = FetchCallback(this, fetchSource, request, list, i, listener, null)
                val task = LoadTask(resource, name, lFetcher, 4, false)
                (resource.executor as ExecutorService).execute(task)
            }
            2 -> {
                val containerCtfe = request.target as ContainerSpec
                val message: String =
                    "Attempting to fetch container " + containerCtfe.containerId + " from the default resource"
                FetchLog.verbose(message)

                val resource = extra as ResourceLoader
                val name = containerCtfe.resourceName()
                val path = containerCtfe.defaultPath
                val lFetcher = FetchCallback(this, fetchSource, request, list, i, listener, null)
                val runnable = e0_2(resource, name, path, lFetcher, 1, false)
                (resource.executor as ExecutorService).execute(runnable)
            }
            else -> throw UnsupportedOperationException("Unknown fetching source: " + i)
        }
    }

    /**
     * Disconnects the client if it is connected or connecting.
     */
    fun disconnect() {
        val client = primary as i2_2?
        if (client != null) {
            if (client.isConnected || client.isConnecting) {
                client.disconnect()
            }
        }
    }

    /**
     * Starts fetching the container from the given sources, in order.
     */
    fun startFetch(pgroup: String?, id: String?, tid: String?, containerInfo: ArrayList<Int>,
                   listener: FetchListener, loader: ResourceLoader?) {
        // At least one source is required: fetchResource reads the previous source when it runs
        // past the end of the list, and with an empty list there is none.
        Preconditions.checkArgument(!containerInfo.isEmpty())
        val request = RecyclerAdapterHelper()
        val state = PreviewState.current()
        val gtmPreviewIsSet = state.mode == 2 && pgroup == state.containerId

        val spec = ContainerSpec(pgroup, id, tid, gtmPreviewIsSet,
            PreviewState.current()
                .previewInfo)
        request.target = spec
        fetchResource(request, Collections.unmodifiableList(containerInfo), 0, listener, loader)
    }
}

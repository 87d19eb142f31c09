/*
 * Bundles unrelated callbacks into one class, and the kind field, fixed at construction, picks the
 * branch each interface method runs. Most methods switch on kind, and any kind a method does not
 * list takes its else branch. The companion's decodeOrientedBitmap decodes bytes into a bitmap and
 * rotates it by an orientation code read from the same bytes. c queues a string operation under
 * two nested locks. It then registers a completion for that operation and may start a sync. Its
 * result is the completion's task.
 */
package app.imaging

import A8.n_2

import E0.Y_2
import E0.y_2

import M0.o_2
import M0.r

import R8.A_2
import R8.x_2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

import m8.p_2

import q8.M_2
import q8.q_2

// Library-internal roles of app.imaging.AppComponent (Firebase component registrars, media3
// extractors, Firebase Messaging topic sync, Compose colour-space functions, image decoding),
// merged into the class by the shrinker. No app code reaches them, so they stay out of the build;
// the app's role (Sentry's options) is in AppComponent.kt.
/** [kind] selects which of the combined implementations an instance performs. */
class AppComponent(@JvmField val kind: Int) : z8.d, p8.f_2, n0.d, r, m8.a_2, m8.g, H8.a_2,
    Z0.g, DoubleFunction {

    companion object {
        @JvmStatic
        @Throws(ImageDecodeException::class)
        fun decodeOrientedBitmap(length: Int, data: ByteArray): Bitmap {
            // BitmapFactory gives null for bytes it cannot decode, and that null becomes an
            // ImageDecodeException that reports both the array size and the length used.
            var bitmap = BitmapFactory.decodeByteArray(data, 0, length)
                ?: throw ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = ${data.size}, input length = $length)")

            val exif: Z.g = try {
                // The stream covers the same first length bytes that were decoded, so the
                // orientation is read from the same image.
                ByteArrayInputStream(data, 0, length).use { stream -> Z.g(stream) }
            } catch (e: IOException) {
                // I/O failures are wrapped, so callers catch a single exception type for bad
                // input.
                throw ImageDecodeException(e)
            }

            // Maps the orientation value to a rotation in degrees.
            val orientation = when (exif.c()) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
            if (orientation != 0) {
                val matrix = Matrix()
                matrix.postRotate(orientation.toFloat())
                // createBitmap returns a new rotated bitmap whose width and height swap for 90 and
                // 270. For example, a code of 6 turns a 400×300 image into 300×400, while any code
                // outside 3..8 keeps the original.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }
    }

    /**
     * Kind 16 returns a one-element array holding a Q0.c_2, and every other kind returns one
     * holding an R0.b_2.
     */
    override fun a(): Array<o_2> {
        return when (kind) {
            16 -> arrayOf<o_2>(Q0.c_2())
            else -> arrayOf<o_2>(R0.b_2())
        }
    }

    /**
     * Produces nothing, and the cast throws for any value that is not a Y_2.
     */
    override fun accept(value: Any?) {
        (value as Y_2).b.javaClass
    }

    /**
     * Kind 8 gives q_2.u the tracks' b together with a second instance of kind 10, whose apply
     * reads field c of a k0.Y_2. Kind 11 reads b of an i1.a_2, and the other kinds read c.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            8 -> {
                val tracks = (input as y_2).n()
                val mapper = AppComponent(10)
                M_2.k(q_2.u(tracks.b, mapper))
            }
            10 -> (input as k0.Y_2).c
            11 -> (input as i1.a_2).b
            else -> (input as i1.a_2).c
        }
    }

    override fun c(input: Any?): p_2 {
        val subscriber = input as A_2
        val operation = x_2("S", "all")
        val store = subscriber.h
        // The store's lock is taken first and the queue's deque lock second. Any other code that
        // takes both locks must keep this order.
        synchronized(store) {
            val queue = store.a
            val serialized = operation.c
            // An operation string that is empty or contains queue.v is not queued, but a
            // completion is still registered for it below. The executor task runs only when the
            // deque add succeeds.
            if (!TextUtils.isEmpty(serialized) && !serialized.contains(queue.v as String)) {
                synchronized(queue.w as ArrayDeque<*>) {
                    @Suppress("UNCHECKED_CAST")
                    if ((queue.w as ArrayDeque<String>).add(serialized)) {
                        (queue.x as ScheduledThreadPoolExecutor).execute(B.a_2(queue, 3))
                    }
                }
            }
        }
        val completion = m8.i_2()
        synchronized(subscriber.e) {
            val key = operation.c
            @Suppress("UNCHECKED_CAST")
            val deque = if (subscriber.e.containsKey(key)) {
                subscriber.e[key] as ArrayDeque<m8.i_2>
            } else {
                ArrayDeque<m8.i_2>().also { subscriber.e[key] = it }
            }
            deque.add(completion)
        }
        val task = completion.a
        // A sync is started only if h.a() is non-null and g, read under the subscriber's lock, is
        // false, so a sync already running is not started twice.
        if (subscriber.h.a() != null) {
            val syncing = synchronized(subscriber) { subscriber.g }
            if (!syncing) {
                subscriber.f(0L)
            }
        }
        return task
    }

    /**
     * Gives false for every kind and every argument.
     */
    override fun d(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    /**
     * Kinds 1 to 3 return the registrar's scheduled executors, kind 4 returns a singleton, and
     * kinds 5 to 7 and 13 hand the container to a registrar. Every other kind builds T8.b_2 from
     * the set of T8.a_2 instances.
     */
    override fun e(container: z8.r): Any? {
        return when (kind) {
            1 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            2 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            3 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            4 -> n_2.INSTANCE
            5 -> TransportRegistrar.c(container)
            6 -> TransportRegistrar.b(container)
            7 -> TransportRegistrar.a(container)
            13 -> FirebaseInstallationsRegistrar.a(container)
            else -> {
                val versions = container.f(z8.p_2.a(T8.a_2::class.java))
                // The shared T8.c_2 is checked, and then checked again under the class lock before
                // it is created, so racing callers do not each make their own.
                var registrar = T8.c_2.w
                if (registrar == null) {
                    synchronized(T8.c_2::class.java) {
                        registrar = T8.c_2.w
                        if (registrar == null) {
                            registrar = T8.c_2(0)
                            T8.c_2.w = registrar
                        }
                    }
                }
                T8.b_2(versions, registrar)
            }
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Reflection failures propagate to the caller, for example ClassNotFoundException when the
     * decoder module is absent.
     */
    fun extractorConstructor(): Constructor<*>? {
        return when (kind) {
            14 -> {
                val isFlacAvailable: Boolean =
                    java.lang.Boolean.TRUE ==
                            Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null)
                if (isFlacAvailable) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(o_2::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    // When the native FLAC library is not available, null is returned instead of a
                    // constructor.
                    null
                }
            }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(o_2::class.java)
                .getConstructor()
        }
    }

    /**
     * Kinds 26, 27 and 28 each map to their own ColorSpaces function, and every other kind uses f.
     */
    override fun invoke(d1: Double): Double {
        return when (kind) {
            26 -> ColorSpaces.b(d1)
            27 -> ColorSpaces.e(d1)
            28 -> ColorSpaces.c(d1)
            else -> ColorSpaces.f(d1)
        }
    }

    /**
     * The task is ignored: kind 18 returns 403 and every other kind returns -1.
     */
    override fun then(task: m8.h_2): Any? {
        return when (kind) {
            18 -> 403
            else -> -1
        }
    }
}

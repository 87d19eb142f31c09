/*
 * Implements many unrelated roles in one class, chosen by the kind fixed at construction. These
 * include building and installing HTTP client interceptors, writing GIF data to a file, listing
 * protocol names, deleting text around the cursor without splitting GlyphSpans, building a
 * container URL, parsing JSON resources, matching SSL sockets, and sending a binder request for
 * the SMS retriever. getKey, o and k form one plugin lifecycle. o runs the caller's settings block
 * and builds the interceptor for the current kind, and k then registers that same object, so both
 * must be called on instances with the same kind.
 */
package app.ads

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Parcel
import android.text.Editable
import android.text.Selection
import android.util.Log
import b0.T_2
import app.receiver.H_2
import app.receiver.k0_2
import app.receiver.n0_2
import app.receiver.q0_2
import app.receiver.s0_2
import com.google.android.gms.common.api.Status
import h8.E0_2
import interceptors.ConfigInterceptor
import interceptors.ConfigInterceptorSettings
import interceptors.EventInterceptor
import interceptors.EventInterceptorSettings
import interceptors.InterceptorStep
import interceptors.SendInterceptorStep
import interceptors.SessionInterceptor
import interceptors.SessionInterceptorSettings
import interceptors.UserAgentInterceptor
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLSocket
import k9.S_2
import kotlin.jvm.internal.I_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Merged implementation of several small handlers; [kind] selects which role an instance serves.
 */
class ProtocolDispatcher : N6.l_2, K7.o_2, k9.A_2, a7.g, a7.f_2, androidx.core.view.x_2, bc.l_2 {
    /**
     * Chooses the branch in getKey, o and k: 13, 14 and 15 give the config, event and session
     * interceptors, and any other value gives the user-agent interceptor. parseResource takes the
     * container path only for 27.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The client argument is ignored; this only fixes kind at 10.
     */
    constructor(client: Y7.b_2) : this(10)

    /**
     * The storage argument is ignored, and the body reads a static field and builds a map that are
     * both discarded, so only kind 11 remains.
     */
    constructor(storageManager: fb.o_2) : this(11) {
        // values unused
        fb.l_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Both arguments are ignored; only kind 21 is stored.
     */
    constructor(source: E0_2, state: T_2) : this(21)

    /**
     * Returns 1 whatever options are passed.
     */
    override fun c(options: N6.i_2): Int = 1

    /**
     * Writes a read-only view of the drawable's buffer, so the source buffer's position does not
     * move. An IOException gives false and is logged only when WARN is loggable for the tag; other
     * exceptions propagate.
     */
    override fun encode(data: Any, file: File, options: N6.i_2): Boolean {
        val drawable = (data as P6.x_2).get() as Y6.c_2
        var succeeded = false
        try {
            h7.b_2.d(drawable.e.a.a.d.asReadOnlyBuffer(), file)
            succeeded = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                SentryLogcatAdapter.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return succeeded
    }

    companion object {
        @JvmField
        var instance: ProtocolDispatcher? = null

        /**
         * Keeps input order, drops every HTTP_1_0 entry and maps the rest to their e field, so a
         * list of HTTP_1_0 plus two other protocols yields two names.
         */
        @JvmStatic
        fun alpnProtocolNames(protocols: List<*>): ArrayList<String> {
            val list = ArrayList<Any?>()
            for (protocol in protocols) {
                if (protocol as Qb.A_2 != Qb.A_2.HTTP_1_0) {
                    list.add(protocol)
                }
            }
            val names = ArrayList<String>(N9.u_2.L0(list, 10))
            for (protocol in list) {
                names.add((protocol as Qb.A_2).e)
            }
            return names
        }

        /**
         * For each name left by alpnProtocolNames, writes its length and then the name, and
         * returns the first v bytes of the buffer.
         */
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<*>): ByteArray {
            val buffer = gc.d()
            for (name in alpnProtocolNames(protocols)) {
                buffer.S(name.length)
                buffer.X(name)
            }
            return buffer.E(buffer.v)
        }

        /**
         * Returns false without touching the text unless the caret is collapsed and the range to
         * delete meets at least one GlyphSpan. In that case the range grows to cover every span it
         * meets, so a span is removed whole and never cut in half.
         */
        @JvmStatic
        fun handleDeleteSurroundingText(
            inputConnection: Y.b_2,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // A missing selection (-1) or a non-empty selection returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (inCodePoints) {
                // Walk back over beforeLength code points; a broken surrogate pair leaves -1.
                var position = selectionStart
                var remaining = Math.max(beforeLength, 0)
                val textLength = editable.length
                start = -1
                // A caret past the end of the text leaves start at -1, which makes the call fail
                // at the check below.
                if (position >= 0 && textLength >= position && remaining >= 0) {
                    var waitingHighSurrogate = false
                    while (true) {
                        if (remaining == 0) {
                            start = position
                            break
                        }
                        // Example: text "a" followed by one emoji (two UTF-16 units), caret 3,
                        // beforeLength 1. Index 2 is a low surrogate, so the loop waits. Index 1
                        // is the matching high surrogate, so remaining drops to 0 and start
                        // becomes 1, covering both units.
                        position--
                        if (position < 0) {
                            // Reaching index 0 while still waiting for a high surrogate means a
                            // lone low surrogate, so start stays -1.
                            if (!waitingHighSurrogate) {
                                start = 0
                            }
                            break
                        }
                        val ch = editable[position]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(ch)) {
                                break
                            }
                            remaining--
                            waitingHighSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            remaining--
                        } else if (Character.isHighSurrogate(ch)) {
                            // A high surrogate met without a following low surrogate is a broken
                            // pair, so start stays -1.
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }
                // Walk forward over afterLength code points in the same way.
                position = selectionEnd
                remaining = Math.max(afterLength, 0)
                val endLength = editable.length
                end = -1
                if (position >= 0 && endLength >= position && remaining >= 0) {
                    var waitingLowSurrogate = false
                    while (true) {
                        if (remaining == 0) {
                            end = position
                            break
                        }
                        // Running off the end while a low surrogate is still owed leaves end at
                        // -1.
                        if (position >= endLength) {
                            if (!waitingLowSurrogate) {
                                end = endLength
                            }
                            break
                        }
                        val ch = editable[position]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(ch)) {
                                break
                            }
                            remaining--
                            position++
                            waitingLowSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            remaining--
                            position++
                        } else if (Character.isLowSurrogate(ch)) {
                            break
                        } else {
                            position++
                            waitingLowSurrogate = true
                        }
                    }
                }
                // Any broken pair on either side cancels the whole delete.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Without code points the lengths count UTF-16 units and are clamped to the text.
                // For example, caret 5 with beforeLength 10 gives start 0.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            // Only GlyphSpans overlapping the range count. With none, plain deletion is not done
            // here.
            val spans = editable.getSpans(start, end, GlyphSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                // Widens the range to cover the whole span. For example, range 4..5 and span 2..6
                // become 2..6.
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }
            // Clamps again because getSpanStart and getSpanEnd return -1 for a span no longer
            // attached, and span ends could pass the text length.
            val deleteStart = Math.max(start, 0)
            val deleteEnd = Math.min(end, editable.length)
            // Bracketing the delete in a batch edit makes the input connection report it as one
            // change.
            inputConnection.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            inputConnection.endBatchEdit()
            return true
        }

        /**
         * When request.e is set, y is used as the finished query. Otherwise the query is built
         * from x (or "id"), the encoded v, the trimmed version z (or "-1" when blank) and a fixed
         * rv value. For example, x null, v "ABC" and z " 3 " give "id=ABC&pv=3&rv=5.0", which
         * a_2.A then joins with the fixed endpoint prefix.
         */
        @JvmStatic
        fun containerUrl(request: K7.A_2): String {
            val query: String?
            if (request.e) {
                query = request.y as String?
            } else {
                val rawVersion = request.z as String
                // The predicate trims every character at or below space, so control characters go
                // as well as blanks.
                val version = if (rawVersion.trim { it <= ' ' }.isNotEmpty()) rawVersion.trim { it <= ' ' } else "-1"
                val builder = StringBuilder()
                val idParameter = request.x as String?
                if (idParameter != null) {
                    builder.append(idParameter)
                } else {
                    builder.append("id")
                }
                builder.append("=")
                builder.append(urlEncode(request.v as String?))
                builder.append("&pv=")
                builder.append(urlEncode(version))
                builder.append("&rv=5.0")
                if (request.e) {
                    builder.append("&gtm_debug=x")
                }
                query = builder.toString()
            }
            return androidx.compose.runtime.changelist.a_2.A("https://www.google-analytics.com/gtm/android?", query)
        }

        /**
         * Replaces "+" with "%20" so spaces come out as %20 rather than "+". For example, "a b"
         * becomes "a%20b".
         */
        @JvmStatic
        fun urlEncode(s: String?): String {
            return try {
                URLEncoder.encode(s, "UTF-8").replace("+", "%20")
            } catch (e: UnsupportedEncodingException) {
                // Every JVM must support UTF-8, so this branch returns an empty string only in
                // theory.
                H_2.i("Cannot encode the string: " + s)
                ""
            }
        }
    }

    /**
     * Kind 13 and the default kind build a new named key on each call. Kinds 14 and 15 return the
     * interceptor's static key.
     */
    override fun getKey(): B9.a_2 = when (kind) {
        13 -> {
            val kClass = I_2.a.b(ConfigInterceptor::class.java)
            var type: ia.x_2? = null
            // The type lookup may throw, in which case the key is built with a null type.
            try {
                type = I_2.a(ConfigInterceptor::class.java)
            } catch (e: Throwable) {
                // type information is optional
            }
            B9.a_2("ConfigInterceptor", G9.a_2(kClass, type))
        }

        14 ->
            EventInterceptor.key

        15 ->
            SessionInterceptor.key

        else -> {
            val kClass = I_2.a.b(UserAgentInterceptor::class.java)
            var type: ia.x_2? = null
            try {
                type = I_2.a(UserAgentInterceptor::class.java)
            } catch (e: Throwable) {
                // type information is optional
            }
            B9.a_2("UserAgentInterceptor", G9.a_2(kClass, type))
        }
    }

    /**
     * Each branch runs the caller's block on fresh settings, then passes those settings to the
     * interceptor constructor. The default branch builds the user-agent interceptor and never
     * calls the block.
     */
    override fun o(function: Function1<Any?, Unit>): Any = when (kind) {
        13 -> {
            val settings = ConfigInterceptorSettings()
            function.invoke(settings)
            ConfigInterceptor(settings.localConfigRepository)
        }

        14 -> {
            val settings = EventInterceptorSettings()
            function.invoke(settings)
            EventInterceptor(settings.eventHandler)
        }

        15 -> {
            val settings = SessionInterceptorSettings()
            function.invoke(settings)
            SessionInterceptor(
                settings.localConfigRepository,
                settings.localUserSource,
                settings.eventHandler
            )
        }

        else ->
            UserAgentInterceptor()
    }

    /**
     * Registers an InterceptorStep with index 0 to 3 for the kind. The plugin must be the object o
     * built for the same kind, or the cast fails with ClassCastException. The session kind also
     * adds a send-level step, so it sees both the request stage and the send stage.
     */
    override fun k(plugin: Any, scope: e9.c_2) {
        when (kind) {
            13 -> {
                scope.A.f(
                    q9.f_2.l,
                    InterceptorStep(plugin as ConfigInterceptor, null, 0)
                )
            }

            14 -> {
                scope.z.f(
                    s9.a_2.n,
                    InterceptorStep(plugin as EventInterceptor, null, 1)
                )
            }

            15 -> {
                val local = plugin as SessionInterceptor
                scope.A.f(
                    q9.f_2.l,
                    InterceptorStep(local, null, 2)
                )
                // A bare field read whose value is discarded.
                S_2.b
                val send = k9.B_2.a(scope) as S_2
                send.a.add(SendInterceptorStep(local, null))
            }

            else -> {
                scope.A.f(
                    q9.f_2.l,
                    InterceptorStep(plugin as UserAgentInterceptor, null, 3)
                )
            }
        }
    }

    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * True only for K.c_2 instances, so null gives false.
     */
    fun accepts(sequence: CharSequence?): Boolean {
        return sequence is K.c_2
    }

    /**
     * Null and empty input are both rejected before any parsing. Kind 27 builds a full container;
     * every other kind reads only the optional runtime array.
     */
    @Throws(k0_2::class) fun parseResource(data: ByteArray?): n0_2 {
        if (data == null) {
            throw k0_2("Cannot parse a null byte[]")
        }
        if (data.isEmpty()) {
            throw k0_2("Cannot parse a 0 length byte[]")
        }
        return if (kind == 27) {
            var container: l9.c_2
            try {
                val json = String(data)
                // A missing or non-object "resource" throws k0_2, which the catch below rethrows
                // with the "invalid" message.
                val resourceMap = JSONObject(json)["resource"] as? JSONObject ?: throw k0_2("Resource map not found")
                val rules = ArrayList<Any?>()
                val macros = HashMap<String, q0_2>()
                val version = resourceMap.optString("version")
                val macroArray = resourceMap.getJSONArray("macros")
                // All macro names are gathered first because each H_2.z call for tags, predicates
                // and macros receives the full list.
                val macroNames = ArrayList<String>()
                for (i in 0 until macroArray.length()) {
                    macroNames.add(macroArray.getJSONObject(i).getString("instance_name"))
                }
                val tags = H_2.z(resourceMap.getJSONArray("tags"), macroNames)
                val predicates = H_2.z(resourceMap.getJSONArray("predicates"), macroNames)
                for (entry in H_2.z(resourceMap.getJSONArray("macros"), macroNames)) {
                    val macro = entry as q0_2
                    // Macros are keyed by instance_name, so a duplicate name keeps the later
                    // entry.
                    macros[(macro.a.get("instance_name") as s0_2).toString()] = macro
                }
                val ruleArray = resourceMap.getJSONArray("rules")
                for (i in 0 until ruleArray.length()) {
                    rules.add(H_2.l(ruleArray.getJSONArray(i), tags, predicates))
                }
                container = l9.c_2(rules, macros, version)
                H_2.A("The container was successfully parsed from the resource")
            } catch (e: JSONException) {
                // Missing keys also land here, because getJSONArray and getString throw
                // JSONException.
                throw k0_2("The resource data is corrupted. The container cannot be extracted from the JSON data")
            } catch (e: k0_2) {
                throw k0_2("The resource data is invalid. The container cannot be extracted from the JSON data")
            }
            // The same bytes are parsed a second time through H_2.c, and that result's x field is
            // sent with the container.
            val containerCache = H_2.c.parseResource(data)
            n0_2(Status.y, 0, Ub.q_2(null, null, container, 0L), containerCache.x)
        } else {
            var runtimeConfig: c7.f_2?
            try {
                val json = String(data)
                val root = JSONObject(json)
                val configArray = root.optJSONArray("runtime")
                // With no "runtime" array the result is a success status with a null
                // configuration.
                runtimeConfig = if (configArray == null) {
                    null
                } else {
                    val rules = ArrayList<Any?>()
                    // The resource object is needed only when runtime is present, and its version
                    // is read and then ignored.
                    val resourceMap = root["resource"] as? JSONObject ?: throw k0_2("Resource map not found")
                    resourceMap.optString("version")
                    for (i in 0 until configArray.length()) {
                        val raw = configArray[i]
                        // Empty nested arrays are skipped. For example, [[], [1]] yields one rule.
                        if (raw !is JSONArray || raw.length() != 0) {
                            rules.add(H_2.c(raw))
                        }
                    }
                    c7.f_2(rules)
                }
                if (runtimeConfig != null) {
                    H_2.A("The runtime configuration was successfully parsed from the resource")
                }
            } catch (e: JSONException) {
                throw k0_2("The resource data is corrupted. The runtime configuration cannot be extracted from the JSON data")
            } catch (e: k0_2) {
                throw k0_2("The resource data is invalid. The runtime  configuration cannot be extracted from the JSON data")
            }
            n0_2(Status.y, 0, null, runtimeConfig)
        }
    }

    /**
     * No-op, as are f and h below.
     */
    override fun b(first: Int, second: Int, third: Int, flag: Boolean) {}

    override fun f(first: Int, second: Int, third: Int, fourth: Int) {}

    override fun h(target: b0.A_2) {}

    override fun a(socket: SSLSocket): Boolean {
        val name = socket.javaClass.name

        // True when rb.v_2.b0 matches the class name against the Play services conscrypt prefix.
        return rb.v_2.b0(name, "com.google.android.gms.org.conscrypt.", false)
    }

    @Throws(NoSuchMethodException::class)
    override fun e(socket: SSLSocket): bc.n_2 {
        var javaClass: Class<*> = socket.javaClass
        val targetClass = javaClass
        // Walks up the superclass chain until it finds a class named OpenSSLSocketImpl. Reaching
        // the top without one throws AssertionError.
        while (javaClass.simpleName != "OpenSSLSocketImpl") {
            javaClass = javaClass.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $targetClass")
        }

        return bc.e_2(javaClass)
    }

    /**
     * Calls onStart at once; g leaves the listener untouched.
     */
    override fun d(listener: a7.i_2) {
        listener.onStart()
    }

    override fun g(listener: a7.i_2) {}

    /**
     * Writes the interface token and the callback binder, then makes transaction 1 with flags 0,
     * so the call blocks until the reply. readException rethrows any error sent back by the remote
     * side. Both parcels are recycled in finally, even when the call fails.
     */
    override fun accept(api: Any?, completion: Any?) {
        val client: com.google.android.gms.common.internal.f_2 = api as Y7.a_2
        val callback = completion as m8.i_2
        val service = client.getService() as Y7.e_2
        val f = V7.f_2(1, callback)
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        // value unused
        Y7.d.a
        obtain.writeStrongBinder(f)
        val obtain2 = Parcel.obtain()
        try {
            service.c.transact(1, obtain, obtain2, 0)
            obtain2.readException()
        } finally {
            obtain.recycle()
            obtain2.recycle()
        }
    }
}

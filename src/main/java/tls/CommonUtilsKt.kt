/*
 * Independent top-level helpers: immutable list and map copies, ASCII case conversion and
 * comparison, lenient string formatting, color blending in linear light, SVG parsing with gzip
 * detection, a coroutine runner tied to the caller's job, reflection accessors, and name and class
 * id builders. They share no mutable state. blendArgbLinear uses srgbToLinear and linearToSrgb as
 * a matching pair.
 */
package tls

import androidx.compose.runtime.internal.ComposableLambda
import app.calratra.android.data.subscription.model.PlanItemDTO
import app.calratra.android.domain.subscription.model.PlanDetails
import app.calratra.android.domain.subscription.model.PlanItem
import com.google.android.gms.internal.measurement.A1_2
import extensions.orFalse
import extensions.orZero
import extensions.toDisplayString
import io.sentry.android.core.SentryLogcatAdapter
import svg.parse.C0_2
import svg.parse.L0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import la.B0_2
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.GZIPInputStream
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

fun Qb.H_2.buildWithDefaultConfig(): Qb.H_2 =
    d()
        .apply { g = Rb.b_2(A.o(), A.h()) }
        .a()

const val DEFAULT_OFFSET: Int = 0
const val DEFAULT_INDEX: Int = 0

/**
 * A null list throws NullPointerException. Sizes 0 and 1 get an empty or singleton list without
 * copying. Larger lists are copied into a new ArrayList before wrapping, so later changes to the
 * source do not show through.
 */
fun <T> immutableListCopy(list: List<T>?): List<T> {
    var immutable: List<T>
    when (list!!.size) {
        0 -> immutable = emptyList<T>()
        1 -> {
            val singleElement: T = list[0]
            immutable = Collections.singletonList(singleElement)
        }
        else -> immutable = Collections.unmodifiableList(ArrayList<T>(list))
    }
    return immutable
}

/**
 * Same pattern as immutableListCopy, and the LinkedHashMap copy keeps the source's iteration
 * order.
 */
fun <K, V> immutableMapCopy(map: Map<K, V>?): Map<K, V> {
    val size = map!!.size
    var immutable: Map<K, V>
    when (size) {
        0 -> immutable = emptyMap<K, V>()
        1 -> {
            val entry: Map.Entry<K, V> = map.entries.iterator().next()
            immutable = Collections.singletonMap(entry.key, entry.value)
        }
        else -> immutable = Collections.unmodifiableMap(
            LinkedHashMap<K, V>(
                map
            )
        )
    }
    return immutable
}

/**
 * True for any character with code 128 or above and also for any letter, ASCII included: "abc" and
 * "é" give true, while "12-3" gives false.
 */
fun String.containsNonAsciiLetter(): Boolean =
    any { it.code >= 128 || it.isLetter() }

fun checkArgumentCount(
    caller: ma.g<*>,
    args: Array<*>,
) {
    // The expected count comes from u(caller) and is computed again for the message. Fewer or more
    // arguments both throw IllegalArgumentException.
    if (com.bumptech.glide.d.u(caller) != args.size) {
        throw IllegalArgumentException(
            "Callable expects ${com.bumptech.glide.d.u(caller)} arguments, but ${args.size} were provided.",
        )
    }
}

/**
 * Ensures that an object reference passed as a parameter to the calling method is not null.
 *
 * @param reference  an object reference
 * @param errorMessage the exception message to use if the check fails
 * @throws NullPointerException if `reference` is null
 */
fun requireNonNull(reference: Any?, errorMessage: String?) {
    if (reference == null) {
        throw NullPointerException(errorMessage)
    }
}

fun v1.C_2.addComposableDestination(
    route: KClass<*>,
    body: List<v1.v_2?>?,
    content: ComposableLambda
) {
    val destinationBuilder: w1.j_2 =
        w1.j_2(this.h.b(w1.i_2::class), route, content)
    // Iterates and adds the provided deep links.
    for (deepLink: v1.v_2? in body!!) {
        // A null body list or a null entry throws NullPointerException. All links are added to f
        // before a() is called and its result is appended to l.
        destinationBuilder.f.add(deepLink!!)
    }
    this.l.add(destinationBuilder.a())
}

// Case numbers come from the enum's switch mapping; anything unmapped falls back to the private visibility.
val Ka.f0_2?.toDescriptorVisibility: Aa.p_2
    get() = when (if (this == null) -1 else cb.y_2.`$SwitchMap$Ka$f0_2`[ordinal]) {
        // A null receiver becomes -1 before the table lookup, so it takes the else branch and gets
        // the same value as case 2.
        1 -> ra.o_2.d
        2 -> ra.o_2.a
        3 -> ra.o_2.b
        4 -> ra.o_2.c
        5 -> ra.o_2.e
        6 -> ra.o_2.f
        else -> ra.o_2.a
    }

fun collectAllMembers(
    scope: Za.q_2,
    nameFilter: Za.f_2 = Za.f_2.m
): Collection<*> = scope.a(nameFilter, Za.l_2.v)

/**
 * A null from B0_2.c gives null. Otherwise the Lazy held in E is forced, computing it on first
 * access, and its value is cast to Field.
 */
val KProperty<*>.backingField: Field? get() = B0_2.c(this)?.let { (it.E as Lazy<*>).value as Field? }

val KFunction<*>.javaMethod: Method? get() = B0_2.a(this)?.e()?.b() as? Method

@Suppress("UNCHECKED_CAST")
fun hasError(state: I0.x_2?, index: Int): Boolean {
    // A null state gives false. Otherwise the result is true only when b[index] is 1, 2 or 3 and
    // the entry of d at index is null or has a nonzero a. For example, b[index] = 2 with an entry
    // whose a is 0 gives false.
    val entry = if (state != null) (state.d as Array<E0.k0_2?>)[index] else null
    return (entry == null || entry.a != 0) &&
        (state != null && (state.b as IntArray)[index] == 2 ||
            state != null && (state.b as IntArray)[index] == 1 ||
            state != null && (state.b as IntArray)[index] == 3)
}

/**
 * Null becomes -1 and falls to else, so null, unmapped ordinals and case 1 all give 1.
 */
fun Ka.z_2?.toSizeCode(): Int = when (if (this == null) -1 else cb.y_2.`$SwitchMap$Ka$z_2`[ordinal]) {
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    else -> 1
}

/**
 * Parses an SVG document from this source.
 */
@Throws(C0_2::class)
fun gc.f_2.parseSvgDocument(): b0.I_2 {
    var inputStream: InputStream = this.D()

    // The state is reset before parsing, so if the parse leaves a unset the returned wrapper holds
    // null.
    val state = L0_2()
    state.a = null
    state.b = null
    state.c = false
    state.e = false
    state.f = null
    state.g = null
    state.h = false
    state.i = null

    // Peeking at the header needs mark and reset, so a stream without mark support is wrapped in a
    // buffer.
    if (!inputStream.markSupported()) {
        inputStream = BufferedInputStream(inputStream)
    }
    // Detect gzipped svgz streams
    try {
        inputStream.mark(3)
        // The first byte becomes the low byte, matching GZIP_MAGIC (0x8b1f) for a stream starting
        // with 0x1f 0x8b. At end of stream read returns -1, so a short stream does not match.
        val magic = inputStream.read() + (inputStream.read() shl 8)
        inputStream.reset()
        if (magic == GZIPInputStream.GZIP_MAGIC) {
            val gzipInputStream = GZIPInputStream(inputStream)
            inputStream = BufferedInputStream(gzipInputStream)
        }
    } catch (_: IOException) {
        // Fall through and parse the stream as is
    }
    try {
        // The mark allows a reset to the start of the possibly decompressed stream as long as no
        // more than 4096 bytes have been read since.
        inputStream.mark(4096)
        state.B(inputStream)
    } finally {
        try {
            // Closing runs whether or not parsing throws. A close failure is only logged, so it
            // cannot replace an exception from the parse.
            inputStream.close()
        } catch (_: IOException) {
            SentryLogcatAdapter.e("SVGParser", "Exception thrown closing input stream")
        }
    }

    return b0.I_2(state.a)
}

@OptIn(InternalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
suspend fun i9.b_2.executeSuspending(
    context: q9.d
): Any? {
    // requestJob is a child of context.e. Added to executionContext, it replaces any job already
    // there, so the async below runs under it.
    val requestJob = Job(context.e)
    val executionContext =
        this.coroutineContext + requestJob + h9.h_2.a
    val parent = currentCoroutineContext()[Job]

    // onCancelling fires the handler as soon as the caller starts cancelling, and
    // invokeImmediately runs it at once if the caller already is. A normal completion passes a
    // null cause and leaves the request running.
    if (parent != null) {
        // Cancel the request job together with the caller's job, and release the link once the request job ends.
        val parentHandle = parent.invokeOnCompletion(
            onCancelling = true,
            invokeImmediately = true,
        ) { cause ->
            if (cause != null) requestJob.cancel(CancellationException(cause.message))
        }
        requestJob.invokeOnCompletion { parentHandle.dispose() }
    }

    // await suspends until the block finishes and rethrows its failure, including cancellation
    // arriving through requestJob.
    return async(
        executionContext + h9.i_2(executionContext),
        block = h9.b_2(this, context, null) as suspend CoroutineScope.() -> Any?,
    ).await()
}

fun isBouncyCastleSupported(): Boolean = BouncyCastleProtocolNegotiator.isBouncyCastleAvailable

/**
 * Duplicate values collapse with the last entry winning: {a=1, b=1} inverts to {1=b}, so the
 * result can be smaller than the source.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> LinkedHashMap<K, V>.invertMap(): LinkedHashMap<V, K> =
    entries.associate { (key, value) -> value to key } as LinkedHashMap<V, K>

public inline fun requireJsonEncoder(encoder: Lb.d) {
    if (encoder !is Ob.w_2) {
        error("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ${encoder::class}")
    }
}

public inline fun requireJsonDecoder(decoder: Lb.c_2): Nb.i_2 =
    if (decoder is Nb.i_2) {
        (decoder)
    } else {
        error("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }

/**
 * Strips [prefix] from this name. The prefix is case sensitive and must not be followed by a
 * lowercase ASCII letter. Without [suggestedName] and with nested classes disallowed the name is
 * returned unchanged.
 */
public fun Pa.e_2.convertFromPrefix(
    prefix: String,
    suggestedName: String? = null,
    allowNestedClass: Boolean = true,
): Pa.e_2? {
    if (v) return null

    val name = c()

    if (!name.startsWith(prefix)) return null
    // The prefix must be followed by at least one character that is not a lowercase ASCII letter.
    // With prefix "get", "getFoo" and "get_x" pass, while "get" and "getter" give null.
    if (name.length == prefix.length || name[prefix.length] in 'a'..'z') return null

    return when {
        suggestedName != null -> {
            // The remainder is appended to suggestedName: prefix "get", suggestedName "is" and
            // name "getFoo" give "isFoo".
            Pa.e_2.e(suggestedName.plus(name.removePrefix(prefix)))
        }
        allowNestedClass -> {
            var suffix: String = name.removePrefix(prefix)
            if (suffix.isNotEmpty() && A1_2.j(0, suffix)) {
                if (suffix.length != 1 && A1_2.j(1, suffix)) { // several leading capitals
                    // The loop finds the first index where j is false. The part before the
                    // preceding index goes through v: if that index is 3, characters 0 and 1 go
                    // through v while 2 onward stays as is.
                    val firstNonUpperCase: Int? = run {
                        for (i in 0..(suffix.length - 1)) {
                            if (!A1_2.j(i, suffix)) return@run i
                        }
                        null
                    }
                    suffix =
                        if (firstNonUpperCase != null) {
                            A1_2.v(suffix.substring(0, firstNonUpperCase - 1)) + suffix.substring(firstNonUpperCase - 1)
                        } else {
                            // no lowercase character follows
                            A1_2.v(suffix)
                        }
                } else {
                    // single leading capital
                    val first = suffix[0]
                    // Only an ASCII capital is lowered here, so "Foo" becomes "foo" while any
                    // other first character stays.
                    if (first in 'A'..'Z') {
                        suffix = first.lowercaseChar().plus(suffix.substring(1))
                    }
                }
            }
            if (!Pa.e_2.f(suffix)) return null
            Pa.e_2.e(suffix)
        }
        else -> this
    }
}

fun toLowerCaseAscii(string: String): String {
    // Returns the same instance when there is no ASCII capital. Otherwise it copies once at the
    // first capital and converts from there, flipping bit 0x20 only inside A..Z: 'A' (65) becomes
    // 'a' (97), and non-ASCII characters are kept.
    val length = string.length
    var i = 0
    while (i < length) {
        if (string[i] in 'A'..'Z') {
            val chars = string.toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c in 'A'..'Z') {
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return string
}

fun toUpperCaseAscii(string: String): String {
    val length = string.length
    var i = 0
    while (i < length) {
        if (string[i] in 'a'..'z') {
            val chars = string.toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c in 'a'..'z') {
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return string
}

fun codeForOrdinal(ordinal: Int): Int {
    // Ordinals 0 to 5 map to codes 1 to 6, so ordinal 3 gives 4. Any other ordinal, such as -1 or
    // 6, gives 1.
    val codes = intArrayOf(1, 2, 3, 4, 5, 6)
    for (code in codes) {
        if (code - 1 == ordinal) {
            return code
        }
    }
    return 1
}

/**
 * Replaces each "%s" in [template] with the next argument; arguments left over are appended in
 * square brackets. Arguments whose toString() throws are replaced by a description of the failure.
 */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
    // The argument array is overwritten in place with each argument's string form before
    // formatting.
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // An Exception from toString is logged and replaced by the class name and identity
                // hash, so it does not escape the formatter.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    val builder = StringBuilder(template.length + values.size * 16)
    var argIndex = 0
    var templateStart = 0
    // Stops when the arguments run out or no "%s" remains: ("a=%s b=%s", 1) gives "a=1 b=%s", and
    // ("x", 1, 2) gives "x [1, 2]".
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(template, templateStart, template.length)
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (i in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[i])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * sRGB decoding for a channel in 0..1: 0.5 gives about 0.214, while values up to 0.04045 use the
 * linear segment.
 */
fun srgbToLinear(value: Float): Float =
    if (value <= 0.04045f) value / 12.92f
    else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()

fun linearToSrgb(value: Float): Float =
    if (value <= 0.0031308f) value * 12.92f
    else (Math.pow(value.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()

fun primaryPackageClassId(name: String): Pa.b_2 =
    Pa.b_2(Pa.h_2.a_3, Pa.e_2.e(name))

fun tertiaryPackageClassId(name: String): Pa.b_2 =
    Pa.b_2(Pa.h_2.c, Pa.e_2.e(name))

fun suffixedClassId(name: Pa.e_2): Pa.b_2 {
    val template = Pa.h_2.m
    return Pa.b_2(template.a_3, Pa.e_2.e(name.c() + template.f().c()))
}

fun secondaryPackageClassId(name: String): Pa.b_2 =
    Pa.b_2(Pa.h_2.b, Pa.e_2.e(name))

/**
 * Prefixes "U" to the string from classId.f().c(), so "Int" would give "UInt" in package a_3.
 */
fun unsignedClassId(classId: Pa.b_2): Pa.b_2 =
    Pa.b_2(Pa.h_2.a_3, Pa.e_2.e("U" + classId.f().c()))

fun equalsIgnoreCaseAscii(first: String, second: String): Boolean {
    val length = first.length
    if (first === second) {
        return true
    }
    if (length != second.length) {
        return false
    }
    for (i in 0 until length) {
        val firstChar = first[i]
        val secondChar = second[i]
        if (firstChar != secondChar) {
            // Index in the alphabet after folding to lowercase; only letters may differ by case.
            val alphaIndex = ((firstChar.code or 0x20) - 97).toChar()
            // Char arithmetic is unsigned, so characters below 'a' after folding wrap to large
            // values and fail the bound. 'A' and 'a' both fold to index 0 and match, while '@'
            // (64) and '`' (96) both fold to 96, whose index -1 wraps to 0xFFFF, giving false.
            if (alphaIndex >= '\u001a' || alphaIndex != ((secondChar.code or 0x20) - 97).toChar()) {
                return false
            }
        }
    }
    return true
}

/**
 * Blends two ARGB colors, interpolating the color channels in linear light.
 */
fun blendArgbLinear(fraction: Float, startColor: Int, endColor: Int): Int {
    // Equal colors, or a fraction at or beyond 0 or 1, return an input unchanged without any
    // conversion.
    if (startColor == endColor) {
        return startColor
    }
    if (fraction <= 0.0f) {
        return startColor
    }
    if (fraction >= 1.0f) {
        return endColor
    }
    // Alpha is interpolated directly, while red, green and blue are decoded to linear light first.
    val startA = (startColor shr 24 and 0xff) / 255.0f
    val startR = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
    val startG = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
    val startB = srgbToLinear((startColor and 0xff) / 255.0f)
    val endR = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
    val endG = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
    val endB = srgbToLinear((endColor and 0xff) / 255.0f)
    val endA = (endColor shr 24 and 0xff) / 255.0f
    val alpha = startA + fraction * (endA - startA)
    val red = startR + fraction * (endR - startR)
    val green = startG + fraction * (endG - startG)
    val blue = startB + fraction * (endB - startB)
    val redOut = linearToSrgb(red) * 255.0f
    val greenOut = linearToSrgb(green) * 255.0f
    val blueOut = linearToSrgb(blue) * 255.0f
    // Blending opaque black and white at 0.5 gives linear 0.5, which encodes to about 187.5 and
    // rounds to 188. The result is 0xFFBCBCBC rather than the 0xFF808080 of averaging sRGB values.
    val alphaBits = Math.round(alpha * 255.0f) shl 24
    val upperBits = (Math.round(redOut) shl 16) or alphaBits or (Math.round(greenOut) shl 8)
    return Math.round(blueOut) or upperBits
}

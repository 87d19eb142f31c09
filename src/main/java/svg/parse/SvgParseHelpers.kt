/*
 * Holds standalone helpers with no shared state. One group extends a Compose PathBuilder with
 * move, line, curve and close steps and returns its node list. Another maps SVG unit and gradient
 * spread names, and callable kind codes, to numbers or names. The rest fill maps, join
 * StringBuilder pieces, or throw NullPointerException with a trimmed stack trace. The path helpers
 * change the builder they are given, so the order of calls on one builder decides the path: for
 * example, moveToPath followed by closedLinePathNodes gives a closed triangle.
 */
package svg.parse

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import binding.ClassBinding
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ReflectionFactory
import java.util.Collections
import org.xml.sax.Attributes
import runtime.BuildVersion
import runtime.ThrowHelper

/**
 * Codes 1 through 4 have names; any other code gives the four-letter string "null", not a null
 * reference.
 */
fun callableKindName(callableKind: Int): String {
	return when (callableKind) {
		1 -> "DECLARATION"
		2 -> "FAKE_OVERRIDE"
		3 -> "DELEGATION"
		4 -> "SYNTHESIZED"
		else -> "null"
	}
}

/**
 * Returns a fresh builder that holds only the moveTo, ready to be passed to one of the closing
 * helpers below.
 */
fun moveToPath(startX: Float, startY: Float): PathBuilder {
	return PathBuilder().apply { moveTo(startX, startY) }
}

/**
 * The end point is an offset from the start: (10, 10, 5, 0) ends at (15, 10).
 */
fun moveAndLineToPath(startX: Float, startY: Float, endX: Float, endY: Float): PathBuilder {
	return PathBuilder().apply {
		moveTo(startX, startY)
		lineToRelative(endX, endY)
	}
}

/**
 * Unlike moveAndLineToPath, the end point is absolute: (10, 10, 5, 0) ends at (5, 0).
 */
fun moveLinePath(startX: Float, startY: Float, endX: Float, endY: Float): PathBuilder {
	return PathBuilder().apply {
		moveTo(startX, startY)
		lineTo(endX, endY)
	}
}

/**
 * close draws back to the start of the current subpath. The returned nodes include every node the
 * builder already held, such as an earlier moveTo.
 */
fun closedLinePathNodes(builder: PathBuilder, middleX: Float, middleY: Float, endX: Float, endY: Float): List<PathNode> {
	builder.lineTo(middleX, middleY)
	builder.lineTo(endX, endY)
	builder.close()
	return builder.nodes
}

/**
 * Each offset counts from the previous point. After moveTo(0, 0), the offsets (3, 0) and (0, 4)
 * reach (3, 0) and then (3, 4), and close returns to (0, 0).
 */
fun closedCurveNodes(builder: PathBuilder, firstArgX: Float, firstArgY: Float, secondArgX: Float, secondArgY: Float): List<PathNode> {
	builder.lineToRelative(firstArgX, firstArgY)
	builder.lineToRelative(secondArgX, secondArgY)
	builder.close()
	return builder.nodes
}

/**
 * Returns nothing; the caller reads builder.nodes afterwards.
 */
fun addVerticalClosePath(builder: PathBuilder, startX: Float, startY: Float, dy: Float) {
	builder.lineTo(startX, startY)
	builder.verticalLineToRelative(dy)
	builder.close()
}

/**
 * Starts a new subpath and leaves it open, with no close.
 */
fun moveHorizontalVerticalPath(builder: PathBuilder, startX: Float, startY: Float, dx: Float, dy: Float) {
	builder.moveTo(startX, startY)
	builder.horizontalLineToRelative(dx)
	builder.verticalLineToRelative(dy)
}

/**
 * A null attributes argument throws from !!. The result is the ordinal of the SvgAttribute that
 * fromName returns for the local name of attribute i.
 */
fun parseAttributeEnum(attributes: Attributes?, i: Int): Int {
	return SvgAttribute.fromName(attributes!!.getLocalName(i)).ordinal
}

/**
 * If key1 and key2 are equal, value2 replaces value1.
 */
fun putIntPair(value1: Int, `object`: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
	`object`.put(key1, value1)
	`object`.put(key2, value2)
}

fun singletonMap(key: Class<*>, value: ClassBinding): HashMap<Class<*>, ClassBinding> {
	return HashMap<Class<*>, ClassBinding>().apply { put(key, value) }
}

/**
 * Joins the pieces in the order msg1, first, middle, second, end: (3, 4, "a", "-", "b") gives
 * "a3-4b".
 */
fun joinIntsAndStrings(first: Int, second: Int, msg1: String, middle: String, end: String): StringBuilder {
	return StringBuilder(msg1).append(first).append(middle).append(second).append(end)
}

/**
 * (7, "x=", ";") gives "x=7;".
 */
fun joinIntAndStrings(value: Int, middle: String, middle2: String): StringBuilder {
	var sb = StringBuilder(middle)
	sb = sb.append(value)
	sb.append(middle2)
	return sb
}

/**
 * value1 may be null and is stored as null under key1.
 */
fun putStringIntegerPair(`object`: HashMap<String?, Any?>, key1: String?, value1: Int?, value2: Int, key2: String?) {
	`object`.put(key1, value1)
	`object`.put(key2, value2)
}

/**
 * Throws only when n is 0; any other n returns without doing anything.
 */
fun throwParameterNull(n: Int, paramName: String?) {
	if (n == 0) {
		val stackTrace = Thread.currentThread().stackTrace
		val intrinsicsName = Intrinsics::class.java.name
		// Skip to the first frame after the Intrinsics frames.
		var index = 0
		// The first loop finds the first Intrinsics frame and the second skips past all of them,
		// so caller is the frame that made the check. If no Intrinsics frame exists, caller is
		// the frame that called this function.
		while (index < stackTrace.size && stackTrace[index].className != intrinsicsName) {
			index++
		}
		if (index == stackTrace.size) {
			index = stackTrace.indexOfFirst { it.methodName == "throwParameterNull" } + 1
		}
		while (stackTrace[index].className == intrinsicsName) {
			index++
		}
		val caller = stackTrace[index]
		// The message names the caller's class and method, then the parameter, for example "method
		// a.B.c, parameter x".
		val e = NullPointerException(
			joinStrings(
				"Parameter specified as non-null is null: method ",
				caller.className,
				".",
				caller.methodName,
				", parameter "
			).append(paramName).toString()
		)
		// Cuts the new exception's trace so it starts just past the last Intrinsics frame. If
		// there is no such frame, indexOfLast gives -1 and the whole trace is kept.
		e.stackTrace = e.stackTrace.let { st -> st.copyOfRange(st.indexOfLast { it.className == Intrinsics::class.java.name } + 1, st.size) }
		throw e
	}
}

/**
 * ThrowHelper.report receives the message first and then value with suffix appended.
 */
fun throwConcatenated(value: String, suffix: String, message: String) {
	ThrowHelper.report(message, StringBuilder(value).append(suffix).toString())
}

/**
 * Plain concatenation in argument order.
 */
fun joinStrings(str1: String, str2: String, str3: String, str4: String, str5: String): StringBuilder {
	var sb = StringBuilder(str1)
	sb = sb.append(str2)
	sb = sb.append(str3)
	sb = sb.append(str4)
	sb.append(str5)
	return sb
}

/**
 * The index is appended in decimal after value: ("idx ", 3) gives "idx 3".
 */
fun throwIndexed(index: Int, value: String, message: String) {
	ThrowHelper.report(message, StringBuilder(value).append(index).toString())
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNREACHABLE_CODE")
fun noImplFlow(): NoWhenBranchMatchedException {
	kotlinx.coroutines.flow.noImpl()
	return NoWhenBranchMatchedException()
}

/**
 * Copies the entries first, so later changes to the source map do not show in the result, and the
 * result rejects any change.
 */
fun copyUnmodifiableMap(map: HashMap<*, *>): Map<*, *> {
	return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
}

fun requireValidInts(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
	BuildVersion.requireValid(first)
	BuildVersion.requireValid(second)
	BuildVersion.requireValid(third)
	BuildVersion.requireValid(fourth)
	BuildVersion.requireValid(fifth)
}

/**
 * Uses the same n == 0 rule and the same trace trimming as throwParameterNull, but without looking
 * up the caller's frame.
 */
fun throwIfNull(n: Int, paramName: String?) {
	if (n == 0) {
		val e = NullPointerException("$paramName must not be null")
		e.stackTrace = e.stackTrace.let { st -> st.copyOfRange(st.indexOfLast { it.className == Intrinsics::class.java.name } + 1, st.size) }
		throw e
	}
}

/**
 * Matching is exact and case-sensitive, so "Pad" throws IllegalArgumentException just as an
 * unknown name does.
 */
fun parseGradientSpread(str: String?): Int {
	if (str == null) {
		throw NullPointerException("Name is null")
	}
	return when (str) {
		"pad" -> 1
		"reflect" -> 2
		"repeat" -> 3
		else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$str")
	}
}

/**
 * Both pairs are relative: the second control point, then the end point. The first control point
 * is the reflection of the previous curve's second control point.
 */
fun reflectiveCurvePathNodes(builder: PathBuilder, startX: Float, startY: Float, endX: Float, endY: Float): List<PathNode> {
	builder.reflectiveCurveToRelative(startX, startY, endX, endY)
	builder.close()
	return builder.nodes
}

/**
 * The match is case-sensitive. Percentages must be passed as the word "percent", not "%", and each
 * known name gives a different number from 1 to 9.
 */
fun parseUnit(str: String?): Int {
	if (str == null) {
		throw NullPointerException("Name is null")
	}
	return when (str) {
		"cm" -> 5
		"em" -> 2
		"ex" -> 3
		"in" -> 4
		"mm" -> 6
		"pc" -> 8
		"percent" -> 9
		"pt" -> 7
		"px" -> 1
		else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$str")
	}
}

/**
 * Wraps the owner, name, signature and arity in a FunctionReferenceImpl with flags 0, then returns
 * whatever reflection.function makes of it.
 */
fun createFunctionReference(owner: Class<*>, name: String, signature: String, arity: Int, reflection: ReflectionFactory) =
	reflection.function(kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, 0))

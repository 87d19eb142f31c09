/*
 * Builds a Lottie GradientColor from a flat list of numbers read from a JsonReader. The first
 * colorPoints × 4 numbers are (position, red, green, blue) stops, and any numbers after them are
 * (position, opacity) pairs that are merged in by position. The single integer field colorPoints
 * is the shared state: parse may rewrite it, and addOpacityStopsToGradientIfNeeded reads it
 * afterwards to find where the opacity pairs start, so the helper must run after the color loop.
 * The same field is also compared with key sizes in a, mapped to an identifier in zzb, used as an
 * index in getValue and returned by both zza overloads.
 */
package app.calratra.gradient

import android.content.Context
import android.graphics.Color
import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.internal.pal.J3_2
import com.google.android.gms.internal.pal.N3_2
import com.google.android.gms.internal.pal.w3_2
import com.airbnb.lottie.utils.GammaEvaluator
import com.airbnb.lottie.utils.MiscUtils
import com.google.android.gms.dynamite.DynamiteModule
import store.ValueStore
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * One instance serves several interfaces, and every override reads the same colorPoints value, so
 * the constructor chosen decides what that number means to each caller.
 */
class GradientColorParser : DynamiteModule.VersionPolicy.IVersions, J3_2, ReadOnlyProperty<ValueStore, Any?> {

    @JvmField
    var colorPoints: Int = 0

    /**
     * Stores the count without checking it, so -1 can be passed here to make parse count the
     * points itself.
     */
    constructor(colorPoints: Int, unused: Boolean) {
        this.colorPoints = colorPoints
    }

    /**
     * Accepts only 16 or 32. Any other value throws before the field is written.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    constructor(keyLength: Int) {
        if (keyLength != 16 && keyLength != 32) {
            throw InvalidAlgorithmParameterException("Unsupported key length: $keyLength")
        }
        colorPoints = keyLength
    }

    /**
     * Leaves colorPoints at its default of 0.
     */
    constructor()

    @Throws(GeneralSecurityException::class)
    override fun a(key: ByteArray, nonce: ByteArray, data: ByteArray, associatedData: ByteArray): ByteArray {
        val length = key.size
        if (length != colorPoints) {
            throw InvalidAlgorithmParameterException("Unexpected key length: $length")
        }
        return w3_2(key, false).a(nonce, data, associatedData)
    }

    /**
     * Reads doubles until hasNext is false, either inside an enclosing array or from the reader's
     * current position if no array begins there. The result is a GradientColor, returned as Any.
     */
    fun parse(reader: JsonReader, scale: Float): Any {
        val array = mutableListOf<Float>()

        val isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }
        while (reader.hasNext()) {
            array.add(reader.nextDouble().toFloat())
        }
        // This only applies when there are exactly four numbers and the first is 1.0. For example,
        // [1, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6].
        if (array.size == 4) {
            val p = array[0]
            if (p == 1.0f) {
                // A single [1, R, G, B] stop becomes the same color at positions 0 and 1.
                array[0] = 0f
                array.add(1.0f)
                array.add(array[1])
                array.add(array[2])
                array.add(array[3])
                // The gradient now has two color points.
                colorPoints = 2
            }
        }
        if (isArray) {
            reader.endArray()
        }
        if (colorPoints == -1) {
            // Without a known count, every four values form one color point.
            colorPoints = array.size / 4
        }

        val positions = FloatArray(colorPoints)
        val colors = IntArray(colorPoints)
        val keyStartInclusive = 0
        // This bound marks where the color data ends and where the opacity pairs begin.
        val colorStartInclusive = keyStartInclusive + colorPoints * 4

        // r and g are held across iterations. They are set at offsets 1 and 2 of a point and used
        // at offset 3 of the same point.
        var r = 0
        var g = 0
        for (i in keyStartInclusive until colorStartInclusive) {
            // Each point has 4 values before the next point.
            val colorIndex = i / 4
            val colorPos: Double = array[i].toDouble()
            when (i % 4) {
                0 -> {
                    if (colorIndex > 0) {
                        // A stop at or before the previous one is moved just past its own value.
                        val lastPos = positions[colorIndex - 1]
                        val pos = colorPos.toFloat()
                        if (lastPos >= pos) {
                            positions[colorIndex] = pos + 0.01f
                            // The continue stops the assignment below from overwriting the
                            // adjusted value. For example, stops at 0.5 and 0.5 become 0.5 and
                            // 0.51.
                            continue
                        }
                    }
                    positions[colorIndex] = colorPos.toFloat()
                }

                // Components in 0..1 are scaled to 0..255, and toInt truncates, so 0.5 gives 127.
                1 -> r = (colorPos * 255).toInt()
                2 -> g = (colorPos * 255).toInt()
                3 -> {
                    val b = (colorPos * 255).toInt()
                    // Alpha is always full here. Opacity is applied only by the merge step.
                    colors[colorIndex] = Color.argb(0xff, r, g, b)
                }
            }
        }

        var gradientColor = GradientColor(positions, colors)
        gradientColor = addOpacityStopsToGradientIfNeeded(gradientColor, array)
        return gradientColor
    }

    /**
     * Returns the input unchanged when no numbers follow the color data. Otherwise it builds one
     * color per position in the sorted union of color and opacity positions, taking the alpha from
     * the opacity stops and the RGB from the color stops.
     */
    private fun addOpacityStopsToGradientIfNeeded(gradientColor: GradientColor, array: List<Float>): GradientColor {
        val startIndex = colorPoints * 4
        if (array.size <= startIndex) {
            return gradientColor
        }
        val opacityStops = (array.size - startIndex) / 2

        val positions = FloatArray(opacityStops)
        val opacities = FloatArray(opacityStops)

        var opacityIndex = 0
        // Opacity stops follow the color points as (position, opacity) pairs.
        var i = startIndex
        while (i < array.size) {
            // startIndex is a multiple of 4, so even absolute indices hold positions and odd ones
            // hold opacities.
            if (i % 2 == 0) {
                positions[opacityIndex] = array[i]
            } else {
                opacities[opacityIndex] = array[i]
                opacityIndex++
            }
            i++
        }

        val existingPositions = gradientColor.positions
        val colors = gradientColor.colors

        // Now merge the positions from the color stops and opacity stops.
        val mergedPositions = mergeArrays(existingPositions, positions)

        val postMergeColors = IntArray(mergedPositions.size)
        for (index in postMergeColors.indices) {
            val x = mergedPositions[index]
            // binarySearch needs both position arrays in ascending order. A negative result means
            // x is not a stop in that array.
            val existingIndex = Arrays.binarySearch(existingPositions, x)
            val opacityPos = Arrays.binarySearch(positions, x)

            // This branch handles positions that exist only as opacity stops. Their alpha comes
            // from that stop, and their RGB is interpolated from the color stops around them.
            if (existingIndex < 0 || opacityPos > 0) {
                // The insertion index is -insertionIndex - 1 and we want to find values before
                // the insertion index.
                val stopIndex = if (opacityPos < 0) -opacityPos - 1 else opacityPos

                // This is an index in between color stops
                val alpha = opacities[stopIndex]
                postMergeColors[index] = run colorStops@{
                    if (colors.size < 2 || x == existingPositions[0]) {
                        // A single color stop, or a position on the first one, keeps the first color unchanged.
                        return@colorStops colors[0]
                    }
                    // The loop stops at the first color stop at or after x, or at the last stop.
                    for (i in 1 until existingPositions.size) {
                        val nextPos = existingPositions[i]
                        if (nextPos < x && i != existingPositions.size - 1) {
                            continue
                        }
                        // Past the last color stop, that stop's color is used with the opacity
                        // stop's alpha.
                        if (i == existingPositions.size - 1 && x >= nextPos) {
                            return@colorStops Color.argb(
                                (alpha * 255).toInt(),
                                Color.red(colors[i]),
                                Color.green(colors[i]),
                                Color.blue(colors[i])
                            )
                        }
                        // Interpolate between the existing stops for colors.
                        val previousPos = existingPositions[i - 1]
                        // For color stops at 0.2 and 0.6 and x = 0.5, the fraction is (0.5 − 0.2)
                        // / 0.4 = 0.75 of the way from colors[i − 1] to colors[i].
                        val color = GammaEvaluator.evaluate(
                            (x - previousPos) / (nextPos - previousPos),
                            colors[i - 1],
                            colors[i]
                        )
                        return@colorStops Color.argb(
                            (alpha * 255).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    }
                    throw IllegalArgumentException("Unreachable code.")
                }

            } else {
                // An existing color stop takes its alpha from the opacity stops.
                val color = colors[existingIndex]
                postMergeColors[index] = run opacityStopsAt@{
                    // opacities[0] is used when there is only one opacity stop or when the color
                    // stop lies at or before the first opacity position.
                    if (opacityStops < 2 || x <= positions[0]) {
                        // If it's before the first alpha stop or there is only one stop then use the one alpha stop.
                        return@opacityStopsAt Color.argb(
                            (opacities[0] * 255).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    }
                    for (i in 1 until opacityStops) {
                        val nextPos = positions[i]
                        if (nextPos < x && i != opacityStops - 1) {
                            continue
                        }
                        // For opacity stops (0, 1.0) and (1, 0.0) and a color stop at 0.25, alpha
                        // is lerp(1, 0, 0.25) = 0.75, which becomes 191 after × 255 and
                        // truncation.
                        val alpha = if (nextPos <= x) {
                            opacities[i]
                        } else {
                            val previousPos = positions[i - 1]
                            MiscUtils.lerp(
                                opacities[i - 1],
                                opacities[i],
                                (x - previousPos) / (nextPos - previousPos)
                            )
                        }
                        return@opacityStopsAt Color.argb(
                            (alpha * 255).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    }
                    throw IllegalArgumentException("Unreachable code.")
                }
            }
        }

        return GradientColor(mergedPositions, postMergeColors)
    }

    /**
     * Merges two ascending arrays into one ascending array, keeping a value that appears in both
     * only once. If either array is empty, the other one is returned as it is.
     */
    private fun mergeArrays(
        positions1: FloatArray,
        positions2: FloatArray,
    ): FloatArray {
        if (positions1.isEmpty()) {
            return positions2
        }
        if (positions2.isEmpty()) {
            return positions1
        }
        var counter = 0
        var p1Index = 0
        var p2Index = 0
        // First get the size of the merged array.
        val mergedLength = positions1.size + positions2.size
        // Then merge the arrays in sorted order
        val merged = FloatArray(mergedLength)
        for (i in merged.indices) {
            // Take care to avoid going over bounds of either array.
            var prev1 = Float.NaN
            // NaN marks an exhausted array. Any comparison with NaN is false, so the branches
            // below take whichever side still has values.
            val pos1 = if (p1Index < positions1.size) positions1[p1Index] else Float.NaN
            if (p2Index < positions2.size) {
                prev1 = positions2[p2Index]
            }
            val prev1Nan = prev1.isNaN()
            val pos1Nan = pos1.isNaN()
            if (prev1Nan || pos1 < prev1) {
                merged[i] = pos1
                p1Index++
            } else if ((pos1Nan && !prev1Nan)
                || (!prev1Nan && !pos1Nan && prev1 < pos1)
            ) {
                merged[i] = prev1
                p2Index++
            } else {
                // Equal values are kept once; counter tracks the dropped duplicates.
                merged[i] = pos1
                p1Index++
                p2Index++
                counter++
            }
        }
        // Slots left over from dropped duplicates hold NaN at the end and are cut off. For
        // example, [0, 0.5, 1] and [0, 1] fill [0, 0.5, 1, NaN, NaN] with counter 2, which gives
        // [0, 0.5, 1].
        return if (counter == 0) merged else Arrays.copyOf(merged, merged.size - counter)
    }

    /**
     * Returns 0 whatever the context, moduleId or flag.
     */
    override fun zzb(context: Context, moduleId: String, flag: Boolean): Int {
        return 0
    }

    override fun getValue(thisRef: ValueStore, property: KProperty<*>): Any? {
        // Reads the entry at index colorPoints of thisRef.values, so the property is bound to a
        // fixed slot chosen at construction.
        return thisRef.values[colorPoints]
    }

    override fun zza(context: Context, moduleId: String): Int {
        // Returns colorPoints whatever the context or moduleId.
        return colorPoints
    }

    override fun zza(): Int {
        return colorPoints
    }

    @Throws(GeneralSecurityException::class)
    override fun zzb(): ByteArray {
        val keyLength = colorPoints
        if (keyLength != 16) {
            if (keyLength != 32) {
                throw GeneralSecurityException("Could not determine HPKE AEAD ID")
            }
            return N3_2.j
        }
        return N3_2.i
    }

}

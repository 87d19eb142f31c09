/*
 * Decides whether a fetched source is decoded as SVG. A declared image/svg+xml type is accepted
 * directly; otherwise the bytes must start with tagStart and contain svgTagPrefix within the first
 * 1024 bytes. A rejected source yields null, so other Coil factories can try it.
 */
package image.svg

import coil3.ImageLoader
import coil3.decode.Decoder
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.svg.SvgDecoder

class SvgDecoderFactory : Decoder.Factory {
    private val preferNativeSvg = true
    private val scaleToFit = true
    private val allowAnimation = false

    override fun create(
        result: SourceFetchResult,
        options: Options,
        imageLoader: ImageLoader,
    ): Decoder? {
        if (result.mimeType != "image/svg+xml") {
            val source = result.source.source()
            if (!source.rangeEquals(0L, SvgPatterns.tagStart)) return null

            // Look for the marker within the first 1024 bytes of the source
            val marker = SvgPatterns.svgTagPrefix
            val markerBytes = marker.toByteArray()
            require(markerBytes.size > 0) { "bytes is empty" }
            val firstByte = markerBytes[0]
            // The search ends at 1024 minus the marker length, so a match fits inside the window.
            val lastIndex = 1024L - markerBytes.size
            var index = -1L
            var from = 0L
            while (from < lastIndex) {
                val candidate = source.indexOf(firstByte, from, lastIndex)
                // A miss (-1) also breaks out and leaves index at -1, so the source is rejected. A
                // first-byte hit that is not the full marker resumes one byte later.
                if (candidate == -1L || source.rangeEquals(candidate, marker)) {
                    index = candidate
                    break
                }
                from = candidate + 1L
            }
            if (index == -1L) return null
        }

        return SvgDecoder(
            source = result.source,
            options = options,
            useViewBoundsAsIntrinsicSize = preferNativeSvg,
            renderToBitmap = scaleToFit,
            scaleToDensity = allowAnimation,
        )
    }

}

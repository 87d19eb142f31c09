package image.svg

import f6.j_2
import f6.k_2
import h6.i_2
import q6.n_2

class SvgDecoderFactory : j_2 {
    private val preferNativeSvg = true
    private val scaleToFit = true
    private val allowAnimation = false

    override fun a(
        result: i_2,
        options: n_2
    ): k_2? {
        // Content without the SVG MIME type is sniffed: it must begin with the start marker and
        // contain the marker bytes.
        if (result.b != "image/svg+xml") {
            val source = result.a.B()
            if (!source.i(0L, SvgMarkers.START)) return null

            // Look for the marker within the first 1024 bytes of the source
            val marker = SvgMarkers.MARKER
            val markerBytes = marker.e
            require(markerBytes.size > 0) { "bytes is empty" }
            val firstByte = markerBytes[0]
            // Candidates are sought only where the whole marker fits within the first 1024 bytes.
            val lastIndex = 1024L - markerBytes.size
            var index = -1L
            var from = 0L
            while (from < lastIndex) {
                val candidate = source.l(firstByte, from, lastIndex)
                // A candidate of -1 means no first byte was found; it is stored and then rejected
                // below.
                if (candidate == -1L || source.i(candidate, marker)) {
                    index = candidate
                    break
                }
                // After a partial match the search resumes one byte later, so overlapping
                // positions are still tried.
                from = candidate + 1L
            }
            if (index == -1L) return null
        }

        return SvgDecoder(
            source = result.a,
            options = options,
            preferNativeSvg = preferNativeSvg,
            scaleToFit = scaleToFit,
            allowAnimation = allowAnimation,
        )
    }

}

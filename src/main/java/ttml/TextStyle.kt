package ttml

/** The parts of a TTML style that are drawn as spans: weight, slant, underline and colour. */
class TextStyle(
    @JvmField val bold: Boolean = false,
    @JvmField val italic: Boolean = false,
    @JvmField val underline: Boolean = false,
    @JvmField val color: Int? = null,
)

/*
 * Prepares two UTF-8 ByteStrings once, at class load: the opening of an svg element and a lone
 * angle bracket.
 */
package image.svg;

import okio.ByteString;

/** Byte patterns used to recognize SVG content. */
public abstract class SvgPatterns {

    public static final ByteString svgTagPrefix;
    public static final ByteString tagStart;

    static  {
        ByteString emptyBuffer = ByteString.EMPTY;
        svgTagPrefix = ByteString.encodeUtf8("<svg");
        tagStart = ByteString.encodeUtf8("<");
    }
}

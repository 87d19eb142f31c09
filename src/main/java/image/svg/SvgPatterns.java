package image.svg;

import app.buffer.BytePattern;

/** Byte patterns used to recognize SVG content. */
public abstract class SvgPatterns {

    public static final BytePattern svgTagPrefix;
    public static final BytePattern tagStart;

    static  {
        BytePattern emptyBuffer = BytePattern.EMPTY;
        // Built from the opening of an svg tag and from the start of any tag.
        svgTagPrefix = com.bumptech.glide.c_2.h("<svg");
        tagStart = com.bumptech.glide.c_2.h("<");
    }
}

/*
 * Immutable grouping of an offset range, a label, a list of entries and a text style.
 */
package app.ui.layout2;

import java.util.ArrayList;
import ttml.TextStyle;
import java.util.Collections;
import java.util.List;

public final class TextBlock {
    public static final int ZERO_INDEX;
    public final OffsetRange header;
    public final String label;
    public final List entries;
    public final TextStyle style;

    static {
        // Assigned in the static initializer; its value is 0.
        ZERO_INDEX = 0;
        // The read-only list is built and discarded.
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show in entries.
     */
    public TextBlock(OffsetRange offsetRange, List entries, TextStyle style, String str) {
        this.header = offsetRange;
        this.entries = entries;
        this.style = style;
        this.label = str;
    }
}

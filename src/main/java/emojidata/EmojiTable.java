package emojidata;

import android.graphics.Typeface;

import metadata.Root;

/** Emoji metadata with the typeface holding the glyphs and the chars that draw each entry. */
public final class EmojiTable {
    public final Root root;
    public final Typeface typeface;
    /**
     * Held as passed, not copied; changing the caller's array changes this table.
     */
    public final char[] chars;

    public EmojiTable(Root root, Typeface typeface, char[] chars) {
        this.root = root;
        this.typeface = typeface;
        this.chars = chars;
    }
}

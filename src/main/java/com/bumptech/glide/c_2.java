package com.bumptech.glide;

/** The image-loading module handed to the application component and MainActivity; kind picks its set-up. */
public final class c_2 {
    /**
     * Final and set only in the constructor, so the kind never changes.
     */
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}

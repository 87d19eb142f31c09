package com.google.android.gms.internal.measurement;

public final class D1_2 {
    private D1_2() {
    }

    /** Index of the first target in array from start until end, or -1. */
    public static int o(int[] array, int target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }
}

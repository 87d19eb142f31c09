package com.google.android.gms.internal.measurement;

import android.content.Context;
import components.ComponentHolder;

public final class A1_2 {
    /** Hilt's EntryPoints.get: the application's component, seen through the entry point interface. */
    public static Object f(Context context, Class<?> entryPoint) {
        return entryPoint.cast(((ComponentHolder) context.getApplicationContext()).generatedComponent());
    }
}

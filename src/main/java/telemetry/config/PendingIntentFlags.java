package telemetry.config;

import android.os.Build;

/**
 * Holds the mutable flag value. Zero on older releases leaves the flags unchanged when it is OR-ed
 * in.
 */
public abstract class PendingIntentFlags {
    // FLAG_MUTABLE from API 31 on, no flag before
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}

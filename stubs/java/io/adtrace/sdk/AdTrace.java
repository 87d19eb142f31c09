// Stand-in for the AdTrace SDK (io.adtrace.sdk.AdTrace), which Maven Central does not serve: it records nothing.
package io.adtrace.sdk;

import android.content.Context;

public final class AdTrace {
    private AdTrace() {}

    public static void onResume() {}

    public static void onPause() {}

    public static void setPushToken(String token, Context context) {}
}

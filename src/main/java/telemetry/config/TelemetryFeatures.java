/*
 * Declares the CLIENT_TELEMETRY feature constant and a one-element array holding it.
 */
package telemetry.config;

import J7.c_2;

/**
 * Features used in telemetry.
 */
public abstract class TelemetryFeatures {
    public static final c_2 CLIENT_TELEMETRY_FEATURE = new c_2("CLIENT_TELEMETRY", 1L);
    public static final c_2[] FEATURES = {CLIENT_TELEMETRY_FEATURE};
}

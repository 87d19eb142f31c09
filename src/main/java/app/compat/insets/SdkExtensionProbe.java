/*
 * Singleton that exposes PlatformApiHelper's extension-31 version lookup as an instance method.
 */
package app.compat.insets;

public final class SdkExtensionProbe {
    public static final SdkExtensionProbe INSTANCE = new SdkExtensionProbe();

    public final int getExtensionVersion31() {
        return PlatformApiHelper.getExtensionVersion31();
    }
}

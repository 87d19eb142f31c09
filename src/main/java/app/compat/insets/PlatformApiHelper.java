/*
 * Static one-line wrappers around Android platform calls: SDK extension version queries,
 * CloseGuard creation and opening, and window-insets animation control. Each method passes its
 * arguments to one platform call and adds fixed values where that call needs more.
 */
package app.compat.insets;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class PlatformApiHelper {
    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static WindowInsetsAnimationControlListener toControlListener(Object obj) {
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void openCloseGuard(CloseGuard closeGuard) {
        // The string names the close call that the guard reports as missed if the object is
        // finalized without being closed.
        closeGuard.open("response.body().close()");
    }

    public static void applyInsetsAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // The alpha is fixed at 1, which is fully opaque, and the fraction at 0; only the insets
        // vary.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void controlWindowInsets(WindowInsetsController windowInsetsController, int i, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // A duration of -1 marks the animation as having no fixed length, and the null
        // interpolator means none is applied.
        windowInsetsController.controlWindowInsetsAnimation(i, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }

    public static int getExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}

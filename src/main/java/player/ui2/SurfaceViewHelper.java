/*
 * Hands the given SurfaceView straight to A0_2.f and adds no logic of its own.
 */
package player.ui2;

import android.view.SurfaceView;

import androidx.core.view.A0_2;

public abstract class SurfaceViewHelper {
    public static void configureSurfaceView(SurfaceView surfaceView) {
        A0_2.f(surfaceView);
    }
}

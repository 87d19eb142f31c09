/*
 * Watches global layout passes of a root view and reacts when the visibility value read there
 * differs from the one held in imeVisibleState. On a difference it sets isAnimatingState to true
 * and copies the old visible value into animationStartStateHolder. It then posts, on the main
 * looper, a runnable that carries the new value together with isAnimatingState and
 * imeVisibleState. The caller supplies the three MutableState holders and shares them with
 * whatever reads them.
 */
package extensions;

import callbacks.ImeStateUpdateRunnable;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.core.view.C0_2;
import androidx.core.view.K_2;
import androidx.core.view.S_2;

import java.util.WeakHashMap;

public final class ImeVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final MutableState imeVisibleState;
    public final MutableState isAnimatingState;
    public final MutableState animationStartStateHolder;

    public ImeVisibilityListener(View view, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.rootView = view;
        this.imeVisibleState = mutableState;
        this.isAnimatingState = mutableState2;
        this.animationStartStateHolder = mutableState3;
    }

    @Override
    public final void onGlobalLayout() {
        WeakHashMap weakHashMap = S_2.a;
        C0_2 c0_2 = K_2.a(this.rootView);
        boolean imeVisible = false;
        if (c0_2 != null) {
            // The value comes from K_2.a on the root view and then q(8) on the result's a field; a
            // null result leaves it false.
            imeVisible = c0_2.a.q(8);
        }
        MutableState mutableState = this.imeVisibleState;
        boolean wasVisible = ((Boolean) mutableState.getValue()).booleanValue();
        // Mark the change as animating and settle the new state after 300 ms
        if (imeVisible != wasVisible) {
            this.isAnimatingState.setValue(Boolean.TRUE);
            MutableState mutableState2 = this.animationStartStateHolder;
            // imeVisibleState is not written here, so until the posted runnable runs it still
            // holds the old value, and later layout passes in that window take this branch again.
            Boolean bool = (Boolean) mutableState.getValue();
            mutableState2.setValue(bool);
            new Handler(Looper.getMainLooper()).postDelayed(new ImeStateUpdateRunnable(imeVisible, this.isAnimatingState, mutableState), 300L);
        }
    }
}

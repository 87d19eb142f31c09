/*
 * Waits for a view's pre-draw pass and then gives the measured size to every pending size callback
 * of a CustomViewTarget. Each pass recomputes width and height from the view's size, layout params
 * and padding, and delivers nothing until both are positive or Integer.MIN_VALUE. After delivery
 * it removes the target's registered pre-draw listener and empties the callbacks.
 */
package target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import request.LottieLambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * The weak reference means this listener does not keep the target from being
     * garbage-collected.
     */
    public final WeakReference<CustomViewTarget<?>> targetRef;

    public PreDrawListener(CustomViewTarget<?> customViewTarget) {
        this.targetRef = new WeakReference<>(customViewTarget);
    }

    @Override
    public final boolean onPreDraw() {
        if (Log.isLoggable("CustomViewTarget", 2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("OnGlobalLayoutListener called attachStateListener=");
            sb.append(this);
            Log.v("CustomViewTarget", sb.toString());
        }
        CustomViewTarget customViewTarget = (CustomViewTarget) this.targetRef.get();
        if (customViewTarget != null && !customViewTarget.sizeCallbacks.isEmpty()) {
            View view = customViewTarget.view;
            ViewGroup.LayoutParams widthParams = view.getLayoutParams();
            // A missing LayoutParams counts as 0 for the layout dimension; padding is summed for
            // each axis.
            int width = customViewTarget.computeDimension(view.getWidth(), widthParams != null ? widthParams.width : 0, view.getPaddingLeft() + view.getPaddingRight());
            ViewGroup.LayoutParams heightParams = view.getLayoutParams();
            int height = customViewTarget.computeDimension(view.getHeight(), heightParams != null ? heightParams.height : 0, view.getPaddingTop() + view.getPaddingBottom());
            if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                // Iterates a copy so a callback that changes sizeCallbacks does not disturb the
                // loop.
                for (Object callback : new ArrayList<>(customViewTarget.sizeCallbacks)) {
                    SizeCallback sizeCallback = (SizeCallback) callback;
                    ((LottieLambda) sizeCallback).onSizeReady(width, height);
                }
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                // Removing from a dead ViewTreeObserver throws IllegalStateException, so it is
                // checked first.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(customViewTarget.preDrawListener);
                }
                // With the callbacks cleared, later passes stop early at the isEmpty check.
                customViewTarget.preDrawListener = null;
                customViewTarget.sizeCallbacks.clear();
            }
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}

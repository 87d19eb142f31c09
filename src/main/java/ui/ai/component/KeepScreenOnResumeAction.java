package ui.ai.component;

import android.view.View;

/**
 * KeepScreenOn's resume action: on every ON_RESUME the view's keep-screen-on flag is set again to
 * the requested value, since the window may have dropped it while paused.
 */
public final class KeepScreenOnResumeAction implements kotlin.jvm.functions.Function0<Object> {
    public final View view;
    public final boolean keepScreenOn;

    public KeepScreenOnResumeAction(View view, boolean keepScreenOn) {
        this.view = view;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public final Object invoke() {
        // This sets the stored value and does not toggle it, so repeated resumes give the same
        // result.
        this.view.setKeepScreenOn(this.keepScreenOn);
        // Function0 must return a value, so Unit's instance is returned.
        return kotlin.Unit.INSTANCE;
    }
}

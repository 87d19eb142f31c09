/*
 * Composable that ties a view's keep-screen-on flag to a boolean, using the view taken from
 * LocalView. It sets the flag whenever the value changes, runs KeepScreenOnResumeAction on
 * ON_RESUME and a separate action on ON_PAUSE. Each of the three callbacks is remembered. It is
 * rebuilt only when the view instance changes or, for the first two, when keepScreenOn changes. On
 * leaving its restart group the composable registers KeepScreenOnContent, so that Compose can call
 * it again with the same arguments.
 */
package extensions;

import android.view.View;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import core.player.SwitchingFunction;
import ui.ai.component.KeepScreenOnResumeAction;

public abstract class KeepScreenOnKt {

    @Composable
    public static final void KeepScreenOn(boolean keepScreenOn, Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(412653329);
        int changedFlags = i;
        // Bits 6 of the changed mask hold what is known about keepScreenOn; when they are 0 the
        // composer is asked, which gives 4 for changed and 2 for unchanged.
        if ((i & 6) == 0) {
            changedFlags = (composerStartRestartGroup.changed(keepScreenOn) ? 4 : 2) | i;
        }
        // The body is skipped only when the low bits are exactly 2 and the composer allows
        // skipping. For example, i = 0 with an unchanged value gives flags 2 and the body is
        // skipped, while a changed value gives 4 and the body runs.
        if ((changedFlags & 3) != 2 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(412653329, changedFlags, -1, "app.nimbo.android.core.designsystem.extentions.KeepScreenOn (KeepScreenOn.kt:9)");
            }
            View view = (View) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Boolean bValueOf = keepScreenOn;
            composerStartRestartGroup.startReplaceGroup(-1740303403);
            int i3 = changedFlags & 14;
            // i3 == 4 means keepScreenOn changed, so the remembered effect is replaced with one
            // that captures the new value.
            boolean zChangedInstance = composerStartRestartGroup.changedInstance(view) | i3 == 4;
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new KeepScreenOnEffect(view, keepScreenOn, null);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceGroup();
            // Keyed on keepScreenOn, so the effect runs when first composed and again each time
            // the value changes.
            EffectsKt.LaunchedEffect(bValueOf, (Function2) objRememberedValue, composerStartRestartGroup, i3);
            Lifecycle.Event event = Lifecycle.Event.ON_RESUME;
            composerStartRestartGroup.startReplaceGroup(-1740300075);
            boolean z10 = composerStartRestartGroup.changedInstance(view) | i3 == 4;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (z10 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new KeepScreenOnResumeAction(view, keepScreenOn);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            composerStartRestartGroup.endReplaceGroup();
            LifecycleEffectKt.LifecycleEventEffect(event, null, (Function0) objRememberedValue2, composerStartRestartGroup, 6, 2);
            Lifecycle.Event event2 = Lifecycle.Event.ON_PAUSE;
            composerStartRestartGroup.startReplaceGroup(-1740296780);
            // Only a new view instance rebuilds the pause action, because it does not capture
            // keepScreenOn.
            boolean zChanged = composerStartRestartGroup.changedInstance(view);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new SwitchingFunction(view, 26);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            composerStartRestartGroup.endReplaceGroup();
            LifecycleEffectKt.LifecycleEventEffect(event2, null, (Function0) objRememberedValue3, composerStartRestartGroup, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new KeepScreenOnContent(keepScreenOn, i));
        }
    }
}

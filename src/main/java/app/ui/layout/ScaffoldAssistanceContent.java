/*
 * Composable body for a slot that takes a name and a position. It either shows the supplied
 * AdsTrackerFunction content, given the scaffold state's current contentInsets, or, when no
 * content was supplied, shows an API error view built from assistanceState and the current retry
 * callback. The untyped invoke unboxes its four arguments and calls the typed one. Change flags
 * for name and position are worked out first so an unchanged call can skip. Every
 * startReplaceGroup is closed by its endReplaceGroup before the next branch runs.
 */
package app.ui.layout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.factory.ProviderFactory;
import app.calratra.android.domain.common.model.model.AssistanceState;
import app.calratra.components.CalratraErrorKt;

import kotlin.jvm.functions.Function0;
import functions.AdsTrackerFunction;
import kotlin.jvm.functions.Function4;

import com.google.android.gms.internal.measurement.J1_2;

import kotlin.Unit;
import q2.SpaceScreenState;

public final class ScaffoldAssistanceContent implements ComposableFunction4 {
    /**
     * A null value here means there is no custom content, which selects the error view.
     */
    public final AdsTrackerFunction content;
    public final Modifier modifier;
    public final SpaceScreenState scaffoldState;
    /**
     * This is a State rather than a plain callback, so each composition reads the retry action
     * current at that time.
     */
    public final State<? extends Function0> retryAction;
    public final AssistanceState assistanceState;

    public ScaffoldAssistanceContent(AdsTrackerFunction adsTrackerFunction, SpaceScreenState spaceScreenState, Modifier modifier, AssistanceState assistanceState, State<? extends Function0> state) {
        this.content = adsTrackerFunction;
        this.scaffoldState = spaceScreenState;
        this.modifier = modifier;
        this.assistanceState = assistanceState;
        this.retryAction = state;
    }

    @Override
    public final Object invoke(Object name, Object position, Object composer, Object changed) {
        invoke((String) name, ((Number) position).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(String name, int position, Composer composer, int changed) {
        int dirty;
        Unit unit;
        // Bits 1 and 2 (mask 6) carry name's state. If the caller left them zero, composer.changed
        // decides: 4 if name differs from the last composition, 2 if it is equal.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(name) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4 and 5 (mask 48) do the same for position, giving 32 when it changed or 16 when it
        // is the same.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // A changed name adds 4 instead of 2, so dirty & 147 can no longer equal 146 and the body
        // runs even while the composer is skipping.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(393997708, dirty, -1, "app.calratra.android.core.designsystem.components.main.CalratraBaseScaffold.<anonymous> (CalratraBaseScaffold.kt:110)");
        }
        // This replace group wraps the optional content call, so the groups stay balanced whether
        // or not content exists.
        composer.startReplaceGroup(-1218265666);
        AdsTrackerFunction adsTrackerFunction = this.content;
        if (adsTrackerFunction == null) {
            unit = null;
        } else {
            // Mask 126 keeps bits 1 to 6, the name and position flags, and drops bit 0 and any
            // higher bits before they reach the content.
            adsTrackerFunction.invoke(name, Integer.valueOf(position), (PaddingValues) this.scaffoldState.contentInsets.getValue(), composer, Integer.valueOf(dirty & 126));
            unit = Unit.INSTANCE;
        }
        composer.endReplaceGroup();
        // Without custom content, an error view is shown instead.
        if (unit == null) {
            // rememberedValue returns Composer.Empty only the first time at this position. The
            // ProviderFactory(4) callback is then stored, so recompositions reuse a single
            // instance.
            composer.startReplaceGroup(1397752634);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new ProviderFactory(4);
                composer.updateRememberedValue(remembered);
            }
            Function0 actionCallback = (Function0) remembered;
            composer.endReplaceGroup();
            Modifier modifier = J1_2.v(this.modifier, actionCallback, true);
            // Reading the State inside composition picks up the latest retry callback.
            Function0 onRetry = this.retryAction.getValue();
            composer.startReplaceGroup(-1218254283);
            AssistanceState assistanceState = this.assistanceState;
            String text = assistanceState.getText();
            // An empty text falls back to the try_again string resource, and any non-empty text is
            // shown verbatim.
            String message = text.length() == 0 ? StringResources_androidKt.stringResource(R.string.try_again, composer, 0) : text;
            composer.endReplaceGroup();
            // The error view receives the retry callback, the message, the media URL, the
            // getShouldLoadLottie flag and the derived modifier. The remaining arguments are null,
            // null, false and the fixed masks 0 and 224.
            CalratraErrorKt.CalratraApiError(onRetry, message, assistanceState.getMediaUrl(), assistanceState.getShouldLoadLottie(), modifier, null, null, false, composer, 0, 224);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Recomposition entry that redraws the OTP container. Each field holds one argument of an earlier
 * OTPContainer call. When the composer invokes this with itself and an integer, the same arguments
 * are forwarded again with recomputed change flags and the saved default mask.
 */
package app.auth.viewmodel;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class OtpContainerContent implements kotlin.jvm.functions.Function2 {

    public final BoxScope boxScope;

    public final kotlin.jvm.functions.Function0 firstAction;

    public final kotlin.jvm.functions.Function0 secondAction;

    public final Function1 valueCallback;

    public final String firstText;
    public final String secondText;

    public final String thirdText;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Modifier modifier;

    /**
     * Compose change bits from the earlier call; they are recomputed before reuse, not passed on
     * raw.
     */
    public final int changed;

    /**
     * Bit mask of the parameters that took their default values; forwarded unchanged.
     */
    public final int defaults;

    public OtpContainerContent(BoxScope boxScope, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, Function1 valueCallback, String firstText, String secondText, String thirdText, boolean firstFlag, boolean secondFlag, Modifier modifier, int changed, int defaults) {
        this.boxScope = boxScope;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.valueCallback = valueCallback;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the saved flags and runs the result through updateChangedFlags; the outcome
        // becomes the changed argument of the call below.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OTPScreenKt.OTPContainer(this.boxScope, this.firstAction, this.secondAction, this.valueCallback, this.firstText, this.secondText, this.thirdText, this.firstFlag, this.secondFlag, this.modifier, composer, iUpdateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

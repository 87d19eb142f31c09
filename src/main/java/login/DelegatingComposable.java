/*
 * Re-invokes one of two composables, chosen by variant, when Compose restarts a recompose scope:
 * the login content (variant 0) or the profile name-and-age row (variant 1). Each constructor
 * fixes the variant and stores its arguments in shared generic fields, which invoke casts back to
 * the types that composable takes. The composer arrives as the first argument. The second, an
 * Integer, is unboxed but its value is not passed on.
 */
package login;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import profile2.ProfileScreenKt;

public final class DelegatingComposable implements Function2 {
    public final float floatArg;
    public final String stringArg;
    /**
     * firstFunction, secondFunction and extraArg hold a Function0, a Function0 and a Function2 for
     * variant 0. For variant 1 they hold a Function1, a Function1 and a String.
     */
    public final Function firstFunction;
    public final Function secondFunction;
    public final Object extraArg;
    public final Modifier modifier;
    public final int $$changed;
    public final int $$default;
    // 0: login content, 1: name and age row
    public final int variant;

    public DelegatingComposable(String str, Function1 function1, Function1 function12, String str2, float f, Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.stringArg = str;
        this.firstFunction = function1;
        this.secondFunction = function12;
        this.extraArg = str2;
        this.floatArg = f;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    public DelegatingComposable(float f, String str, Function0 onSubmitPaymentCard, Function0 callback, Function2 composable, Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.floatArg = f;
        this.stringArg = str;
        this.firstFunction = onSubmitPaymentCard;
        this.secondFunction = callback;
        this.extraArg = composable;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // ORs bit 0 into $$changed and runs it through updateChangedFlags before the
                // restarted call. $$default is passed through as captured.
                LoginScreenKt.updateLoginContent(this.floatArg, this.stringArg, (Function0) this.firstFunction, (Function0) this.secondFunction, (Function2) this.extraArg, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            // default covers variant 1, the only other value either constructor sets.
            default:
                ((Integer) obj2).intValue();
                ProfileScreenKt.showNameAndAgeRow(this.stringArg, (Function1) this.firstFunction, (Function1) this.secondFunction, (String) this.extraArg, this.floatArg, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}

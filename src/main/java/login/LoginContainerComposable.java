/*
 * Restarts the LoginContainer composable with the arguments it was first called with. The
 * constructor captures the tag, scale, guard flag, three callbacks, content, modifier and the two
 * flag ints. invoke replays them with the composer passed as its first argument.
 */
package login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class LoginContainerComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function2 $content;
    public final Function0 $helperAction;
    public final Modifier $modifier;
    public final float $scale;
    public final boolean $showTVTalkBackGuard;
    public final String $tag;
    public final Function0 $trailingIcon;
    public final Function0 $extraAction;

    public LoginContainerComposable(String str, float f, boolean z, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function2 composable, Modifier modifier, int i, int i2) {
        this.$tag = str;
        this.$scale = f;
        this.$showTVTalkBackGuard = z;
        this.$trailingIcon = actionCallback;
        this.$helperAction = actionCallback2;
        this.$extraAction = actionCallback3;
        this.$content = composable;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed gets bit 0 set and is run through updateChangedFlags. $$default is forwarded
        // as captured, so parameters left out on the first call keep their defaults.
        LoginScreenKt.LoginContainer_Uww_Ezs(this.$tag, this.$scale, this.$showTVTalkBackGuard, this.$trailingIcon, this.$helperAction, this.$extraAction, this.$content, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

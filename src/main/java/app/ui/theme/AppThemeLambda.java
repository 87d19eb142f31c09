/*
 * Holds a theme call's dark-theme and dynamic-color flags, its content and its two Compose flag
 * words so the call can be replayed as a Function2 taking the Composer.
 */
package app.ui.theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Calls CalratraTheme again with the arguments captured at construction.
 */
public final class AppThemeLambda implements Function2 {
    public final Function2 $content;
    public final boolean $darkTheme;
    public final boolean $dynamicColor;
    public final int $$changed;
    public final int $$default;

    public AppThemeLambda(boolean z, boolean z2, Function2 composableContent, int i, int i2) {
        this.$darkTheme = z;
        this.$dynamicColor = z2;
        this.$content = composableContent;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the stored changed flags is set and the result passed through
        // updateChangedFlags before the call, $$default goes through unchanged, and the second
        // argument is ignored.
        CalratraThemeKt.CalratraTheme(this.$darkTheme, this.$dynamicColor, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

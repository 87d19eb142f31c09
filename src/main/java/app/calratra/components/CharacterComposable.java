/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The constructor used fixes variant: the one taking text first sets 1, and the one
 * taking onClick first sets 0. invoke switches on variant. Each branch ORs 1 into changedFlags,
 * normalises the result with updateChangedFlags and forwards defaultFlags unchanged. The second
 * argument is cast to Integer, but its value is never read.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import floatingbutton.FloatingButtonComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by the character (variant 0) and the floating button (variant 1) composables.
public final class CharacterComposable implements Function2 {

    public final Function0 onClick;
    public final float width;
    public final String text;
    public final Modifier modifier;
    /**
     * state and padding are passed as raw longs to both targets; this class never looks at their
     * bits.
     */
    public final long state;
    public final long padding;
    public final float spacing;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Only the constructors assign this, with 0 or 1, so invoke's default branch is reached only
     * for 1.
     */
    public final int variant;

    /**
     * The parameters follow DefaultButton_pzEYSlo's order, and taking text first is what selects
     * variant 1 over the other constructor.
     */
    public CharacterComposable(String text, long state, long padding, float width, Function0 onClick, float spacing, Modifier modifier, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.text = text;
        this.state = state;
        this.padding = padding;
        this.width = width;
        this.onClick = onClick;
        this.spacing = spacing;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any non-zero variant takes the default branch, which calls the floating button instead
        // of the character.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // Worked example: changedFlags 6 becomes 7 before normalisation, so bit 0 is
                    // set on every replay whatever the original call passed.
                    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CalratraCharacterComponentsKt.CalratraCharacter_E1cudbw(this.onClick, this.width, this.text, this.modifier, this.state, this.padding, this.spacing, composer, iUpdateChangedFlags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The fields are copied into locals and then passed in the button's own
                    // argument order, which differs from variant 0's order.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    int defaultFlags = this.defaultFlags;
                    String str = this.text;
                    long state = this.state;
                    long padding = this.padding;
                    float width = this.width;
                    Function0 actionCallback = this.onClick;
                    float spacing = this.spacing;
                    // As in variant 0, changedFlags get the forced bit and are normalised.
                    FloatingButtonComponentsKt.DefaultButton_pzEYSlo(str, state, padding, width, actionCallback, spacing, this.modifier, composer, changedFlags, defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Argument order here follows CalratraCharacter_E1cudbw.
     */
    public CharacterComposable(Function0 onClick, float width, String text, Modifier modifier, long state, long padding, float spacing, int changedFlags, int defaultFlags) {
        // Sets variant 0, so invoke replays CalratraCharacter_E1cudbw with these arguments in the
        // same order.
        this.variant = 0;
        this.onClick = onClick;
        this.width = width;
        this.text = text;
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

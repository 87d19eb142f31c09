/*
 * Reads the current value of a progress state on every call and returns it as a boxed Float, so
 * each call gives a fresh reading. Both kinds read the value the same way.
 */
package app.calratra.components;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.FloatState;
import player.ReadableState;

public final class FloatValueProvider implements Function0 {
    public final ReadableState progressState;
    public final int kind;

    public FloatValueProvider(ReadableState progressState, int kind) {
        this.kind = kind;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast needs progressState to be a FloatState; any other ReadableState fails
                // here with a ClassCastException.
                return Float.valueOf(((Number) ((FloatState) this.progressState).getValue()).floatValue());
            default:
                return Float.valueOf(((Number) ((FloatState) this.progressState).getValue()).floatValue());
        }
    }
}

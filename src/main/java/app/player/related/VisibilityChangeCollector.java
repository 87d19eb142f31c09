/*
 * Flow collector that reacts to Boolean emissions by invoking the Function0 currently held in a
 * Compose State. The State is read on each emission, so later callback updates take effect without
 * a new collector. All four mode branches behave identically, and false emissions do nothing.
 */
package app.player.related;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.FlowCollector;

// 可见性变化收集器
// 收到 true 时调用 stateRef 中当前的回调
public final class VisibilityChangeCollector implements FlowCollector {

    public VisibilityChangeCollector(State stateRef, int mode) {
        this.mode = mode;
        this.stateRef = stateRef;
    }

    public final int mode;
    public final State stateRef;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0:
                // Unboxing throws NullPointerException on a null emission, and the cast throws
                // ClassCastException on a non-Boolean value.
                boolean isVisible = (Boolean) value;
                if (isVisible) {
                    ((Function0) stateRef.getValue()).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                boolean isVisible2 = (Boolean) value;
                if (isVisible2) {
                    ((Function0) stateRef.getValue()).invoke();
                }
                return Unit.INSTANCE;
            case 2:
                boolean isVisible3 = (Boolean) value;
                if (isVisible3) {
                    ((Function0) stateRef.getValue()).invoke();
                }
                return Unit.INSTANCE;
            default:
                boolean isVisible4 = (Boolean) value;
                if (isVisible4) {
                    ((Function0) stateRef.getValue()).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

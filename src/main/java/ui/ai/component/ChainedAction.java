/*
 * Runs two no-argument callbacks in sequence, first and then second, and returns Unit.
 */
package ui.ai.component;

public final class ChainedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;

    public ChainedAction(kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function0 actionCallback2, int i) {
        this.kind = i;
        this.first = actionCallback;
        this.second = actionCallback2;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, invokes first and then second, so kind has no effect on
        // the outcome. An exception thrown by first means second never runs.
        switch (this.kind) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}

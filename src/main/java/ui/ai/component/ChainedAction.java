package ui.ai.component;

/**
 * Runs two callbacks in order, first then second. Every kind value, including ones outside 0 to 2,
 * does the same thing, so kind does not change behaviour.
 */
public final class ChainedAction implements ba.a_2 {
    public final int kind;
    public final ba.a_2 first;
    public final ba.a_2 second;

    public ChainedAction(ba.a_2 actionCallback, ba.a_2 actionCallback2, int i) {
        this.kind = i;
        this.first = actionCallback;
        this.second = actionCallback2;
    }

    @Override
    public final Object invoke() {
        // If first throws, second never runs.
        switch (this.kind) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return M9.A_2.a;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return M9.A_2.a;
            case 2:
                this.first.invoke();
                this.second.invoke();
                return M9.A_2.a;
            default:
                this.first.invoke();
                this.second.invoke();
                return M9.A_2.a;
        }
    }
}

/*
 * Supplies on each invoke a combination of key sets from a LogoutActionSource and a
 * HintActionSource by passing them to SetOperations.union, with kind choosing which pair is used.
 * The key sets are read again on every call, so the result follows the sources' current keys and
 * nothing is cached here.
 */
package component;

import collections.SetOperations;

import kotlin.jvm.functions.Function0;

public final class KeySetProvider implements ActionCallback {
    // 0 joins the first key sets, any other value the second ones
    public final int kind;
    public final LogoutActionSource primary;
    public final HintActionSource secondary;

    public KeySetProvider(LogoutActionSource certificatePinnerAction, HintActionSource certificatePinnerExtension, int kind) {
        this.kind = kind;
        this.primary = certificatePinnerAction;
        this.secondary = certificatePinnerExtension;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        HintActionSource certificatePinnerExtension = this.secondary;
        LogoutActionSource certificatePinnerAction = this.primary;
        // Kind is read once from the final field; e.g. kind 0 uses first with getFirstKeys, while
        // kind 5 falls to default and uses second with getSecondKeys.
        switch (kind) {
            case 0:
                return SetOperations.union(certificatePinnerAction.first.keySet(), (Iterable) certificatePinnerExtension.getFirstKeys());
            default:
                return SetOperations.union(certificatePinnerAction.second.keySet(), (Iterable) certificatePinnerExtension.getSecondKeys());
        }
    }
}

/*
 * Hands back from invoke the very ArrayList it was built with, not a copy, so callers see any
 * later change made to that list.
 */
package component;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ListProvider implements ActionCallback {
    // Set by the caller; every kind returns the same list
    public final int kind;
    public final ArrayList list;

    public ListProvider(ArrayList arrayList, int kind) {
        this.kind = kind;
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.list;
            case 1:
                return this.list;
            default:
                return this.list;
        }
    }
}

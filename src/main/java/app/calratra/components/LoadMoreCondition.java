/*
 * Decides on each call whether the index state has reached the last element of the list. The list
 * and the three flags are captured at construction, while the index is read from its State each
 * time. Both kinds compute the same test.
 */
package app.calratra.components;

import androidx.compose.runtime.State;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ImmutableList;

public final class LoadMoreCondition implements Function0 {
    public final State firstVisibleIndex;
    public final boolean hasError;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final int kind;
    public final ImmutableList items;

    public LoadMoreCondition(ImmutableList items, boolean isLoading, boolean hasError, boolean isRefreshing, State firstVisibleIndex, int kind) {
        this.kind = kind;
        this.items = items;
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.isRefreshing = isRefreshing;
        this.firstVisibleIndex = firstVisibleIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getLastIndex is size minus 1, so with 10 items index 9 passes. An empty list
                // gives -1, which any index meets, and the isEmpty check then makes the result
                // false.
                return Boolean.valueOf(((Number) this.firstVisibleIndex.getValue()).intValue() >= CollectionsKt.getLastIndex(this.items) && !this.isLoading && !this.hasError && !this.isRefreshing && !this.items.isEmpty());
            default:
                return Boolean.valueOf(((Number) this.firstVisibleIndex.getValue()).intValue() >= CollectionsKt.getLastIndex(this.items) && !this.isLoading && !this.hasError && !this.isRefreshing && !this.items.isEmpty());
        }
    }
}

/*
 * Decides on each call whether the index state has reached the last item. It counts that only
 * while not loading and without an error, and both flags stay fixed at construction.
 */
package app.calratra.components;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class IsAtEndCondition implements Function0 {
    public final State firstVisibleIndex;
    public final boolean hasError;
    public final boolean isLoading;
    public final State totalCount;

    public IsAtEndCondition(boolean isLoading, boolean hasError, State firstVisibleIndex, State totalCount) {
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.firstVisibleIndex = firstVisibleIndex;
        this.totalCount = totalCount;
    }

    @Override
    public final Object invoke() {
        // The bound is totalCount minus 1. With 20 items, index 19 gives true and 18 gives false;
        // with 0 items, any index of -1 or more passes.
        return Boolean.valueOf(((Number) this.firstVisibleIndex.getValue()).intValue() >= ((Number) this.totalCount.getValue()).intValue() - 1 && !this.isLoading && !this.hasError);
    }
}

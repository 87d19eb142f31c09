/*
 * Reads LazyGridState's layout info afresh on every call, so the value it returns follows
 * scrolling and changes in item count.
 */
package app.calratra.components;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import defaults.BooleanUtils;

/**
 * Kind 0 yields the index of the last visible grid item, any other kind the total item count.
 */
public final class GridIndexProvider implements Function0 {
    public final LazyGridState gridState;
    public final int kind;

    public GridIndexProvider(LazyGridState gridState, int kind) {
        this.kind = kind;
        this.gridState = gridState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With no visible items, lastOrNull yields null, and BooleanUtils.orZero receives
                // null instead of an index. With items 8 to 15 visible, the value is 15.
                LazyGridItemInfo lazyGridItemInfo = (LazyGridItemInfo) CollectionsKt.lastOrNull(this.gridState.getLayoutInfo().getVisibleItemsInfo());
                return BooleanUtils.orZero(lazyGridItemInfo != null ? Integer.valueOf(lazyGridItemInfo.getIndex()) : null);
            default:
                return Integer.valueOf(this.gridState.getLayoutInfo().getTotalItemsCount());
        }
    }
}

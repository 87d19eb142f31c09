/*
 * Stores every argument of one PaginationLazyRow call, including its LazyListState, and makes that
 * call again when invoked with a Composer. Values are forwarded in constructor order, followed by
 * two flag words. The same list state object goes out on every invoke, so the row's scroll
 * position is held in that state rather than here.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;

public final class PaginationRowCall implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final Function1 content;
    public final boolean enabled;
    public final PaddingValues contentPadding;
    public final Arrangement.Horizontal horizontalArrangement;
    public final ImmutableList items;
    public final LazyListState listState;
    /**
     * Stored as onLoadMore and passed in the second argument slot of PaginationLazyRow.
     */
    public final Function0 onLoadMore;
    public final boolean reverseLayout;
    public final boolean userScrollEnabled;
    public final Modifier modifier;

    /**
     * The list state comes after the arrangement and before the content lambda, matching the order
     * invoke uses.
     */
    public PaginationRowCall(ImmutableList items, Function0 onLoadMore, boolean enabled, boolean reverseLayout, boolean userScrollEnabled, Modifier modifier, PaddingValues contentPadding, Arrangement.Horizontal horizontalArrangement, LazyListState listState, Function1 content, int changedFlags, int changedFlags2) {
        this.items = items;
        this.onLoadMore = onLoadMore;
        this.enabled = enabled;
        this.reverseLayout = reverseLayout;
        this.userScrollEnabled = userScrollEnabled;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.horizontalArrangement = horizontalArrangement;
        this.listState = listState;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Unlike the grid call, only changedFlags is adjusted and changedFlags2 is passed raw; for
        // example, 8 and 8 arrive as updateChangedFlags(9) and 8.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaginationLazyContentKt.PaginationLazyRow(this.items, this.onLoadMore, this.enabled, this.reverseLayout, this.userScrollEnabled, this.modifier, this.contentPadding, this.horizontalArrangement, this.listState, this.content, (Composer) composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}

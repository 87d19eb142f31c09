/*
 * Stores every argument of one PaginationLazyVerticalGrid call and makes that call again when
 * invoked with a Composer. The items list, refresh callback, layout settings, column count and
 * item content are forwarded in constructor order, followed by three flag words. No field changes
 * after construction, so each invoke repeats the same call with the composer it is given.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;

public final class PaginationGridCall implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final Function1 content;
    public final boolean enabled;
    public final PaddingValues contentPadding;
    /**
     * A third flag word that is forwarded untouched as the last argument, unlike the two changed
     * words.
     */
    public final int defaultFlags;
    public final Arrangement.Horizontal horizontalArrangement;
    public final ImmutableList items;
    /**
     * Stored as onRefresh and passed in the second argument slot of PaginationLazyVerticalGrid.
     */
    public final Function0 onRefresh;
    public final Arrangement.Vertical verticalArrangement;
    public final boolean reverseLayout;
    public final boolean userScrollEnabled;
    public final Modifier modifier;
    /**
     * The column count as a plain int, placed between the horizontal arrangement and the content
     * lambda in the call.
     */
    public final int columns;

    public PaginationGridCall(ImmutableList items, Function0 onRefresh, boolean enabled, boolean reverseLayout, boolean userScrollEnabled, Modifier modifier, PaddingValues contentPadding, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, int columns, Function1 content, int changedFlags, int changedFlags2, int defaultFlags) {
        this.items = items;
        this.onRefresh = onRefresh;
        this.enabled = enabled;
        this.reverseLayout = reverseLayout;
        this.userScrollEnabled = userScrollEnabled;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.columns = columns;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Both changed words pass through updateChangedFlags, but bit 0 is forced only on the
        // first. With changedFlags 8 and changedFlags2 8, the inputs are 9 and 8.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        PaginationLazyContentKt.PaginationLazyVerticalGrid(this.items, this.onRefresh, this.enabled, this.reverseLayout, this.userScrollEnabled, this.modifier, this.contentPadding, this.verticalArrangement, this.horizontalArrangement, this.columns, this.content, (Composer) composer, updateChangedFlags, updateChangedFlags1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

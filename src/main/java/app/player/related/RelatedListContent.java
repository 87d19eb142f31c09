/*
 * Captures every argument of one related-content list call: the item source, the label, five
 * boolean flags, the list state, the padding, three callbacks, a content function, a Modifier and
 * three flag words. It forwards them to RelatedListKt.RelatedContentListRecomposed when invoked
 * with a Composer.
 */
package app.player.related;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// 相关内容列表内容容器
public final class RelatedListContent implements Function2<Composer, Integer, Unit> {

    /**
     * Callers must pass arguments in exactly this order, and nothing checks it at runtime;
     * swapping two booleans such as showHeader and showFooter would still compile and silently
     * change what is drawn.
     */
    public RelatedListContent(ub.b_2 source, String label, boolean isLoading, boolean showHeader, boolean showFooter, boolean enabled, boolean hasMore, LazyListState listState, PaddingValues contentPadding, Function0 onFirstAction, Function0 onSecondAction, ba.c_2 contentFn, Function0 onThirdAction, Modifier modifier, int changedFlags, int changedFlags2, int defaultFlags) {
        this.source = source;
        this.label = label;
        this.isLoading = isLoading;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.enabled = enabled;
        this.hasMore = hasMore;
        this.listState = listState;
        this.contentPadding = contentPadding;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.contentFn = contentFn;
        this.onThirdAction = onThirdAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    public final ub.b_2 source;
    public final String label;
    public final boolean isLoading;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean enabled;
    public final boolean hasMore;
    public final LazyListState listState;
    public final PaddingValues contentPadding;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final ba.c_2 contentFn;
    public final Function0 onThirdAction;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    @Override
    public final Unit invoke(Composer $composer, Integer changed) {
        // Unlike the other wrappers in this package, the stored changedFlags reach the composable
        // as captured, without ORing 1 or calling updateChangedFlags, and the incoming changed
        // value is not passed on.
        RelatedListKt.RelatedContentListRecomposed(source, label, isLoading, showHeader, showFooter, enabled, hasMore, listState, contentPadding, onFirstAction, onSecondAction, contentFn, onThirdAction, modifier, $composer, changedFlags, changedFlags2, defaultFlags);
        return Unit.INSTANCE;
    }

}

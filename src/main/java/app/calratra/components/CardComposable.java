/*
 * Stores the arguments of one call to one of three composables in shared untyped fields, so a
 * single class can replay any of them when a scope restarts. The constructor fixes kind and, with
 * it, the meaning of each Object field. invoke casts those fields back to the types that kind's
 * target expects. Kinds 0 and 1 share one field layout, and kind 2 reuses the same fields for
 * pager data.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import vod.screens.VodScreenKtKt;

import kotlin.jvm.functions.Function1;

// Restart lambda shared by the series card (kind 0), the video card (kind 1) and the VOD slider (kind 2).
public final class CardComposable implements Function2 {

    public final int kind;
    /**
     * Holds the url string for kinds 0 and 1 and the item list for kind 2.
     */
    public final Object data;
    public final Modifier modifier;
    /**
     * For kind 0 it must be a CalratraAsyncImageState and for kind 1 a ColorFilter, because invoke
     * casts it to that type. Kind 2 stores the padding here.
     */
    public final Object filterOrPadding;
    /**
     * Holds a ContentScale for kinds 0 and 1 and the PagerState for kind 2.
     */
    public final Object scaleOrPager;
    public final Function0 onClick;
    public final Function1 onAction;
    /**
     * Holds the rounded shape for kinds 0 and 1 and the Function10 handler for kind 2.
     */
    public final Object shapeOrHandler;
    public final int changed;
    public final int changed1;

    /**
     * imageFilter is typed Object, so nothing here checks that it matches the type kind 0 or kind
     * 1 will later cast it to.
     */
    public CardComposable(String url,
            Modifier modifier, Object imageFilter, ContentScale contentScale,
            Function0 onClick, Function1 onAction,
            RoundedCornerShape shape, int changed, int changed1, int kind) {
        // Kind must be 0 or 1 for this constructor. Any other value takes the default branch and
        // casts a String to ImmutableList.
        this.kind = kind;
        this.data = url;
        this.modifier = modifier;
        this.filterOrPadding = imageFilter;
        this.scaleOrPager = contentScale;
        this.onClick = onClick;
        this.onAction = onAction;
        this.shapeOrHandler = shape;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Always stores kind 2. onAction comes before onClick in this parameter list, and pagerState
     * fills scaleOrPager.
     */
    public CardComposable(ImmutableList items,
            PaddingValues contentPadding, Function1 onAction, Function0 onClick,
            PagerState pagerState, Function10 handler,
            Modifier modifier, int changed, int changed1) {
        this.kind = 2;
        this.data = items;
        this.filterOrPadding = contentPadding;
        this.onAction = onAction;
        this.onClick = onClick;
        this.scaleOrPager = pagerState;
        this.shapeOrHandler = handler;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 set bit 0 on changed and normalise it, and they pass changed1 as stored.
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                // A ClassCastException here means filterOrPadding was not a
                // CalratraAsyncImageState when this kind 0 object was built.
                components.SeriesCardComponentsKt.CalratraSeriesCard((String) this.data, this.modifier, (CalratraAsyncImageState) this.filterOrPadding, (ContentScale) this.scaleOrPager, this.onClick, this.onAction, (RoundedCornerShape) this.shapeOrHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                VideoCardKt.CalratraVideoCard((String) this.data, this.modifier, (androidx.compose.ui.graphics.ColorFilter) this.filterOrPadding, (ContentScale) this.scaleOrPager, this.onClick, this.onAction, (RoundedCornerShape) this.shapeOrHandler, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return kotlin.Unit.INSTANCE;
            default:
                // The VOD slider gets changed with bit 0 forced and normalised, changed1 as stored.
                // getClass only checks that the second argument is not null.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed1 = this.changed1;
                // Fields are cast back in the order showVodSlider takes them, which differs from
                // the field declaration order. onAction is passed before onClick.
                VodScreenKtKt.showVodSlider((ImmutableList) this.data, (PaddingValues) this.filterOrPadding, this.onAction, this.onClick, (PagerState) this.scaleOrPager, (Function10) this.shapeOrHandler, this.modifier, composer3, changed, changed1);
                return kotlin.Unit.INSTANCE;
        }
    }
}

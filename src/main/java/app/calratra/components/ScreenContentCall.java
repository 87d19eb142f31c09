/*
 * Replays one of three composable calls from stored arguments, chosen by a kind that each
 * constructor fixes. The constructor starting with onClick and a String title gives kind 0, the
 * one with padding and list state gives kind 1, and the one starting with a BoxScope gives kind 2.
 * Four Object fields hold differently typed values per kind, and invoke casts them back, so stored
 * values fit only the branch of the constructor that stored them.
 */
package app.calratra.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import feature.profile.components.LoginBottomBarKtKt;

/**
 * Composable lambda whose kind selects the API error view, the paginated column or the login bottom bar.
 */
public final class ScreenContentCall implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean enabled;
    public final Object extra;
    /**
     * Set to 0, 1 or 2 by whichever constructor is used, and never changed afterwards; any value
     * other than 0 or 1 reaches the LoginBottomBar branch.
     */
    public final int kind;
    public final boolean loading;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Object payload;
    public final Object subtitle;
    public final Object title;

    /**
     * Builds kind 1: the padding goes into title, the arrangement into subtitle, the list state
     * into payload and the content lambda into extra, matching the casts in the kind 1 branch.
     */
    public ScreenContentCall(Function0 onClick, boolean enabled, boolean loading, Modifier modifier, PaddingValues paddingValues, Arrangement.Vertical vertical, LazyListState lazyListState, Function1 content, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.onClick = onClick;
        this.enabled = enabled;
        this.loading = loading;
        this.modifier = modifier;
        this.title = paddingValues;
        this.subtitle = vertical;
        this.payload = lazyListState;
        this.extra = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Builds kind 2: the box scope goes into payload and the secondary action into extra, while
     * title and subtitle keep their own strings.
     */
    public ScreenContentCall(BoxScope boxScope, Function0 onClick, String title, Modifier modifier, boolean enabled, boolean loading, String subtitle, Function0 secondaryAction, int changedFlags, int changedFlags2) {
        this.kind = 2;
        this.payload = boxScope;
        this.onClick = onClick;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.subtitle = subtitle;
        this.extra = secondaryAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Builds kind 0: the painter goes into extra and the button text into payload, so swapping
     * them would fail the casts in the kind 0 branch.
     */
    public ScreenContentCall(Function0 onClick, String title, String subtitle, boolean enabled, Modifier modifier, Painter painter, String buttonText, boolean loading, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.modifier = modifier;
        this.extra = painter;
        this.payload = buttonText;
        this.loading = loading;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).intValue();
                // In every branch only changedFlags gets bit 0 and the updateChangedFlags
                // adjustment, and changedFlags2 is forwarded as stored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CalratraErrorKt.CalratraApiError(this.onClick, (String) this.title, (String) this.subtitle, this.enabled, this.modifier, (Painter) this.extra, (String) this.payload, this.loading, (Composer) composer, updateChangedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaginationLazyContentKt.PaginationLazyColumn(this.onClick, this.enabled, this.loading, this.modifier, (PaddingValues) this.title, (Arrangement.Vertical) this.subtitle, (LazyListState) this.payload, (Function1) this.extra, (Composer) composer, updateChangedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The box scope held in payload is the first argument here, ahead of onClick.
                LoginBottomBarKtKt.LoginBottomBar((BoxScope) this.payload, this.onClick, (String) this.title, this.modifier, this.enabled, this.loading, (String) this.subtitle, (Function0) this.extra, (Composer) composer, updateChangedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}

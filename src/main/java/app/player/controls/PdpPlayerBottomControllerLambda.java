/*
 * Holds the values passed to one PDPPlayerBottomController call so that the call can be repeated
 * later. The constructor copies each value into a final field. The two-argument invoke unpacks a
 * Composer and an Integer, then calls PlayerBottomControllerKt.PDPPlayerBottomController with the
 * same values. Before that call, bit 0 is set on the first changed mask, and all three changed
 * masks pass through RecomposeScopeImplKt.updateChangedFlags. The default mask goes through as
 * stored. Nothing is reassigned after construction, so every invocation replays identical
 * arguments.
 */
package app.player.controls;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import ba.c_2;
import kotlin.jvm.functions.Function2;

import content.ItemList;

import kotlin.jvm.functions.Function1;

import player.state.ViewLogState;

public final class PdpPlayerBottomControllerLambda implements m_2 {
    public final LazyListState $listState;

    public final Modifier $modifier;

    public final Function1 $onClick;

    public final a_2 $onClose;

    public final a_2 $onNext;

    public final a_2 $onPause;

    public final c_2 $onItemClick;

    public final a_2 $onPlay;

    public final a_2 $onPrevious;

    public final a_2 $onSeek;

    public final ItemList $item;

    public final boolean $isCasting;

    public final boolean $isFavorite;

    public final boolean $isLive;

    public final boolean $isLocked;

    public final boolean $isMuted;

    public final boolean $isPlaying;

    public final String $subtitle;

    public final String $tag;

    public final String $title;

    public final ViewLogState $uiState;

    /**
     * $$changed, $$changed1 and $$changed2 are only read in invoke and never rewritten, so each
     * replay starts from the same captured bits.
     */
    public final int $$changed;

    public final int $$changed1;

    public final int $$changed2;

    /**
     * The default mask is forwarded to the callee untouched, without the conversion the three
     * changed masks get.
     */
    public final int $$default;

    /**
     * The parameter order here differs from the field declaration order. invoke passes the fields
     * in this constructor order, so adding or moving a value means changing the constructor, the
     * assignments and the call together.
     */
    public PdpPlayerBottomControllerLambda(ViewLogState $uiState, ItemList $item, String $title, String $subtitle, String $tag, boolean $isLive, boolean $isCasting, boolean $isFavorite, boolean $isLocked, boolean $isPlaying, boolean $isMuted, LazyListState $listState, a_2 $onPlay, a_2 $onPause, a_2 $onSeek, a_2 $onNext, a_2 $onPrevious, Function1 $onClick, c_2 $onItemClick, a_2 $onClose, Modifier $modifier, int $$changed, int $$changed1, int $$changed2, int $$default) {
        this.$uiState = $uiState;
        this.$item = $item;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$tag = $tag;
        this.$isLive = $isLive;
        this.$isCasting = $isCasting;
        this.$isFavorite = $isFavorite;
        this.$isLocked = $isLocked;
        this.$isPlaying = $isPlaying;
        this.$isMuted = $isMuted;
        this.$listState = $listState;
        this.$onPlay = $onPlay;
        this.$onPause = $onPause;
        this.$onSeek = $onSeek;
        this.$onNext = $onNext;
        this.$onPrevious = $onPrevious;
        this.$onClick = $onClick;
        this.$onItemClick = $onItemClick;
        this.$onClose = $onClose;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
        this.$$default = $$default;
    }

    /**
     * The int argument i is ignored, and only the stored masks feed the call. Bit 0 is set before
     * conversion, so a stored $$changed of 0b0110 is handed to updateChangedFlags as 0b0111.
     */
    private void invoke(Composer composer, int i) {
        int coreChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int coreChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int coreChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        PlayerBottomControllerKt.PDPPlayerBottomController(this.$uiState, this.$item, this.$title, this.$subtitle, this.$tag, this.$isLive, this.$isCasting, this.$isFavorite, this.$isLocked, this.$isPlaying, this.$isMuted, this.$listState, this.$onPlay, this.$onPause, this.$onSeek, this.$onNext, this.$onPrevious, this.$onClick, this.$onItemClick, this.$onClose, this.$modifier, composer, coreChanged, coreChanged1, coreChanged2, this.$$default);
    }

    /**
     * This bridges the untyped two-argument form to the typed overload. If obj is not a Composer
     * or obj2 is not an Integer, the cast throws ClassCastException, and a null obj2 throws
     * NullPointerException on unboxing. The result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Captures the full argument list of a TabletPlayerBottomController call and replays it when
 * invoked with a Composer and an Integer. The constructor only assigns fields. The private invoke
 * converts the four changed masks and forwards every value, in constructor order, to
 * TabletPlayerBottomControllerKt.TabletPlayerBottomController. The composer and the unconverted
 * default mask go along with them. Nothing is reassigned after construction, so each invocation
 * replays identical values.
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

public final class TabletPlayerBottomControllerLambda implements m_2 {
    public final Function1 $onClick;

    public final a_2 $onClose;

    public final a_2 $onNext;

    public final a_2 $onPause;

    public final a_2 $onSpeedChange;

    public final c_2 $onSelect;

    public final a_2 $onSeek;

    public final boolean $isPlaying;

    /**
     * $isHd is the only boxed Boolean among the flags. It may be null and is passed on without
     * being unboxed here.
     */
    public final Boolean $isHd;

    public final a_2 $onBackward;

    public final a_2 $onCaptionToggle;

    public final a_2 $onForward;

    public final a_2 $onPrevious;

    public final ItemList $item;

    public final ViewLogState $uiState;

    public final LazyListState $listState;

    public final Modifier $modifier;

    public final a_2 $onPlay;

    public final a_2 $onQualityChange;

    public final String $tag;

    public final String $title;

    public final boolean $isTablet;

    public final boolean $isVisible;

    public final boolean $isCasting;

    public final boolean $isFavorite;

    public final boolean $isLocked;

    public final boolean $isFullscreen;

    public final boolean $isLive;

    public final boolean $isMuted;

    public final boolean $isBuffering;

    public final String $subtitle;

    public final boolean $isSubtitleOn;

    /**
     * The mask fields are declared out of order. The constructor and invoke both use $$changed,
     * $$changed1, $$changed2, $$changed3, $$default, and that is the order the callee receives.
     */
    public final int $$default;

    public final int $$changed2;

    public final int $$changed1;

    public final int $$changed;

    public final int $$changed3;

    /**
     * Field declaration order differs from this parameter order, and invoke repeats the parameter
     * order when calling the controller. Adding a value means changing the constructor, the
     * assignments and the call together.
     */
    public TabletPlayerBottomControllerLambda(ViewLogState $uiState, ItemList $item, String $title, String $subtitle, String $tag, boolean $isFavorite, boolean $isLive, boolean $isVisible, boolean $isMuted, boolean $isLocked, Boolean $isHd, boolean $isPlaying, boolean $isBuffering, boolean $isTablet, boolean $isFullscreen, boolean $isCasting, boolean $isSubtitleOn, LazyListState $listState, a_2 $onPlay, a_2 $onPause, a_2 $onSeek, a_2 $onNext, a_2 $onPrevious, a_2 $onBackward, a_2 $onForward, a_2 $onSpeedChange, a_2 $onQualityChange, a_2 $onCaptionToggle, Function1 $onClick, c_2 $onSelect, a_2 $onClose, Modifier $modifier, int $$changed, int $$changed1, int $$changed2, int $$changed3, int $$default) {
        this.$uiState = $uiState;
        this.$item = $item;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$tag = $tag;
        this.$isFavorite = $isFavorite;
        this.$isLive = $isLive;
        this.$isVisible = $isVisible;
        this.$isMuted = $isMuted;
        this.$isLocked = $isLocked;
        this.$isHd = $isHd;
        this.$isPlaying = $isPlaying;
        this.$isBuffering = $isBuffering;
        this.$isTablet = $isTablet;
        this.$isFullscreen = $isFullscreen;
        this.$isCasting = $isCasting;
        this.$isSubtitleOn = $isSubtitleOn;
        this.$listState = $listState;
        this.$onPlay = $onPlay;
        this.$onPause = $onPause;
        this.$onSeek = $onSeek;
        this.$onNext = $onNext;
        this.$onPrevious = $onPrevious;
        this.$onBackward = $onBackward;
        this.$onForward = $onForward;
        this.$onSpeedChange = $onSpeedChange;
        this.$onQualityChange = $onQualityChange;
        this.$onCaptionToggle = $onCaptionToggle;
        this.$onClick = $onClick;
        this.$onSelect = $onSelect;
        this.$onClose = $onClose;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
        this.$$changed3 = $$changed3;
        this.$$default = $$default;
    }

    /**
     * The int argument is ignored. Only the first mask gets bit 0 before conversion. A stored
     * $$changed of 0b10 is converted as 0b11, while a $$changed3 of 0b10 is converted as 0b10.
     */
    private void invoke(Composer composer, int i) {
        int coreChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int coreChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int coreChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        int coreChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed3);
        TabletPlayerBottomControllerKt.TabletPlayerBottomController(this.$uiState, this.$item, this.$title, this.$subtitle, this.$tag, this.$isFavorite, this.$isLive, this.$isVisible, this.$isMuted, this.$isLocked, this.$isHd, this.$isPlaying, this.$isBuffering, this.$isTablet, this.$isFullscreen, this.$isCasting, this.$isSubtitleOn, this.$listState, this.$onPlay, this.$onPause, this.$onSeek, this.$onNext, this.$onPrevious, this.$onBackward, this.$onForward, this.$onSpeedChange, this.$onQualityChange, this.$onCaptionToggle, this.$onClick, this.$onSelect, this.$onClose, this.$modifier, composer, coreChanged, coreChanged1, coreChanged2, coreChanged3, this.$$default);
    }

    /**
     * Casting fails with ClassCastException if obj is not a Composer or obj2 is not an Integer,
     * and a null obj2 fails on unboxing. The return value is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}

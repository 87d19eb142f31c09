/*
 * Compose restart lambda for three screen-level composables, chosen by a switch index that only
 * the constructors set. Index 0 replays AiScreenKt.AiScreen, index 1 replays
 * SliderPlayerHorizontalPager, and any other index replays O.NavHost. The seven Object slots are
 * shared across the three forms, and each constructor fills them in its own order. Invoke casts
 * them back with the matching layout, so a field's name says nothing reliable about its content.
 * The modifier and both flag words keep the same meaning in every form.
 */
package ai.screen.content;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import ai.AiViewModel;
import w1.O;
import app.player.slider.SliderPlayerHorizontalPagerKt;

public final class ScreenComposable implements kotlin.jvm.functions.Function2 {

    /**
     * 0, 1 or 2, fixed by the constructor that was called.
     */
    public final int switchIndex;
    public final Object contentB;
    public final Object contentC;
    public final Object contentD;
    public final Object state;
    public final Object onPageChange;
    public final Object onSelect;
    public final Object contentA;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Form 0 maps p1 to p3 into contentB, contentC and contentD, p4 into state, p5 into
     * onPageChange, p6 into contentA and the AiViewModel into onSelect.
     */
    public ScreenComposable(kotlin.jvm.functions.Function0 p1, kotlin.jvm.functions.Function0 p2, kotlin.jvm.functions.Function0 p3, kotlin.jvm.functions.Function0 p4, 
            kotlin.jvm.functions.Function0 p5, ba.b_2 p6, Modifier mod, AiViewModel vm, int flags, int flags2) {
        switchIndex = 0;
        contentB = p1;
        contentC = p2;
        contentD = p3;
        state = p4;
        onPageChange = p5;
        contentA = p6;
        modifier = mod;
        onSelect = vm;
        changedFlags = flags;
        changedFlags2 = flags2;
    }

    /**
     * Form 1 maps the pager state into state, the item list into onPageChange, the callback into
     * onSelect, the screen into contentA, and the three Function0 values into contentB, contentC
     * and contentD.
     */
    public ScreenComposable(PagerState pagerState, ub.b_2 itemList, Function1 callback, ba.b_2 screen, 
            kotlin.jvm.functions.Function0 onPage, kotlin.jvm.functions.Function0 onPlay, kotlin.jvm.functions.Function0 onPause, Modifier mod, int flags, int flags2) {
        switchIndex = 1;
        state = pagerState;
        onPageChange = itemList;
        onSelect = callback;
        contentA = screen;
        contentB = onPage;
        contentC = onPlay;
        contentD = onPause;
        modifier = mod;
        changedFlags = flags;
        changedFlags2 = flags2;
    }

    /**
     * Form 2 maps the back stack into contentB, nav into contentC, the alignment into contentD,
     * and the four Function1 values into state, onPageChange, contentA and onSelect, in that
     * order.
     */
    public ScreenComposable(v1.E_2 backStack, v1.B_2 nav, Modifier mod, Alignment align, 
            Function1 enter, Function1 exit, Function1 pop, Function1 pop2, int flags, int flags2) {
        switchIndex = 2;
        contentB = backStack;
        contentC = nav;
        modifier = mod;
        contentD = align;
        state = enter;
        onPageChange = exit;
        contentA = pop;
        onSelect = pop2;
        changedFlags = flags;
        changedFlags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (switchIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Every branch sets the force bit on the first flag word and normalises it, while
                // changedFlags2 is passed through as is.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AiScreenKt.AiScreen((kotlin.jvm.functions.Function0) contentB, (kotlin.jvm.functions.Function0) contentC, (kotlin.jvm.functions.Function0) contentD, 
                        (kotlin.jvm.functions.Function0) state, (kotlin.jvm.functions.Function0) onPageChange, (ba.b_2) contentA, 
                        modifier, (AiViewModel) onSelect, composer, flags, changedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The casts undo the form 1 mapping: the pager state comes first and the three
                // Function0 slots come last.
                SliderPlayerHorizontalPagerKt.SliderPlayerHorizontalPager((PagerState) state, (ub.b_2) onPageChange, 
                        (Function1) onSelect, (ba.b_2) contentA, 
                        (kotlin.jvm.functions.Function0) contentB, (kotlin.jvm.functions.Function0) contentC, (kotlin.jvm.functions.Function0) contentD, 
                        modifier, composer, flags, changedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The casts undo the form 2 mapping, and NavHost receives the modifier before the
                // alignment.
                O.NavHost((v1.E_2) contentB, (v1.B_2) contentC, 
                        modifier, (Alignment) contentD, 
                        (Function1) state, (Function1) onPageChange,
                        (Function1) contentA, (Function1) onSelect, 
                        composer, flags, changedFlags2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

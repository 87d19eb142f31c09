/*
 * One class serves three different replayed calls, chosen by the variant field that each
 * constructor sets. Each constructor stores its arguments in a shared set of Object, boolean and
 * a_2 slots, but fills those slots differently. The two-argument invoke switches on variant, casts
 * the slots back to the types that constructor stored, and calls renderPlayerControllerSection,
 * RelatedLazyList or RelatedList. Changing which slot a constructor fills requires the same change
 * in the matching switch branch, or the casts throw ClassCastException.
 */
package app.player.controls;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.player.related.RelatedLazyListKt;
import app.player.related.RelatedListKt;

import kotlin.jvm.functions.Function0;
import ba.c_2;
import kotlin.jvm.functions.Function2;
import ba.n_2;

import content.ItemList;

import player.state.ViewLogState;

public final class RelatedListSectionLambda implements m_2 {
    // Selects which composable is re-invoked: 0 controller section, 1 related lazy list, 2 related list
    public final int variant;

    /**
     * The Object slots hold different types depending on the variant. For example, $sixthArg holds
     * the optionalFlag Boolean in variant 0, the itemContent argument in variant 1 and the
     * onItemClick argument in variant 2.
     */
    public final Object $firstArg;

    public final boolean $firstFlag;

    public final Object $secondArg;

    public final Object $thirdArg;

    public final boolean $secondFlag;

    public final boolean $thirdFlag;

    public final boolean $fourthFlag;

    public final boolean $fifthFlag;

    public final Object $fourthArg;

    public final Object $fifthArg;

    /**
     * Every variant uses the three typed action slots, but the arguments that feed them sit at
     * different constructor positions.
     */
    public final a_2 $firstAction;

    public final a_2 $secondAction;

    public final Object $sixthArg;

    public final a_2 $thirdAction;

    public final Modifier $modifier;

    public final int $$changed;

    public final int $$changed1;

    /**
     * Every branch passes $$default to its callee without conversion, while both changed masks go
     * through updateChangedFlags.
     */
    public final int $$default;

    /**
     * This constructor sets variant 2, which feeds RelatedList. uiState, item, title, listState,
     * contentPadding and onItemClick go into the first through sixth Object slots in that order.
     */
    public RelatedListSectionLambda(ViewLogState uiState, boolean firstFlag, ItemList item, String title, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, LazyListState listState, PaddingValues contentPadding, a_2 firstAction, a_2 secondAction, c_2 onItemClick, a_2 thirdAction, Modifier modifier, int changed, int changed1, int defaults) {
        this.variant = 2;
        this.$firstArg = uiState;
        this.$firstFlag = firstFlag;
        this.$secondArg = item;
        this.$thirdArg = title;
        this.$secondFlag = secondFlag;
        this.$thirdFlag = thirdFlag;
        this.$fourthFlag = fourthFlag;
        this.$fifthFlag = fifthFlag;
        this.$fourthArg = listState;
        this.$fifthArg = contentPadding;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$sixthArg = onItemClick;
        this.$thirdAction = thirdAction;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * This constructor sets variant 0. The first three of the eight a_2 arguments go to the typed
     * action fields and the other five to the first five Object slots. The nullable optionalFlag
     * is the only value stored in $sixthArg.
     */
    public RelatedListSectionLambda(a_2 firstAction, a_2 secondAction, a_2 thirdAction, a_2 fourthAction, a_2 fifthAction, a_2 sixthAction, a_2 seventhAction, a_2 eighthAction, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Boolean optionalFlag, boolean fourthFlag, boolean fifthFlag, Modifier modifier, int changed, int changed1, int defaults) {
        this.variant = 0;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$thirdAction = thirdAction;
        this.$firstArg = fourthAction;
        this.$secondArg = fifthAction;
        this.$thirdArg = sixthAction;
        this.$fourthArg = seventhAction;
        this.$fifthArg = eighthAction;
        this.$firstFlag = firstFlag;
        this.$secondFlag = secondFlag;
        this.$thirdFlag = thirdFlag;
        this.$sixthArg = optionalFlag;
        this.$fourthFlag = fourthFlag;
        this.$fifthFlag = fifthFlag;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * This constructor sets variant 1. item, listState, contentPadding, horizontalArrangement,
     * verticalAlignment and itemContent fill the first through sixth Object slots, while the three
     * a_2 arguments keep their typed fields.
     */
    public RelatedListSectionLambda(ItemList item, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, LazyListState listState, a_2 firstAction, a_2 secondAction, a_2 thirdAction, Modifier modifier, PaddingValues contentPadding, Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, n_2 itemContent, int changed, int changed1, int defaults) {
        this.variant = 1;
        this.$firstArg = item;
        this.$firstFlag = firstFlag;
        this.$secondFlag = secondFlag;
        this.$thirdFlag = thirdFlag;
        this.$fourthFlag = fourthFlag;
        this.$fifthFlag = fifthFlag;
        this.$secondArg = listState;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$thirdAction = thirdAction;
        this.$modifier = modifier;
        this.$thirdArg = contentPadding;
        this.$fourthArg = horizontalArrangement;
        this.$fifthArg = verticalAlignment;
        this.$sixthArg = itemContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * Only obj is cast. obj2 is never read or unboxed, so a null second argument does not fail
     * here. The switch sends any variant other than 0 or 1 to the RelatedList branch, which is
     * where variant 2 goes.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                    int defaults = this.$$default;
                    // Variant 0 updates its masks and sets the forced bit, like
                    // variants 1 and 2.
                    TabletPlayerBottomControllerKt.renderPlayerControllerSection(this.$firstAction, this.$secondAction, this.$thirdAction, (a_2) this.$firstArg, (a_2) this.$secondArg, (a_2) this.$thirdArg, (a_2) this.$fourthArg, (a_2) this.$fifthArg, this.$firstFlag, this.$secondFlag, this.$thirdFlag, (Boolean) this.$sixthArg, this.$fourthFlag, this.$fifthFlag, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), changed1, defaults);
                    return Unit.INSTANCE;
                }
            // Casts $firstArg to ItemList and $secondArg to LazyListState, matching the slot order
            // of the variant 1 constructor. Bit 0 is set on the first mask before conversion.
            case 1:
                {
                    int coreChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    int coreChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                    RelatedLazyListKt.RelatedLazyList((ItemList) this.$firstArg, this.$firstFlag, this.$secondFlag, this.$thirdFlag, this.$fourthFlag, this.$fifthFlag, (LazyListState) this.$secondArg, this.$firstAction, this.$secondAction, this.$thirdAction, this.$modifier, (PaddingValues) this.$thirdArg, (Arrangement.Horizontal) this.$fourthArg, (Alignment.Vertical) this.$fifthArg, (n_2) this.$sixthArg, composer, coreChanged, coreChanged1, this.$$default);
                    return Unit.INSTANCE;
                }
            // Reads the slots as the variant 2 constructor filled them, for example $fourthArg as
            // LazyListState and $fifthArg as PaddingValues.
            default:
                {
                    int coreChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    int coreChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                    RelatedListKt.RelatedList((ViewLogState) this.$firstArg, this.$firstFlag, (ItemList) this.$secondArg, (String) this.$thirdArg, this.$secondFlag, this.$thirdFlag, this.$fourthFlag, this.$fifthFlag, (LazyListState) this.$fourthArg, (PaddingValues) this.$fifthArg, this.$firstAction, this.$secondAction, (c_2) this.$sixthArg, this.$thirdAction, this.$modifier, composer, coreChanged, coreChanged1, this.$$default);
                    return Unit.INSTANCE;
                }
        }
    }
}

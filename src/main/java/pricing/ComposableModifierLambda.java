/*
 * Restarts one of ten composables that take only a Modifier plus two flag words, chosen by kind.
 * Kinds 0 through 8 each select a specific screen piece, and any other value falls through to the
 * login header container. invoke receives the Composer as p1 and a boxed Integer as p2, which is
 * only checked for null. Every branch passes the stored modifier unchanged. It also passes the
 * stored changed flags with bit 0 forced and run through updateChangedFlags, and the stored
 * default flags as they are.
 */
package pricing;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import components.CharacterComponents;
import components.ContentComponents;
import app.pdp.PdpScreenKt;
import layout.BackgroundKt;
import login.LoginScreenKt;
import ui.ai.component.AiBottomBar;
import character.list.CharacterCarouselKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable Modifier Handler
 * Each case renders a composable that only takes a Modifier.
 */
public final class ComposableModifierLambda implements ComposableContent {
    public final int kind; // Identifier for Modifier action

    public final Modifier modifier;
    /**
     * Changed-flags word from the original call. Bit 0 is ORed in on each invoke, so 4 becomes 5
     * and 5 stays 5.
     */
    public final int changed;
    /**
     * Default-parameter mask, forwarded untouched as each composable's last argument.
     */
    public final int changedDefault;

    public ComposableModifierLambda(Modifier modifier, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int effectiveActionCode = this.kind;
        Composer composer = (Composer) p1;
        // The cast alone accepts null. It is the getClass or intValue call in each branch that
        // makes a null p2 throw NullPointerException.
        Integer num = (Integer) p2;

        switch (effectiveActionCode) {
            case 0:
                num.getClass();
                // In this branch and every later one, the first local holds the adjusted changed
                // flags and the second holds the default mask, whatever the locals are named.
                int dividerCount = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int dividerIndex = this.changedDefault;
                PricingScreenKt.showPlanDetailDivider(this.modifier, composer, dividerCount, dividerIndex);
                return Unit.INSTANCE;
            case 1:  // Modifier case for AiBottomBar
                num.getClass();
                int aiBarIndex = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int aiBarCount = this.changedDefault;
                AiBottomBar.AiBottomBarContent(this.modifier, composer, aiBarIndex, aiBarCount);
                return Unit.INSTANCE;
            case 2:  // Modifier case for AiBottomBar variants
                num.getClass();
                int aiVariantIndex = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int aiVariantCount = this.changedDefault;
                AiBottomBar.AiBottomBarVariant(this.modifier, composer, aiVariantIndex, aiVariantCount);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                int aiRestoreId = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int aiRestoreVal = this.changedDefault;
                AiBottomBar.AiBottomBarRestore(this.modifier, composer, aiRestoreId, aiRestoreVal);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                int skeletonFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int skeletonDefaultFlags = this.changedDefault;
                CharacterCarouselKt.CharacterSkeleton3(this.modifier, composer, skeletonFlags, skeletonDefaultFlags);
                return Unit.INSTANCE;
            case 5:  // Modifier case for Placeholder
                num.getClass();
                int placeholderChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int placeholderDefault = this.changedDefault;
                CharacterComponents.placeHolder(this.modifier, composer, placeholderChanged, placeholderDefault);
                return Unit.INSTANCE;
            case 6: {
                // Calling intValue here and in case 8 has the same null-check effect as getClass
                // in the other branches.
                num.intValue();
                int skeletonChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int contentSkeletonDefaultFlags = this.changedDefault;
                ContentComponents.CalratraContentListSkeleton(this.modifier, composer, skeletonChanged, contentSkeletonDefaultFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                num.getClass();
                int pdpLoadingIndex1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int pdpLoadingIndex2 = this.changedDefault;
                PdpScreenKt.pdpLoadingChanged(this.modifier, composer, pdpLoadingIndex1, pdpLoadingIndex2);
                return Unit.INSTANCE;
            }
            case 8:
                num.intValue();
                // Same forced-recompose flag as case 6 and the other cases.
                int safeChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BackgroundKt.CalratraBackground(this.modifier, composer, safeChanged, this.changedDefault);
                return Unit.INSTANCE;
            // Any kind outside 0 to 8, negatives included, renders the login header container
            // instead of failing.
            default:
                num.getClass();
                int loginFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int loginDefaultFlags = this.changedDefault;
                LoginScreenKt.updateLoginHeaderContainer(this.modifier, composer, loginFlags, loginDefaultFlags);
                return Unit.INSTANCE;
        }
    }
}

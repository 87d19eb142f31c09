/*
 * Captures padding, a Modifier, two flag words and a kind selector, and on invoke forwards them to
 * one of three skeleton composables in different packages: kind 0 goes to
 * RelatedListKt.LoadingSkeleton, kind 1 to LorsaLiaScreenKt.LazyRowSkeleton, and any other value,
 * negative ones included, to VodScreenKt.showVodSliderSkeleton. In each branch the stored changed
 * flags are ORed with 1 and passed through updateChangedFlags, while defaultFlags reach the target
 * untouched.
 */
package app.player.related;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import lorsalia.LorsaLiaScreenKt;
import vod.screens.VodScreenKt;

// 骨架屏加载委托类
public final class ComposeDelegate implements Function2<Composer, Integer, Unit> {

    public ComposeDelegate(PaddingValues paddingValues, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.paddingValues = paddingValues;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final int kind;
    public final PaddingValues paddingValues;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    // 骨架屏加载委托实现，kind 决定转发到哪个骨架屏函数

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // kind is final, so an instance always targets the same function; for example kind 7 falls
        // to default and draws the slider skeleton.
        switch (kind) {
            case 0:
                // getClass() on the boxed Integer serves only as a null check: it throws
                // NullPointerException if Compose passes null.
                integer.getClass();
                // Every kind sets bit 1 and updates the changed flags before forwarding.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RelatedListKt.LoadingSkeleton(paddingValues, modifier, composer, updatedChanged, defaultFlags);
                return Unit.INSTANCE;
            case 1:
                integer.getClass();
                LorsaLiaScreenKt.LazyRowSkeleton(paddingValues, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            default:
                integer.getClass();
                VodScreenKt.showVodSliderSkeleton(paddingValues, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
        }
    }

}

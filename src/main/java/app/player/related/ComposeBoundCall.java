/*
 * Holds three padding values, a Modifier and two flag words captured at construction, and when
 * called as a (Composer, Integer) function replays them into RelatedCardKt.drawRelatedLayer with
 * the Composer it is given, so the same call can be repeated later with only a new Composer
 * supplied.
 */
package app.player.related;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

// Composable 函数调用包装类
public final class ComposeBoundCall implements Function2<Composer, Integer, Unit> {

    /**
     * All six values are stored exactly as passed; nothing here checks their range or nullness.
     */
    public ComposeBoundCall(float startPadding, float topPadding, float endPadding, Modifier modifier, int changedFlags, int defaultFlags) {
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final float startPadding;
    public final float topPadding;
    public final float endPadding;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    // Composable 函数调用实现

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // The arguments are passed as they were when this object was built, except that
        // changedFlags gets bit 0 forced and is normalised.
        RelatedCardKt.drawRelatedLayer(startPadding, topPadding, endPadding, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        // Unit.INSTANCE satisfies the Function2 return type; the real work is the side effect on
        // the composer.
        return Unit.INSTANCE;
    }

}

/*
 * Re-invokes a lazy grid skeleton composable with every argument captured at construction, in the
 * order the constructor takes them. kind selects between two targets that share one signature. The
 * Composer comes from the first argument; the Integer second argument is unboxed and its value
 * dropped.
 */
package skeleton;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class GridSkeletonRecomposeUpdater implements kotlin.jvm.functions.Function2 {
    public final int rows;
    public final Arrangement.Vertical verticalArrangement;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * 0 selects BaseLazyGridSkeletonRecompose; any other value selects the other lazy grid
     * skeleton function.
     */
    public final int kind;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final int columns;
    public final int $changed;
    public final int $changed1;
    public final boolean userScrollEnabled;
    public final PaddingValues paddingValues;

    public GridSkeletonRecomposeUpdater(Modifier modifier, int columns, int rows, PaddingValues paddingValues,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement,
            boolean userScrollEnabled, kotlin.jvm.functions.Function2 content, int $changed, int $changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.columns = columns;
        this.rows = rows;
        this.paddingValues = paddingValues;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind sets bit 0 of $changed and normalises it with updateChangedFlags. Neither
        // branch normalises $changed1.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = this.$changed1;
                kotlin.jvm.functions.Function2 composableContent = this.content;
                // The arguments are forwarded unchecked, so column and row counts reach the callee
                // as captured.
                LazyGridSkeletonKt.BaseLazyGridSkeletonRecompose(modifier, columns, rows, paddingValues, verticalArrangement, horizontalArrangement, userScrollEnabled, composableContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), i2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Computing the mask before reading the other fields gives the same values as
                // branch 0.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int i3 = this.$changed1;
                kotlin.jvm.functions.Function2 composableContent2 = this.content;
                // The argument order matches branch 0, so a signature change must be made in both
                // calls.
                LazyGridSkeletonKt.CalratraLazyGridSkeleton(modifier, columns, rows, paddingValues, verticalArrangement, horizontalArrangement, userScrollEnabled, composableContent2, composer2, updateChangedFlags2, i3);
                return Unit.INSTANCE;
            }
        }
    }
}

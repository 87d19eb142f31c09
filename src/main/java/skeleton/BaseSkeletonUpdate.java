/*
 * Re-invokes one of two image skeleton composables with the modifier, content and change masks
 * captured at construction. kind picks the target. The Integer second argument is unboxed, but
 * only the captured masks reach the callee.
 */
package skeleton;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class BaseSkeletonUpdate implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;
    /**
     * 0 targets updateBaseImageSkeleton; any other value targets the second image skeleton
     * function.
     */
    public final int kind;
    public final Modifier modifier;
    public final int $changed;
    public final int $changed1;

    public BaseSkeletonUpdate(Modifier modifier, kotlin.jvm.functions.Function2 content, int $changed, int $changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both arguments are cast without checks; a null second argument throws when it is
        // unboxed.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Every kind sets the force bit and runs $changed through
        // updateChangedFlags.
        switch (kind) {
            case 0:
                num.intValue();
                // $changed1 is passed exactly as captured, unlike $changed.
                ImageSkeletonKt.updateBaseImageSkeleton(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            default:
                num.intValue();
                ImageSkeletonKt.CalratraImageSkeleton(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
        }
    }
}

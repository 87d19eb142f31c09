/*
 * Restart callback through which Compose recomposes KeepScreenOn with the same keepScreenOn value
 * and the flags it was first given.
 */
package extensions;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class KeepScreenOnContent implements Function2 {
    public final boolean keepScreenOn;
    public final int changedFlags;

    public KeepScreenOnContent(boolean z10, int i10) {
        this.keepScreenOn = z10;
        this.changedFlags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs the lowest bit into the stored flags; in KeepScreenOn that bit makes (flags & 3)
        // differ from 2, which rules out the skip path. The incoming int argument is read and
        // discarded.
        KeepScreenOnKt.KeepScreenOn(this.keepScreenOn, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

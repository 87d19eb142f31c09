/*
 * Replays an AiBottomBar.Wrapper call with the stored background colour, content colour, modifier
 * and content lambda when invoked with a Composer. The content lambda is handed on unchanged, so
 * Wrapper decides when it runs.
 */
package ui.ai.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Both colours are held as long values, the packed form Compose uses for Color.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    public final int defaults;

    public ComposableWrapper(long backgroundColor, long contentColor, Modifier modifier, kotlin.jvm.functions.Function2 content, int changed, int defaults) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gains bit 0 and is normalised by updateChangedFlags, while defaults passes
        // through as stored.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i2 = this.defaults;
        AiBottomBar.Wrapper(this.backgroundColor, this.contentColor, this.modifier, this.content, composer, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}

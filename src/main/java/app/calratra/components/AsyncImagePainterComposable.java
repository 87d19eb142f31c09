/*
 * Holds every argument of one call to the painter-based async image, CalratraAsyncImage_ZLGaivI,
 * so the composition can repeat that call when its scope restarts. invoke casts its first argument
 * to the Composer and unboxes the second. It then forwards all captured fields in the order the
 * constructor received them, followed by the adjusted change words.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

// Restart lambda: re-invokes the painter variant of the async image with the captured arguments.
public final class AsyncImagePainterComposable implements Function2 {

    public final String url;
    public final Modifier modifier;
    public final int alpha;
    public final ImagePlaceholder placeholder;
    public final ImageError error;
    public final long background;
    public final Shape shape;
    public final ColorFilter colorFilter;
    public final ImageColorFilter loading;
    public final Function1 onState;
    public final ContentScale contentScale;
    /**
     * Size handed on together with the painter. It reaches the callee unchanged.
     */
    public final float iconSize;
    public final Painter painter;
    public final Function2 iconComposable;
    /**
     * The three ints are change words from the original call. Only changed and changed1 are
     * rewritten on restart.
     */
    public final int changed;
    public final int changed1;
    public final int changedInt;

    public AsyncImagePainterComposable(
            String url, Modifier modifier, int alpha,
            ImagePlaceholder placeholder, ImageError error, long background,
            Shape shape, ColorFilter colorFilter, ImageColorFilter loading,
            Function1 onState, ContentScale contentScale, float iconSize,
            Painter painter, Function2 iconComposable,
            int changed, int changed1, int changedInt) {
        this.url = url;
        this.modifier = modifier;
        this.alpha = alpha;
        this.placeholder = placeholder;
        this.error = error;
        this.background = background;
        this.shape = shape;
        this.colorFilter = colorFilter;
        this.loading = loading;
        this.onState = onState;
        this.contentScale = contentScale;
        this.iconSize = iconSize;
        this.painter = painter;
        this.iconComposable = iconComposable;
        this.changed = changed;
        this.changed1 = changed1;
        this.changedInt = changedInt;
    }

    /**
     * The unboxing is the first statement, so a null or non-Integer second argument throws before
     * the composable is reached.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // changed gets bit 0 set, and both it and changed1 go through updateChangedFlags, while
        // changedInt is passed as stored. For a stored changed of 6, the first word starts from 7.
        AsyncImageKt.CalratraAsyncImage_ZLGaivI(this.url, this.modifier, this.alpha, this.placeholder, this.error, this.background, this.shape, this.colorFilter, this.loading, this.onState, this.contentScale, this.iconSize, this.painter, this.iconComposable, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changedInt);
        return kotlin.Unit.INSTANCE;
    }
}

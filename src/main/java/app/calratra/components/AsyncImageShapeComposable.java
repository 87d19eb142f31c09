/*
 * Records every argument of one call to CalratraAsyncImage_arL_rpA, so the call can be replayed
 * when its recomposition scope restarts. This variant also takes a clip shape, an overlay filter
 * and an overlay. invoke takes the Composer from its first argument, unboxes the second, and
 * passes the fields back in constructor order, followed by the rewritten change words.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

// Restart lambda: re-invokes the clipped-icon variant of the async image with the captured arguments.
public final class AsyncImageShapeComposable implements Function2 {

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
    public final float iconSize;
    /**
     * Kept apart from shape. Both are forwarded, each into its own parameter slot.
     */
    public final Shape clipShape;
    public final ColorFilter overlayFilter;
    public final ImageOverlay overlay;
    public final Function2 iconComposable;
    /**
     * Change words of the original call, in the callee's order. The first two are refreshed on
     * restart and the third is not.
     */
    public final int changed;
    public final int changed1;
    public final int changedInt;

    public AsyncImageShapeComposable(
            String url, Modifier modifier, int alpha,
            ImagePlaceholder placeholder, ImageError error, long background,
            Shape shape, ColorFilter colorFilter, ImageColorFilter loading,
            Function1 onState, ContentScale contentScale, float iconSize,
            Shape clipShape, ColorFilter overlayFilter, ImageOverlay overlay,
            Function2 iconComposable,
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
        this.clipShape = clipShape;
        this.overlayFilter = overlayFilter;
        this.overlay = overlay;
        this.iconComposable = iconComposable;
        this.changed = changed;
        this.changed1 = changed1;
        this.changedInt = changedInt;
    }

    /**
     * The Integer cast runs first, so a wrong second argument fails before any field is read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Example: a stored changed of 0 and changed1 of 8 become updateChangedFlags(1) and
        // updateChangedFlags(8), and changedInt goes in unchanged. Unit is returned once the
        // callee finishes.
        AsyncImageKt.CalratraAsyncImage_arL_rpA(this.url, this.modifier, this.alpha, this.placeholder, this.error, this.background, this.shape, this.colorFilter, this.loading, this.onState, this.contentScale, this.iconSize, this.clipShape, this.overlayFilter, this.overlay, this.iconComposable, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changedInt);
        return kotlin.Unit.INSTANCE;
    }
}

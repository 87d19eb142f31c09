/*
 * Captures the full argument list of one async image call so the composition can run that call
 * again with the same values when its scope restarts. The constructor used to build the object
 * fixes kind, and invoke branches on kind. It takes the composer from its first argument, unboxes
 * the second as an Integer, adjusts the stored change words and forwards every captured value in
 * one call, returning Unit. The object holds no mutable state, so one instance can be invoked any
 * number of times.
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

// Restart lambda for the async image composables: kind 0 re-runs the base image, any other kind the public one.
public final class AsyncImageComposable implements Function2 {

    /**
     * Set only by the constructors and read only by the switch in invoke. It picks which
     * composable the restart calls.
     */
    public final int kind;
    public final String url;
    public final Modifier modifier;
    public final ImagePlaceholder placeholder;
    public final ImageError error;
    public final long background;
    public final Shape shape;
    public final ColorFilter colorFilter;
    public final int alpha;
    public final ImageColorFilter loading;
    public final Function1 onState;
    public final ContentScale contentScale;
    public final Function2 extraComposable;
    public final Function2 iconComposable;
    /**
     * The three ints are change words captured from the original call. invoke sets bit 0 of this
     * one before forwarding it, which in Compose asks the callee to recompose instead of skipping.
     */
    public final int changed;
    public final int changed1;
    public final int changedInt;

    /**
     * Both constructors take the same types in a different order, so the argument order at the
     * call site decides which overload is chosen and therefore which kind is stored.
     */
    public AsyncImageComposable(
            String url, Modifier modifier, ImagePlaceholder placeholder,
            ImageError error, long background, Shape shape,
            ColorFilter colorFilter, int alpha, ImageColorFilter loading,
            Function1 onState, ContentScale contentScale,
            Function2 extraComposable, Function2 iconComposable,
            int changed, int changed1, int changedInt) {
        // Kind 1 takes the default branch in invoke and re-runs CalratraAsyncImage_2Tede64.
        this.kind = 1;
        this.url = url;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.error = error;
        this.background = background;
        this.shape = shape;
        this.colorFilter = colorFilter;
        this.alpha = alpha;
        this.loading = loading;
        this.onState = onState;
        this.contentScale = contentScale;
        this.extraComposable = extraComposable;
        this.iconComposable = iconComposable;
        this.changed = changed;
        this.changed1 = changed1;
        this.changedInt = changedInt;
    }

    /**
     * Chosen when extraComposable follows url directly and contentScale comes before loading. It
     * stores kind 0.
     */
    public AsyncImageComposable(
            String url, Function2 extraComposable, Modifier modifier,
            ImagePlaceholder placeholder, ImageError error, long background,
            Shape shape, ColorFilter colorFilter, ContentScale contentScale,
            ImageColorFilter loading, Function1 onState,
            Function2 iconComposable, int alpha,
            int changed, int changed1, int changedInt) {
        this.kind = 0;
        this.url = url;
        this.extraComposable = extraComposable;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.error = error;
        this.background = background;
        this.shape = shape;
        this.colorFilter = colorFilter;
        this.contentScale = contentScale;
        this.loading = loading;
        this.onState = onState;
        this.iconComposable = iconComposable;
        this.alpha = alpha;
        this.changed = changed;
        this.changed1 = changed1;
        this.changedInt = changedInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                // A first argument that is not a Composer fails here with a ClassCastException. A
                // second argument that is not an Integer, or is null, fails in the unboxing just
                // above.
                Composer composer = (Composer) obj;
                int changedInt = this.changedInt;
                // Example: a stored changed of 4 becomes 5 before updateChangedFlags normalises
                // it, so bit 0 is always set on the word the base image receives.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed1 = this.changed1;
                String url = this.url;
                Function2 extraComposable = this.extraComposable;
                Modifier modifier = this.modifier;
                ImagePlaceholder placeholder = this.placeholder;
                ImageError error = this.error;
                long background = this.background;
                Shape shape = this.shape;
                ColorFilter colorFilter = this.colorFilter;
                ImageColorFilter loading = this.loading;
                Function1 onState = this.onState;
                Function2 iconComposable = this.iconComposable;
                // The base image gets changed with bit 0 forced and normalised by
                // updateChangedFlags; changed1 and changedInt are passed as stored.
                AsyncImageKt.BaseAsyncImage(url, modifier, placeholder, error, background, shape, colorFilter, this.alpha, loading, onState, this.contentScale, extraComposable, iconComposable, composer, changed, changed1, changedInt);
                // Returns kotlin.Unit because the Function2 contract needs an object back even
                // though the call produces nothing.
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                // Unlike kind 0, this branch also normalises changed1 with updateChangedFlags.
                // Only changedInt goes through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                AsyncImageKt.CalratraAsyncImage_2Tede64(this.url, this.modifier, this.placeholder, this.error, this.background, this.shape, this.colorFilter, this.alpha, this.loading, this.onState, this.contentScale, this.extraComposable, this.iconComposable, composer2, updateChangedFlags, updateChangedFlags1, this.changedInt);
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Ties an AsyncImagePainter to its base class's attach, detach and reset hooks, while the
 * constructor stores the alignment, scale, alpha, filter, enabled flag, description and transform
 * in inherited fields. Attaching hands the painter the owner's coroutine scope and calls
 * onRemembered, detaching calls onForgotten, and resetting passes null to the painter.
 */
package compose;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImagePainter;

import image.PainterTransform;

public final class PainterAttachState extends FullScreenButtonUpdate {
    public final AsyncImagePainter painter;

    public PainterAttachState(AsyncImagePainter asyncImagePainter, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean enabled, String contentDescription, PainterTransform transform) {
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.transform = transform;
        this.painter = asyncImagePainter;
    }

    @Override
    public final void onAttach() {
        // The scope is assigned first so it is already set when onRemembered runs.
        this.painter.A = getCoroutineScope();
        this.painter.onRemembered();
    }

    @Override
    public final void onDetach() {
        this.painter.onForgotten();
    }

    @Override
    public final void onReset() {
        this.painter.d(null);
    }
}

/*
 * Draws a parsed SVG document held by a DownloadHelper onto an Android canvas, as a decoded image
 * of fixed intrinsic size. Each draw call builds a fresh SvgRenderer and seeds its style state
 * from defaults. It takes the viewport from the render options, or from the canvas size, and then
 * renders the document root. When the options carry path segments, they are appended to the
 * helper's path before rendering. Afterwards every segment of type 2 is removed from that path.
 */
package image.svg;

import android.graphics.Canvas;

import app.download.helper.DownloadHelper;

import graphics.DecodedImage;

import io.sentry.android.core.SentryLogcatAdapter;

import options.EventDispatcher;

import svg.parse.Box;
import svg.parse.Dimension;
import svg.parse.DefaultStyles;
import svg.parse.JsArray;
import svg.parse.Length;
import svg.parse.PathSegment;
import svg.parse.SvgDocument;
import svg.parse.SvgPath;
import svg.parse.SvgRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class SvgPainter implements DecodedImage {

    public final DownloadHelper svg;
    public final EventDispatcher renderOptions;
    public final int intrinsicWidth;
    public final int intrinsicHeight;

    public SvgPainter(final DownloadHelper svg, final EventDispatcher renderOptions, final int intrinsicWidth, final int intrinsicHeight) {
        this.svg = svg;
        this.renderOptions = renderOptions;
        this.intrinsicWidth = intrinsicWidth;
        this.intrinsicHeight = intrinsicHeight;
    }

    @Override
    public final boolean isOpaque() {
        // Reports opaque unconditionally, whatever the document contains.
        return true;
    }

    @Override
    public final void draw(final Canvas canvas) {
        final DownloadHelper downloadHelper = this.svg;
        // getClass serves as a null check, so a null svg throws NullPointerException before
        // anything else runs.
        downloadHelper.getClass();
        EventDispatcher eventDispatcher;
        // Without render options, a default EventDispatcher is built just for this call.
        if ((eventDispatcher = this.renderOptions) == null) {
            eventDispatcher = new EventDispatcher(14);
        }
        // The viewport defaults to the whole canvas, so a 400x300 canvas gives a box of (0, 0,
        // 400, 300). This writes into the options object, so later draws that reuse the same
        // options keep that box.
        if ((Box) eventDispatcher.secondary == null) {
            eventDispatcher.secondary = new Box(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        }
        final SvgRenderer svgRenderer = new SvgRenderer();
        svgRenderer.canvas = canvas;
        svgRenderer.svg = downloadHelper;
        final SvgDocument svgDocument = (SvgDocument) downloadHelper.primary;
        // An absent document logs a warning and returns before any path segments are appended.
        if (svgDocument == null) {
            SentryLogcatAdapter.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
            return;
        }
        final Box viewBox = svgDocument.viewBox;
        final Dimension dimension = svgDocument.dimension;
        final SvgPath primary = (SvgPath) eventDispatcher.primary;
        boolean b3;
        // True only when the options path has at least one segment; a null path or a null segment
        // list counts as zero.
        if (primary != null) {
            final ArrayList<PathSegment> segments = primary.segments;
            b3 = ((segments != null) ? segments.size() : 0) > 0;
        }
        else {
            b3 = false;
        }
        if (b3) {
            final SvgPath o = (SvgPath) eventDispatcher.primary;
            ((SvgPath)downloadHelper.secondary).append(o);
        }
        // State and stacks are replaced on every draw, so no style carries over from an earlier
        // call.
        svgRenderer.state = new JsArray();
        svgRenderer.stateStack = new Stack();
        final JsArray state = (JsArray) svgRenderer.state;
        svgRenderer.applyStyle(state, DefaultStyles.create());
        // Fill is cleared and visibility turned off before a copy is pushed, so the base state on
        // the stack carries these overrides.
        state.fill = null;
        state.visible = false;
        ((Stack)svgRenderer.stateStack).push(new JsArray(state));
        svgRenderer.layerStack = new Stack();
        svgRenderer.groupStack = new Stack();
        // A visibility flag set on the document overrides the false set above.
        final Boolean visible = svgDocument.visible;
        if (visible != null) {
            ((JsArray) svgRenderer.state).visible = visible;
        }
        svgRenderer.initialize();
        // A copy is made so that resolving x and y below does not change the viewport box stored
        // in the options.
        final Box box = new Box((Box) eventDispatcher.secondary);
        final Length xLength = svgDocument.xLength;
        if (xLength != null) {
            // Each coordinate is resolved through the renderer, which receives the box's current
            // value for that axis.
            box.x = xLength.resolve(svgRenderer, box.x);
        }
        final Length yLength = svgDocument.yLength;
        if (yLength != null) {
            box.y = yLength.resolve(svgRenderer, box.y);
        }
        svgRenderer.renderDocument(svgDocument, box, viewBox, dimension);
        svgRenderer.finish();
        final SvgPath primary2 = (SvgPath) eventDispatcher.primary;
        boolean b5;
        if (primary2 != null) {
            final ArrayList<PathSegment> segments2 = primary2.segments;
            b5 = ((segments2 != null) ? segments2.size() : 0) > 0;
        }
        else {
            b5 = false;
        }
        // This cleanup runs only when the options supplied segments, mirroring the append before
        // rendering.
        if (b5) {
            final ArrayList<PathSegment> segments3 = ((SvgPath)downloadHelper.secondary).segments;
            if (segments3 != null) {
                // Iterator.remove deletes entries during the walk without a
                // ConcurrentModificationException.
                final Iterator<PathSegment> iterator = segments3.iterator();
                while (iterator.hasNext()) {
                    if (((PathSegment) iterator.next()).type == 2) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public final int getHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public final long getSize() {
        // The reported size is a constant 2048, whatever the image dimensions.
        return 2048L;
    }

    @Override
    public final int getWidth() {
        return this.intrinsicWidth;
    }
}

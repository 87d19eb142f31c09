/*
 * Makes a media3 Cue in one call: the required fields go on a fresh Cue.Builder, and text, bitmap
 * and window colour are set only when given.
 */
package cues

import android.graphics.Bitmap
import android.text.Layout
import androidx.media3.common.text.Cue

/** A cue from all its fields, in the order of media3's own constructor. */
fun CueData(
    text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?, bitmap: Bitmap?,
    line: Float, lineType: Int, lineAnchor: Int, position: Float, positionAnchor: Int, textSizeType: Int,
    textSize: Float, size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int,
    verticalType: Int, shearDegrees: Float,
): Cue {
    val builder = Cue.Builder().setTextAlignment(textAlignment).setMultiRowAlignment(multiRowAlignment)
        .setLine(line, lineType).setLineAnchor(lineAnchor).setPosition(position).setPositionAnchor(positionAnchor)
        .setTextSize(textSize, textSizeType).setSize(size).setBitmapHeight(bitmapHeight)
        .setVerticalType(verticalType).setShearDegrees(shearDegrees)
    // A null text or bitmap is skipped, not passed to the builder.
    text?.let { builder.setText(it) }
    bitmap?.let { builder.setBitmap(it) }
    // windowColor counts only when windowColorSet is true; otherwise the builder gets no window
    // colour.
    if (windowColorSet) builder.setWindowColor(windowColor)
    return builder.build()
}

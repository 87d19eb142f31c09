/*
 * Replaces a run of text with one emoji glyph drawn in the EmojiTable's typeface. getSize scales
 * the emoji's stored width by the ratio of the paint's font height to the emoji's stored height
 * and keeps the results in scale and emojiWidth. draw uses the emojiWidth left by the latest
 * getSize for the background box, then draws the emoji's two chars from the table with that
 * typeface swapped in.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

import metadata.Cursor;

public final class EmojiSpan extends ReplacementSpan {

    public final Paint.FontMetricsInt fontMetrics;
    public final EmojiMetadata metadata;

    /**
     * Scratch paint reused across draw calls; it is reset from the caller's paint each time before
     * any styles are applied.
     */
    public TextPaint cachedPaint;

    public short emojiWidth;
    public float scale;

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i10, float f, int i11, int i12, int i13, Paint paint) {
        TextPaint textPaint = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] characterStyleArr = (CharacterStyle[]) ((Spanned) charSequence).getSpans(i, i10, CharacterStyle.class);
            // A private paint is only prepared when the range carries some CharacterStyle other
            // than this span; otherwise the caller's paint is used directly if it is a TextPaint.
            if (characterStyleArr.length != 0 && (characterStyleArr.length != 1 || characterStyleArr[0] != this)) {
                TextPaint textPaint2 = this.cachedPaint;
                if (textPaint2 == null) {
                    textPaint2 = new TextPaint();
                    this.cachedPaint = textPaint2;
                }
                textPaint2.set(paint);
                for (CharacterStyle characterStyle : characterStyleArr) {
                    // MetricAffectingSpans are skipped, so only their draw state reaches the glyph
                    // paint through the other styles, never size or typeface changes.
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint2);
                    }
                }
                textPaint = textPaint2;
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        // A non-zero bgColor fills a box from x to x plus emojiWidth between top and bottom, and
        // colour and style are put back so the glyph keeps the text colour.
        if (textPaint != null && textPaint.bgColor != 0) {
            float f10 = f + this.emojiWidth;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            float f11 = i11;
            float f12 = i13;
            canvas.drawRect(f, f11, f10, f12, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiCompat.get().getClass();
        float f13 = i12;
        Paint paint2 = textPaint != null ? textPaint : paint;
        EmojiMetadata metadata = this.metadata;
        Typeface typeface = (Typeface) metadata.table.typeface;
        Typeface typeface2 = paint2.getTypeface();
        paint2.setTypeface(typeface);
        char[] cArr = (char[]) metadata.table.chars;
        int charIndex = metadata.index * 2;
        // Each emoji owns two chars in the table's array starting at index * 2, so index 5 draws
        // chars 10 and 11 at baseline y. The typeface is swapped and then restored because paint2
        // may be the caller's own paint.
        canvas.drawText(cArr, charIndex, 2, f, f13, paint2);
        paint2.setTypeface(typeface2);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int i, int i10, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        // Font height is |descent - ascent|: ascent -40 and descent 10 give 50, a stored height of
        // 100 gives scale 0.5, and a stored width of 136 then gives emojiWidth 68.
        float f = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f;
        EmojiMetadata metadata = this.metadata;
        Cursor heightCursor = metadata.getBuffer();
        int heightOffset = heightCursor.offset(14);
        this.scale = f / (heightOffset != 0 ? ((ByteBuffer) heightCursor.buffer).getShort(heightOffset + heightCursor.position) : (short) 0);
        Cursor heightCursor2 = metadata.getBuffer();
        int heightOffset2 = heightCursor2.offset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) heightCursor2.buffer).getShort(heightOffset2 + heightCursor2.position);
        }
        Cursor widthCursor = metadata.getBuffer();
        int widthOffset = widthCursor.offset(12);
        short width = this.emojiWidth = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthCursor.buffer).getShort(widthOffset + widthCursor.position) : (short) 0) * this.scale);
        // Copying the paint's own metrics keeps the line at the surrounding text's height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return width;
    }

    public EmojiSpan(EmojiMetadata emojiMetadata) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.emojiWidth = (short) -1;
        this.scale = 1.0f;
        // A null metadata throws NullPointerException with this message; emojiWidth stays -1 and
        // scale 1 until getSize runs.
        Preconditions.checkNotNull(emojiMetadata, "rasterizer cannot be null");
        this.metadata = emojiMetadata;
    }
}

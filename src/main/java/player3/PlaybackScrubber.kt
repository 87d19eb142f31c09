/*
 * PlaybackScrubber draws a custom media3 time bar: a rounded base track, a buffered bar, a played
 * bar, and a thumb made of two circles. Each setter override passes the value to DefaultTimeBar,
 * keeps its own copy for onDraw and calls invalidate. onDraw turns those copies into widths
 * relative to the duration, and onMeasure sizes the view so the thumb fits.
 */
package player3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.media3.ui.DefaultTimeBar

/**
 * The colors are taken once at construction; later color changes need a new instance.
 */
class PlaybackScrubber(
    context: Context,
    playedColor: Int,
    bufferedColor: Int,
    trackColor: Int,
    thumbColor: Int
) : DefaultTimeBar(context, null, 0, null, 0) {
    /**
     * Sizes are in dp, converted to pixels and cut to whole pixels; at density 2.75 the track is
     * 16 px (16.5 cut).
     */
    private val trackHeight = (6 * resources.displayMetrics.density).toInt()
    /**
     * Zero times density is always 0, so it adds nothing to the measured height.
     */
    private val horizontalPadding = (0 * resources.displayMetrics.density).toInt()
    /**
     * Goes through toInt first, so a 27.5 px radius becomes 27f.
     */
    private val thumbRadius: Float = (10 * resources.displayMetrics.density).toInt().toFloat()

    private val playedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = playedColor
    }
    private val bufferedPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bufferedColor
    }
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = trackColor
    }
    private val thumbPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = thumbColor
    }

    /**
     * Copies of what was set through the overrides below, read only by onDraw.
     */
    private var duration: Long = 0
    private var position: Long = 0
    private var bufferedPosition: Long = 0

    /**
     * Hides only the thumb; changing it does not call invalidate, so it shows on the next redraw.
     */
    var showScrubber = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the larger of the track height and the thumb diameter; with a 16 px track and a 27
        // px radius, 54 px is requested before resolveSize applies the spec.
        val desiredHeight = maxOf(trackHeight + horizontalPadding * 2, (thumbRadius * 2).toInt())
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        // A zero or negative duration becomes 1, so the width divisions below never divide by
        // zero.
        val safeDuration = maxOf(1L, duration)
        val position = this.position
        val bufferedPosition = this.bufferedPosition

        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val trackStartX = paddingLeft
        val trackEndX = width - paddingRight
        // Integer halving centers the track; an odd track height leaves it one pixel short.
        val centerY = height / 2
        val trackTop = centerY - trackHeight / 2
        val trackBottom = centerY + trackHeight / 2

        val totalDuration = safeDuration
        val totalWidth = (trackEndX - trackStartX).toFloat()

        val cornerRadius = trackHeight / 2f

        // Draw base track
        canvas.drawRoundRect(
            trackStartX.toFloat(),
            trackTop.toFloat(),
            trackEndX.toFloat(),
            trackBottom.toFloat(),
            cornerRadius,
            cornerRadius,
            trackPaint
        )

        // Draw buffered portion
        val bufferedWidth = (bufferedPosition / totalDuration.toFloat()) * totalWidth
        canvas.drawRoundRect(
            trackStartX.toFloat(),
            trackTop.toFloat(),
            (trackStartX + bufferedWidth.toInt()).toFloat(),
            trackBottom.toFloat(),
            cornerRadius,
            cornerRadius,
            bufferedPaint
        )

        // Draw played portion
        val playedWidth = (position / totalDuration.toFloat()) * totalWidth
        // Drawn after the buffered bar so the played part covers it.
        canvas.drawRoundRect(
            trackStartX.toFloat(),
            trackTop.toFloat(),
            (trackStartX + playedWidth.toInt()).toFloat(),
            trackBottom.toFloat(),
            cornerRadius,
            cornerRadius,
            playedPaint
        )

        // Draw thumb
        if (showScrubber) {
            val playedWidth = (position / totalDuration.toFloat()) * totalWidth
            // The thumb is centered on the played bar's end, and the inner circle's radius is the
            // outer one divided by 1.7.
            val scrubberCenterX = (trackStartX + playedWidth.toInt()).toFloat()
            val centerYFloat = centerY.toFloat()

            // Draw outer circle (played color)
            canvas.drawCircle(scrubberCenterX, centerYFloat, thumbRadius, playedPaint)

            // Draw inner circle
            canvas.drawCircle(scrubberCenterX, centerYFloat, thumbRadius / 1.7f, thumbPaint)
        }
    }

    /**
     * Stores the value and redraws after passing it on, because onDraw reads only the local
     * copies.
     */
    override fun setPosition(position: Long) {
        super.setPosition(position)
        this.position = position
        invalidate()
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        super.setBufferedPosition(bufferedPosition)
        this.bufferedPosition = bufferedPosition
        invalidate()
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        this.duration = duration
        invalidate()
    }
}

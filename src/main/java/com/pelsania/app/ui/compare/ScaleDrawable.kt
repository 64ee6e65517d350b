/*
 * Draws one green ruler, either an x-axis near the bottom or a y-axis near the right edge of its
 * bounds, chosen by isHorizontal. Ticks fall every 100dp, starting one interval in, and extend
 * 10dp to each side of the axis line. Each tick is labelled with its 1-based count, and the labels
 * are not checked against the bounds. Labels on the vertical axis are rotated 90 degrees about
 * their own anchor. setAlpha and setColorFilter apply to both paints.
 */
package com.pelsania.app.ui.compare

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class ScaleDrawable(
    private val context: Context,
    private val isHorizontal: Boolean
) : Drawable() {

    private val linePaint = Paint().apply {
        color = Color.rgb(0, 255, 0) // Green color for scale lines
        strokeWidth = 2f
        style = Paint.Style.STROKE
        isAntiAlias = true
        alpha = 255
    }

    private val textPaint = Paint().apply {
        color = Color.rgb(0, 255, 0) // Green color for numbers
        textSize = 12f * context.resources.displayMetrics.density
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
        alpha = 255
        // CENTER alignment makes the x given to drawText the middle of the label, so labels sit
        // centered on their anchor without being measured.
        textAlign = Paint.Align.CENTER
    }

    /**
     * Spacing in pixels; with density 3 it is 300px.
     */
    private val scaleInterval = 100f * context.resources.displayMetrics.density

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        if (isHorizontal) {
            // Draw horizontal scale (x-axis)
            val y = height - 20f * context.resources.displayMetrics.density
            canvas.drawLine(0f, y, width, y, linePaint)
            var x = scaleInterval

            var number = 1
            // With width 1000px and density 2, ticks fall at 200, 400, 600 and 800; 1000 is
            // excluded by the strict comparison.
            while (x < width) {
                // Draw tick mark
                val tickLength = 10f * context.resources.displayMetrics.density
                // The tick spans y plus or minus 10dp, and the label baseline sits 15dp above the
                // top of the tick, 25dp above the axis.
                canvas.drawLine(x, y - tickLength, x, y + tickLength, linePaint)

                // Draw number above the tick, since the 20dp below the line cannot hold it
                canvas.drawText(
                    number.toString(),
                    x,
                    y - tickLength - 15f * context.resources.displayMetrics.density,
                    textPaint
                )

                x += scaleInterval
                number++
            }
        } else {
            // Draw vertical scale (y-axis)
            val x = width - 20f * context.resources.displayMetrics.density
            canvas.drawLine(x, 0f, x, height, linePaint)
            var y = scaleInterval
            var number = 1
            while (y < height) {
                // Draw tick mark
                val tickLength = 10f * context.resources.displayMetrics.density
                canvas.drawLine(x - tickLength, y, x + tickLength, y, linePaint)

                // Draw number (rotated), left of the tick, since the 20dp right of the line cannot
                // hold it
                canvas.save()
                // The pivot equals the label anchor, so the number turns in place about the point
                // where it is centered.
                canvas.rotate(90f, x - tickLength - 15f * context.resources.displayMetrics.density, y)
                canvas.drawText(
                    number.toString(),
                    x - tickLength - 15f * context.resources.displayMetrics.density,
                    y,
                    textPaint
                )
                // Restoring undoes this tick's rotation; without it, rotations would add up and
                // later ticks and labels would be drawn turned.
                canvas.restore()

                y += scaleInterval
                number++
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        linePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
        linePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    /**
     * Only lines and text are painted, so the rest of the bounds stays transparent.
     */
    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
}

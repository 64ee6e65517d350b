/*
 * Draws a green ruler along the bottom edge of its bounds: a baseline, then a tick every 50dp from
 * the left, each labelled with its 1-based count. Each label is centered over its tick and is
 * skipped when it would spill past either side or above the top. The values from setAlpha and
 * setColorFilter go to both paints at once.
 */
package com.pelsania.app.ui.compare

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class HorizontalScaleDrawable(private val context: Context) : Drawable() {
    private val linePaint = Paint().apply {
        color = Color.rgb(0, 255, 0)
        strokeWidth = 2f
        style = Paint.Style.STROKE
        isAntiAlias = true
        // The line starts at alpha 200 and the text at 255, but any setAlpha call gives both the
        // same value.
        alpha = 200
    }
    private val textPaint = Paint().apply {
        color = Color.rgb(0, 255, 0)
        textSize = 12f * context.resources.displayMetrics.density
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
        alpha = 255
    }
    /**
     * Spacing in pixels; with density 2, ticks fall 100px apart.
     */
    private val scaleSize = 50f * context.resources.displayMetrics.density

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        canvas.drawLine(0f, height, width, height, linePaint) // horizontal line at bottom
        var x: Float = scaleSize
        var number = 1
        // The first tick is one interval in, and the strict comparison leaves none at the right
        // edge; with width 250px and density 2, ticks land at 100 and 200 with labels 1 and 2.
        while (x < width) {
            // The 20px tick length and the 5px gap below are raw pixels, not scaled by density.
            canvas.drawLine(x, height - 20f, x, height, linePaint) // tick mark
            val numberText = number.toString()
            val textBounds = Rect()
            textPaint.getTextBounds(numberText, 0, numberText.length, textBounds)
            val textX = x - textBounds.width() / 2f
            // textY is the text baseline; when the bounds are shorter than 25px plus the label
            // height, the check below hides every label.
            val textY = height - 20f - 5f
            // Ensure text is within bounds
            if (textX >= 0f && textX + textBounds.width() <= width && textY >= textBounds.height()) {
                canvas.drawText(numberText, textX, textY, textPaint)
            }
            x += scaleSize
            number++
        }
    }

    override fun setAlpha(alpha: Int) {
        linePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        linePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
}

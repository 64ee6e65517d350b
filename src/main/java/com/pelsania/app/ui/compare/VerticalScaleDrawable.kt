/*
 * Draws a green ruler down the left edge: a vertical line at x=0, then a 20px tick every 50dp from
 * the top, each labelled with its 1-based count to the right. Each label is roughly centered on
 * its tick and is skipped when it would pass the right edge, the top or the bottom. The values
 * from setAlpha and setColorFilter go to both paints.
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

class VerticalScaleDrawable(private val context: Context) : Drawable() {
    private val linePaint = Paint().apply {
        color = Color.rgb(0, 255, 0)
        strokeWidth = 2f
        style = Paint.Style.STROKE
        isAntiAlias = true
        alpha = 200
    }
    private val textPaint = Paint().apply {
        color = Color.rgb(0, 255, 0)
        textSize = 12f * context.resources.displayMetrics.density
        typeface = Typeface.DEFAULT_BOLD
        isAntiAlias = true
        alpha = 255
    }
    private val scaleSize = 50f * context.resources.displayMetrics.density

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        canvas.drawLine(0f, 0f, 0f, height, linePaint) // vertical line at left
        var y: Float = scaleSize
        var number = 1
        // The strict comparison means no tick is drawn where y equals the height.
        while (y < height) {
            // The tick length is raw pixels; the label x of 25 leaves a 5px gap after the tick.
            canvas.drawLine(0f, y, 20f, y, linePaint) // tick mark
            val numberText = number.toString()
            val textBounds = Rect()
            textPaint.getTextBounds(numberText, 0, numberText.length, textBounds)
            val textX = 25f
            // Adding half the text height to the baseline centers the label on the tick; with a
            // 24px-tall label at y=100, the baseline is 112.
            val textY = y + textBounds.height() / 2f
            // Ensure text is within bounds and visible
            if (textX + textBounds.width() <= width && textY >= textBounds.height() && textY <= height) {
                canvas.drawText(numberText, textX, textY, textPaint)
            }
            y += scaleSize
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

/*
 * Draws evenly spaced vertical and horizontal lines across its bounds with one shared Paint, and
 * callers can change that Paint's alpha and color filter through the Drawable overrides. The
 * spacing is 50 density-independent pixels, converted once when the object is built, so the grid
 * keeps the same physical size on any screen density.
 */
package com.pelsania.app.ui.compare

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A drawable that renders a grid pattern for photo alignment
 */
class GridDrawable(private val context: Context) : Drawable() {
    
    private val paint = Paint().apply {
        color = Color.rgb(0, 255, 0)  // Pure green for grid lines
        strokeWidth = 1f
        style = Paint.Style.STROKE
        isAntiAlias = true
        alpha = 200  // Slight transparency
    }
    
    /**
     * At density 2.0 the spacing is 100 px.
     */
    private val gridSize = 50f * context.resources.displayMetrics.density
    
    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        
        // Draw vertical lines
        var x = gridSize
        // Lines start one spacing in from the edge and stop before the far edge. With 100 px
        // spacing and a bounds 250 px wide, lines fall at x = 100 and x = 200.
        while (x < width) {
            canvas.drawLine(x, 0f, x, height, paint)
            x += gridSize
        }
        
        // Draw horizontal lines
        var y = gridSize
        while (y < height) {
            canvas.drawLine(0f, y, width, y, paint)
            y += gridSize
        }
    }
    
    /**
     * This replaces the initial alpha of 200.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }
    
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
    
    /**
     * Reports translucent because the area between the lines is never painted.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

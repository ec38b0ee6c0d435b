/*
 * Draws a ring progress indicator: a pale full circle with a blue arc on top of it. The arc starts
 * at the top and sweeps clockwise in proportion to progress, which is taken as a percentage.
 * setProgress stores the value and calls invalidate, which makes the view redraw through onDraw.
 */
package com.torteren.antivirus.clean.aztac.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.d_2
import kotlin.math.min

class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#99B5E2FF")
        style = Paint.Style.STROKE
        strokeWidth = 8f
        strokeCap = Paint.Cap.ROUND
    }
    // Progress arc paint
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#007BFF")
        style = Paint.Style.STROKE
        strokeWidth = 14f
        strokeCap = Paint.Cap.ROUND
    }

    // Progress in percent
    private var progress = 0
    fun setProgress(progress: Int) {
        this.progress = d_2.e(progress, 100)
        invalidate()
    }
    /**
     * The oval is reused on every draw instead of being allocated inside onDraw.
     */
    private val oval = RectF()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: in a 200×300 view, min is 200, and 200 − 40 = 160, so the radius is 80. That
        // leaves a 20 px margin on each side, which is more than half of the 14 px arc stroke.
        val radius = (min(width, height).toFloat() - 40f) / 2
        val centerX = width / 2f
        val centerY = height / 2f
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

        // Draw background circle
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)

        // Draw progress arc
        val progressAngle = 360f * (progress / 100f)
        // An angle of 270° is the top of the circle, because Canvas measures angles clockwise from
        // the right.
        canvas.drawArc(oval, 270f, progressAngle, false, progressPaint)
    }
}

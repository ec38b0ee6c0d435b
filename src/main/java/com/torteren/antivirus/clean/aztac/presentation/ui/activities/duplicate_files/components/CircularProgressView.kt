/*
 * Draws a ring-shaped progress indicator: a full light circle as the track, then an orange arc
 * starting at the top and running clockwise, whose sweep is proportional to the value passed to
 * setProgress.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import kotlin.math.min

class CircularProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val strokeWidth = 26f

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F3EFE6")  // Light track
        strokeWidth = 26f
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF8C2F") // Orange
        strokeWidth = 26f
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private var progress = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // The stroke is centred on the path, so shrinking the radius by half the 26-pixel stroke
        // keeps the ring inside the smaller side; e.g. a 200x300 view gives 100 - 13 = 87.
        val radius = min(width, height) / 2f - strokeWidth / 2f

        val rect = RectF(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius
        )

        canvas.drawArc(rect, 0f, 360f, false, trackPaint)

        val angle = 360f * progress / 100
        // The -90 start angle puts the arc's start at twelve o'clock; e.g. progress 25 sweeps 90
        // degrees.
        canvas.drawArc(rect, -90f, angle, false, progressPaint)
    }

    fun setProgress(value: Int) {
        // Values above 100 are capped, so the arc never exceeds a full turn, and invalidate
        // triggers a redraw.
        progress = value.coerceAtMost(100)
        invalidate()
    }
}

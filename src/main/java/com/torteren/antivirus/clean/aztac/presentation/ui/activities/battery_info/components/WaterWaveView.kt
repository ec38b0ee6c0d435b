package com.torteren.antivirus.clean.aztac.presentation.ui.activities.battery_info.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.bumptech.glide.d_2
import kotlin.math.sin

class WaterWaveView (context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE // Water color
        style = Paint.Style.FILL
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY // Background color
    }

    private var waveAmplitude: Float = 0f
    var waveOffset: Float = 0f
    private var wavePhase: Float = 0f
    /** The wave phase in degrees, as an outside animator writes it. */
    var angle: Float
        get() = wavePhase
        set(value) { wavePhase = value }
    private val wavePath = Path()

    private val waveAnimator: ValueAnimator?

    // Fill level as a fraction of the view's height
    private var progress: Float = 0.5f

    private var cornerRadius: Float = 20f

    init {
        // Start an animation to continuously update the wave phase.
        waveAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                wavePhase = it.animatedValue as Float
                invalidate() // Redraw view on animation update.
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        waveAnimator?.cancel() // Stop animator when view is detached.
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat()) // Rounded background

        // Create a clipping path for rounded corners
        val clipPath = Path().apply {
            addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        // Clip before drawing so both the background and the wave keep the rounded corners.
        canvas.clipPath(clipPath) // Apply clipping

        // Draw rounded background
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // Calculate wave height based on the view's height
        waveAmplitude = height / 30f

        // Calculate the Y position for the water based on progress
        val waterLevel = height * (1 - progress) + waveOffset

        // Draw the wave path
        wavePath.reset()
        // The water surface sits at height * (1 - progress). With height 300 and progress 0.5 it
        // is at 150, and the amplitude is 300 / 30 = 10 px.
        wavePath.moveTo(-10f, waterLevel)

        // Samples every 10 px, starting and ending 10 px outside the view so the wave shows no gap
        // at either edge.
        for (i in -10..width + 10 step 10) {
            val x = i.toFloat()
            // x and phase are both treated as degrees, so one wave period spans 360 px. The 0 to
            // 360 phase cycle shifts the wave by exactly one period, so the loop repeats without a
            // jump.
            val y = (waterLevel + waveAmplitude * sin(Math.toRadians((x + wavePhase).toDouble()))).toFloat()
            wavePath.lineTo(x, y)
        }

        // Dropping to the bottom edge and closing the path fills everything below the wave line
        // with water.
        wavePath.lineTo(width + 10f, height.toFloat())
        wavePath.lineTo(-10f, height.toFloat())
        wavePath.close()

        // Draw the wave path on the canvas
        canvas.drawPath(wavePath, wavePaint)
    }

    companion object { const val DEFAULT_VALUE = 0 }

    // For setting the color drawn behind the wave
    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setProgress(value: Float) {
        progress = d_2.d(value)
        invalidate()
    }

    // For setting the wave color
    fun setWaveColor(color: Int) {
        wavePaint.color = color
        invalidate()
    }
}

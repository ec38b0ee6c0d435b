// Stands in for MPAndroidChart's BarChart (com.github.mikephil.charting), which is not served: a
// ViewGroup, as there, that draws the entries of its data as bars, with axis labels from the axes' formatters.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

/**
 * Draws each entry of every data set as a bar on a canvas, scaled from the left axis minimum, with
 * axis labels from the formatters and bars grown by animateY; unlike MPAndroidChart, it handles no
 * touch, zoom or highlighting.
 */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    init {
        setWillNotDraw(false)
    }

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    /**
     * The description and legend only hold their settings and are never drawn here, whereas
     * MPAndroidChart draws both when enabled.
     */
    val description = Description()
    val legend = Legend()
    var data: BarData? = null
        set(value) {
            field = value
            invalidate()
        }

    // Settings the callers make that change nothing in this drawing.
    private var pinchZoom = true
    private var barShadow = false
    private var gridBackground = false
    private var valueAboveBar = true
    private var fitBars = false

    private var phaseY = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    fun setPinchZoom(enabled: Boolean) { pinchZoom = enabled }

    fun setDrawBarShadow(enabled: Boolean) { barShadow = enabled }

    fun setDrawGridBackground(enabled: Boolean) { gridBackground = enabled }

    fun setDrawValueAboveBar(enabled: Boolean) { valueAboveBar = enabled }

    fun setFitBars(enabled: Boolean) { fitBars = enabled }

    /** Drops the data (the name the code calls for clear()). */
    fun d() {
        data = null
    }

    /** Resets zoom (the name the code calls for fitScreen()): this chart never zooms. */
    fun a() {}

    /**
     * MPAndroidChart recomputes axis ranges here; this stub derives them in onDraw on every draw,
     * so it only redraws.
     */
    fun notifyDataSetChanged() = invalidate()

    /** Grows the bars from the axis over [durationMillis]; 0 shows them at once. */
    fun animateY(durationMillis: Int) {
        if (durationMillis <= 0) {
            phaseY = 1f
            invalidate()
            return
        }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener {
                phaseY = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barData = data ?: return
        val range = barData.xRange ?: return
        paint.textSize = 10 * density
        val left = paddingLeft + if (axisLeft.isEnabled) 40 * density else 0f
        val right = width - paddingRight - 8 * density
        val top = paddingTop + 8 * density
        val bottom = height - paddingBottom - if (xAxis.isEnabled) 20 * density else 0f
        val minY = axisLeft.axisMinimum
        val maxY = maxOf(barData.yMax, minY + 1f).let { it + (it - minY) * axisLeft.spaceTop / 100f }
        val slots = range.second - range.first + 1f
        fun px(x: Float) = left + (x - range.first + 0.5f) / slots * (right - left)
        fun py(y: Float) = bottom - (y - minY) / (maxY - minY) * (bottom - top)

        if (axisLeft.isEnabled) {
            val steps = maxOf(axisLeft.labelCount - 1, 1)
            for (i in 0..steps) {
                val value = minY + (maxY - minY) * i / steps
                if (axisLeft.gridLines) {
                    paint.color = Color.LTGRAY
                    canvas.drawLine(left, py(value), right, py(value), paint)
                }
                paint.color = axisLeft.textColor
                paint.textAlign = Paint.Align.RIGHT
                canvas.drawText(axisLeft.label(value), left - 4 * density, py(value), paint)
            }
        }
        if (xAxis.isEnabled) {
            paint.color = xAxis.textColor
            paint.textAlign = Paint.Align.CENTER
            var x = range.first
            while (x <= range.second) {
                canvas.drawText(xAxis.label(x), px(x), height - paddingBottom - 6 * density, paint)
                x += maxOf(xAxis.granularity, 1f)
            }
        }
        val halfBar = barData.barWidth / 2 / slots * (right - left)
        for (index in 0 until barData.dataSetCount) {
            val set = barData.getDataSetByIndex(index)
            set.values.forEachIndexed { i, entry ->
                paint.color = set.colors[i % set.colors.size]
                val barTop = py(minY + (entry.y - minY) * phaseY)
                canvas.drawRect(px(entry.x) - halfBar, barTop, px(entry.x) + halfBar, bottom, paint)
                if (set.drawsValues) {
                    paint.color = barData.textColor
                    paint.textSize = barData.textSize * density
                    paint.textAlign = Paint.Align.CENTER
                    val label = barData.formatter?.getFormattedValue(entry.y) ?: entry.y.toString()
                    canvas.drawText(label, px(entry.x), barTop - 3 * density, paint)
                    paint.textSize = 10 * density
                }
            }
        }
    }
}

// Stands in for com.itsxtt.patternlock.PatternLockView (the pattern-lock view library), which is
// not served: a 3 x 3 grid of dots drawn across with touch; on release the cells are reported in
// order to the listener.
package com.itsxtt.patternlock

import ads.PatternListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.ArrayList
import kotlin.math.hypot
import kotlin.math.min

/**
 * Unlike the library, which reads its grid size, colours and error duration from XML attributes,
 * this stub ignores attrs: the grid is always 3 x 3 and the colours are fixed, and a released
 * pattern is always cleared after 500 ms, drawn in red until then when the listener's canSelect
 * answers false.
 */
class PatternLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var listener: PatternListener? = null
    private val selected = ArrayList<Int>()
    private var isError = false
    private var touchX = -1f
    private var touchY = -1f
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setOnPatternListener(listener: PatternListener?) {
        this.listener = listener
    }

    /** Shows the drawn pattern as wrong until it is cleared. */
    fun setErrorEffect() {
        isError = true
        invalidate()
    }

    fun clearError() {
        isError = false
        invalidate()
    }

    fun clearPattern() {
        selected.clear()
        isError = false
        touchX = -1f
        invalidate()
    }

    /** The reset posted after a finished draw. */
    fun d() = clearPattern()

    private fun cellSize() = min(width, height) / 3f

    private fun centerX(id: Int) = (width - cellSize() * 3) / 2 + cellSize() * (id % 3 + 0.5f)

    private fun centerY(id: Int) = (height - cellSize() * 3) / 2 + cellSize() * (id / 3 + 0.5f)

    private fun cellAt(x: Float, y: Float): Int? =
        (0 until 9).firstOrNull { hypot(x - centerX(it), y - centerY(it)) < cellSize() / 3 }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                clearPattern()
                addCell(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> addCell(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                touchX = -1f
                if (selected.isNotEmpty()) {
                    if (listener?.canSelect(ArrayList(selected)) == false) isError = true
                    postDelayed({ d() }, 500L)
                }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> clearPattern()
        }
        return true
    }

    private fun addCell(x: Float, y: Float) {
        touchX = x
        touchY = y
        val id = cellAt(x, y)
        if (id != null && id !in selected) {
            selected.add(id)
            listener?.onSelectionChanged(ArrayList(selected))
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val active = if (isError) Color.rgb(229, 57, 53) else Color.rgb(30, 136, 229)
        linePaint.color = active
        linePaint.strokeWidth = cellSize() / 12
        for (i in 1 until selected.size) {
            canvas.drawLine(centerX(selected[i - 1]), centerY(selected[i - 1]),
                centerX(selected[i]), centerY(selected[i]), linePaint)
        }
        if (selected.isNotEmpty() && touchX >= 0) {
            canvas.drawLine(centerX(selected.last()), centerY(selected.last()), touchX, touchY, linePaint)
        }
        for (id in 0 until 9) {
            dotPaint.color = if (id in selected) active else Color.GRAY
            canvas.drawCircle(centerX(id), centerY(id), cellSize() / (if (id in selected) 7 else 10), dotPaint)
        }
    }
}

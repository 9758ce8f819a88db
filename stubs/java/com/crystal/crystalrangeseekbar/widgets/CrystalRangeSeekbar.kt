// Stand-in for the range seek bar library (com.crystal:crystalrangeseekbar), not served. A plain
// view that holds the range's bounds and the chosen minimum and maximum (kept within the bounds,
// the minimum not above the maximum), reports the chosen range to its listener when apply() sets
// it or setSelectedValues changes it, and draws the chosen part of the bar.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener

class CrystalRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var absoluteMin = 0f
    private var absoluteMax = 100f
    private var minStart = 0f
    private var maxStart = 100f
    var selectedMinValue: Float = 0f
        private set
    var selectedMaxValue: Float = 100f
        private set
    private var listener: OnRangeSeekbarChangeListener? = null
    private val barPaint = Paint().apply { color = Color.LTGRAY; strokeWidth = 8f }
    private val rangePaint = Paint().apply { color = Color.parseColor("#009AE0"); strokeWidth = 8f }

    fun setMinValue(value: Float): CrystalRangeSeekbar = apply { absoluteMin = value }

    fun setMaxValue(value: Float): CrystalRangeSeekbar = apply { absoluteMax = value }

    fun setMinStartValue(value: Float): CrystalRangeSeekbar = apply { minStart = value }

    fun setMaxStartValue(value: Float): CrystalRangeSeekbar = apply { maxStart = value }

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?) {
        this.listener = listener
        listener?.valueChanged(selectedMinValue, selectedMaxValue)
    }

    /** Takes the start values given so far as the chosen range. */
    fun apply() {
        setSelectedValues(minStart, maxStart)
    }

    /** What a drag of the thumbs does: chooses [min]..[max], kept within the bounds. */
    fun setSelectedValues(min: Float, max: Float) {
        val low = min.coerceIn(absoluteMin, absoluteMax)
        selectedMinValue = low
        selectedMaxValue = max.coerceIn(low, absoluteMax.coerceAtLeast(low))
        listener?.valueChanged(selectedMinValue, selectedMaxValue)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        canvas.drawLine(0f, y, width.toFloat(), y, barPaint)
        val span = (absoluteMax - absoluteMin).takeIf { it > 0f } ?: return
        val start = (selectedMinValue - absoluteMin) / span * width
        val end = (selectedMaxValue - absoluteMin) / span * width
        canvas.drawLine(start, y, end, y, rangePaint)
    }
}

/*
 * Draws subscripts at 80% of the paint's size and lowers them by one density-independent pixel.
 * The measure and draw hooks apply the same change, so layout matches rendering. Super is not
 * called, so the parent's default shift is not applied.
 */
package com.bj.steelstructure

import android.content.Context
import android.text.TextPaint
import android.text.style.SubscriptSpan
import android.util.TypedValue

class CustomSubscriptSpan(val context: Context) : SubscriptSpan() {

    override fun updateDrawState(ds: TextPaint) {
        updateTextSizeAndBaseline(ds)
    }

    override fun updateMeasureState(ds: TextPaint) {
        updateTextSizeAndBaseline(ds)
    }

    private fun updateTextSizeAndBaseline(ds: TextPaint) {
        val newTextSize = ds.textSize * 0.8f // 这里减小字体大小为原来的 80%

        // 调整基线偏移，使下标下移 1 单位
        val shiftDown = 1f
        val baselineShiftInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            shiftDown,
            context.resources.displayMetrics
        )

        ds.textSize = newTextSize
        // The shift is truncated to whole pixels and added to any existing shift. For example, 1
        // dip at density 2.625 is 2.625 px, which adds 2.
        ds.baselineShift += baselineShiftInPixels.toInt()
    }
}

/*
 * Draws superscripts at 80% of the paint's size and raises them by the height lost in shrinking
 * plus one density-independent pixel. Measuring and drawing get the same change, and super is not
 * called, so the parent's default shift is skipped.
 */
package com.bj.steelstructure

import android.content.Context
import android.text.TextPaint
import android.text.style.SuperscriptSpan
import android.util.TypedValue

class CustomSuperscriptSpan(val context: Context) : SuperscriptSpan() {

    override fun updateDrawState(ds: TextPaint) {
        updateTextSizeAndBaseline(ds)
    }

    override fun updateMeasureState(ds: TextPaint) {
        updateTextSizeAndBaseline(ds)
    }

    private fun updateTextSizeAndBaseline(ds: TextPaint) {
        val originalTextSize = ds.textSize
        val newTextSize = ds.textSize * 0.8f // 这里减小字体大小为原来的 80%
        val shiftUp = 1f
        val baselineShiftInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            shiftUp,
            context.resources.displayMetrics
        )

        ds.textSize = newTextSize
        // For example, 20 px text shrinks to 16 px. At density 2 the shift is 4 + 2 = 6, so
        // baselineShift drops by 6 and the text moves up.
        ds.baselineShift -= (originalTextSize - newTextSize + baselineShiftInPixels).toInt()
    }
}

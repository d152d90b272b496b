/*
 * Shows a popup of five selectable rows, with an arrow marking the row given by index, and reports
 * a clicked row's tag through Callback under the source key "rezhag". The constructor inflates and
 * measures the content and sizes the window. setupViews then shows the arrow and attaches the
 * click listeners.
 */
package com.bj.steelstructure

import android.content.Context
import android.content.res.Resources
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.min

class ZhengtiRezhaGPopupWindow(context: Context, layoutRes: Int, val index: String, val callback: Callback) :
    PopupWindow(context) {
    private var popupView: View

    init {
        val inflater = LayoutInflater.from(context)
        popupView = inflater.inflate(layoutRes, null)
        contentView = popupView
        // Measuring with UNSPECIFIED gives the content's natural height before the window is
        // shown, and the next line caps that height at dip2px(context, 450).
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        height = min(popupView.measuredHeight, dip2px(context, 450))
        // The width is 80% of the screen width; for example, 1080 px gives 864 px.
        width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.round_background
            )
        )
        setupViews()
    }

    private fun setupViews() {
        val arrow = arrayOf<ImageView>(
            popupView.findViewById(R.id.arrow1),
            popupView.findViewById(R.id.arrow2),
            popupView.findViewById(R.id.arrow3),
            popupView.findViewById(R.id.arrow4),
            popupView.findViewById(R.id.arrow5),
        )
        val layout = arrayOf<LinearLayout>(
            popupView.findViewById(R.id.index1),
            popupView.findViewById(R.id.index2),
            popupView.findViewById(R.id.index3),
            popupView.findViewById(R.id.index4),
            popupView.findViewById(R.id.index5),
        )
        // index must parse to 0..4; a non-number or an out-of-range value throws while the popup
        // is being built.
        arrow[index.toInt()].visibility = View.VISIBLE
        for (i in 0 until 5) {
            layout[i].apply {
                setOnClickListener {
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // The tag goes out as a String, and this class does not dismiss itself on
                    // click.
                    callback.sitSelected("rezhag", tag.toString())
                }
            }
        }
    }

    interface Callback {
        fun sitSelected(source: String, data: Any)
    }
}

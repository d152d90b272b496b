/*
 * Shows a popup of three selectable rows, with an arrow marking the row given by index, and
 * reports a clicked row's tag through Callback under the source key "xuanbi". The constructor
 * measures the inflated content and sizes the window. setupViews then shows the arrow and attaches
 * the click listeners.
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

class ZhengtiXuanbiPopupWindow(context: Context, layoutRes: Int, val index: String, val callback: Callback) :
    PopupWindow(context) {
    private var popupView: View

    init {
        val inflater = LayoutInflater.from(context)
        popupView = inflater.inflate(layoutRes, null)
        contentView = popupView
        // The unconstrained measurement gives the content's natural height, which the next line
        // caps at dip2px(context, 350).
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        height = min(popupView.measuredHeight, dip2px(context, 350))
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
        )
        val layout = arrayOf<LinearLayout>(
            popupView.findViewById(R.id.index1),
            popupView.findViewById(R.id.index2),
            popupView.findViewById(R.id.index3),
        )
        // index must parse to 0..2; anything else throws while the popup is being built.
        arrow[index.toInt()].visibility = View.VISIBLE
        for (i in 0 until 3) {
            layout[i].apply {
                setOnClickListener {
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // The tag goes out as a String, and the popup stays open after the click.
                    callback.sitSelected("xuanbi", tag.toString())
                }
            }
        }
    }

    interface Callback {
        fun sitSelected(source: String, data: Any)
    }
}

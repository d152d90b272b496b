/*
 * Builds a scrollable vertical list of selectable rows from a list of groups of SelectItem and
 * reports a tapped row through Callback. Construction inflates every row at once into container
 * inside a ScrollView. Each row stores its (group, index) pair as a tag, which the click listener
 * uses to look the item up again. Rows whose text equals text show a check mark, and each later
 * group starts with a thick divider. The listener reads callback at click time, so setCallback can
 * be called after construction.
 */
package com.bj.steelstructure

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

class SelectPopupView @JvmOverloads constructor(context: Context, val selectItemArray: List<List<SelectItem>>, val text: String, val imageViewSize: Int = -1, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var scrollView: ScrollView

    /**
     * Holds all inflated rows; it is assigned in init before addItems runs, so it is ready once
     * the constructor returns.
     */
    lateinit var container: LinearLayout

    private var callback: Callback? = null

    /**
     * In dp; it goes through dip2px before being used as the group divider height.
     */
    private val dividerHeight = 6

    init {
        orientation = VERTICAL
        scrollView = ScrollView(context)
        scrollView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        container = LinearLayout(context)
        container.orientation = VERTICAL
        container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        scrollView.addView(container)
        addView(scrollView)
        background = AppCompatResources.getDrawable(context, R.drawable.round_background)

        addItems()
    }

    private fun addItems() {
        var isHead = true
        for (i in selectItemArray.indices) {
            for (j in selectItemArray[i].indices) {
                val item = selectItemArray[i][j]
                // attachToRoot is false, so the row is attached only by the container.addView call
                // at the end of the loop.
                val view = LayoutInflater.from(context).inflate(R.layout.item_select_popup_view, scrollView, false)
                view.isHapticFeedbackEnabled = true
                view.tag = Pair(i, j)
                val imageView: ImageView = view.findViewById(R.id.item_image)
                // The default imageViewSize of -1 keeps the layout's own image size; a positive
                // value sets both width and height, in dp, through dip2px.
                if (imageViewSize > 0) {
                    // Assumes the image's parent in the row layout is a LinearLayout.
                    val oldParams = imageView.layoutParams as LinearLayout.LayoutParams
                    oldParams.height = dip2px(context, imageViewSize)
                    oldParams.width = dip2px(context, imageViewSize)
                    imageView.layoutParams = oldParams
                }
                if (item.imageId != null) {
                    imageView.setImageResource(item.imageId)
                } else {
                    imageView.visibility = GONE
                }
                val nameTextView: TextView = view.findViewById(R.id.item_name)
                nameTextView.text = item.text
                val tipTextView: TextView = view.findViewById(R.id.tipTextView)
                if (item.tipText != null) {
                    tipTextView.text = item.tipText
                } else {
                    tipTextView.visibility = GONE
                }
                // Matching is on text alone, so every row with a duplicate label shows the check
                // mark.
                if (item.text == text) {
                    val checkImageView: ImageView = view.findViewById(R.id.item_check)
                    checkImageView.visibility = VISIBLE
                }
                val divider: View = view.findViewById(R.id.divider)
                // The first row overall hides its divider. The first row of each later group gets
                // a full-width divider dividerHeight dp thick, which separates the groups.
                if (isHead) {
                    divider.visibility = INVISIBLE
                    isHead = false
                } else if (j==0) {
                    val oldParams = divider.layoutParams as ViewGroup.MarginLayoutParams
                    oldParams.marginStart = 0
                    oldParams.height = dip2px(context, dividerHeight)
                    divider.layoutParams = oldParams
                }
                view.setOnClickListener {
                    // The tag set above gives the group and index, so the handler needs no
                    // captured loop variables.
                    val positionPair = it.tag as Pair<Int, Int>
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Does nothing when no callback has been set.
                    callback?.itemSelected(selectItemArray[positionPair.first][positionPair.second])
                }
                container.addView(view)
            }
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun itemSelected(selectItem: SelectItem)
    }
}

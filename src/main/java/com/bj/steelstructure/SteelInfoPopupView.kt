/*
 * Builds the fixed content of a section popup in its init block: a title line with the style's
 * textName, then one row for each of eight values read from steel. The rows are A, Ix, Iy, ix, iy,
 * Wx, Wy and g, each with a name, the value formatted by outputSt, and a unit. Each row is
 * inflated from ItemSteelInfoViewBinding straight into this vertical LinearLayout. Nothing is
 * rebuilt later, so the content reflects style and steel as they were at construction.
 */
package com.bj.steelstructure

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bj.steelstructure.databinding.ItemSteelInfoViewBinding

/**
 * Content of the section info popup: the style's name, then one item_steel_info_view row per
 * property of steel, which must be a SteelInfo. Every line stays single, so the height measured
 * without limits still fits the 180 dp wide window.
 */
class SteelInfoPopupView @JvmOverloads constructor(
    context: Context, val style: XingGang, val steel: Any,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    init {
        orientation = VERTICAL
        background = AppCompatResources.getDrawable(context, R.drawable.round_background)
        // Padding goes only on the top and bottom, so the title and the rows span the whole width
        // of the rounded background.
        setPadding(0, dip2px(context, 4), 0, dip2px(context, 4))

        val title = TextView(context).apply {
            text = style.textName
            setTextColor(ContextCompat.getColor(context, R.color.lightTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            isSingleLine = true
            // A long style name ends in an ellipsis instead of wrapping onto a second line.
            ellipsize = TextUtils.TruncateAt.END
            setPadding(dip2px(context, 16), dip2px(context, 6), dip2px(context, 16), dip2px(context, 6))
        }
        addView(title)

        // If steel does not implement SteelInfo, this cast throws ClassCastException and the popup
        // is never built.
        val info = steel as SteelInfo
        // The rows appear in this list's order. The lower-case labels ix and iy show ixx and iyy
        // in cm, while Ix and Iy show the moments in cm⁴. Index 1 in each mySetSpan call points at
        // the label's second character, the x or y.
        val items = listOf(
            InfoItem(SpannableString("A"), outputSt(info.a), SpannableString("cm²")),
            InfoItem(mySetSpan(context, "Ix", intArrayOf(1)), outputSt(info.ix), SpannableString("cm⁴")),
            InfoItem(mySetSpan(context, "Iy", intArrayOf(1)), outputSt(info.iy), SpannableString("cm⁴")),
            InfoItem(mySetSpan(context, "ix", intArrayOf(1)), outputSt(info.ixx), SpannableString("cm")),
            InfoItem(mySetSpan(context, "iy", intArrayOf(1)), outputSt(info.iyy), SpannableString("cm")),
            InfoItem(mySetSpan(context, "Wx", intArrayOf(1)), outputSt(info.wx), SpannableString("cm³")),
            InfoItem(mySetSpan(context, "Wy", intArrayOf(1)), outputSt(info.wy), SpannableString("cm³")),
            InfoItem(SpannableString("g"), outputSt(info.g), SpannableString("kg/m"))
        )
        val inflater = LayoutInflater.from(context)
        items.forEach { item ->
            val row = ItemSteelInfoViewBinding.inflate(inflater, this, true)
            row.itemName.text = item.name
            row.itemValue.text = item.value
            row.itemUnit.text = item.unit
        }
    }
}

/*
 * Top-level helpers: constant tables, a design-value lookup by grade and plate thickness,
 * number-to-text formatting, linear interpolation and small Android UI utilities for dialogs,
 * popups, spans, radio groups and the soft keyboard. The functions do not call one another and
 * take all their input as parameters, so they can be used in any order. The shared state is the
 * top-level values, and only isVIP can be changed at run time. Several helpers are extension
 * functions, so they appear as members of Double, String, View, RadioGroup, PopupWindow and the
 * spannable classes wherever this package is imported.
 */
package com.bj.steelstructure

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.roundToInt

val dividerM = 10
val dividerN = 6
//线与线之间的间距
val groupDivider = 16

var isVIP=false

/**
 * Keyed by the same grade names that fSteel accepts. Each value does not depend on thickness,
 * unlike column 3 of fSteel, which falls as tmax grows. Q345GJ maps to 345.0.
 */
val fyMap : Map<String,Double> = mapOf(
    "Q235" to 235.0,
    "Q345" to 345.0,
    "Q390" to 390.0,
    "Q420" to 420.0,
    "Q460" to 460.0,
    "Q345GJ" to 345.0
)
val steelE = 206000.0
/**
 * Returns the square root of 235 divided by the receiver, for example 345.0 gives about 0.825 and
 * 235.0 gives 1.0. A zero receiver gives infinity.
 */
fun Double.tofy235():Double{
    return (235/this).pow(0.5)
}
// ffvfcefyfu01234：0-f，1-fv，2-fce，3-fy，4-fu，其它返回 0
fun fSteel(grade:String, tmax:Double, ffvfcefyfu01234:Int):Double{
    // Thickness bands are checked in ascending order, so tmax is compared against the first bound
    // it does not exceed. For Q235 with tmax = 20, the row is 205/120/320/225/370. Q345GJ has its
    // own bands, at 16 and 50; its table starts above 16, so a thinner plate takes the next row.
    val fyarr = when(grade){
        "Q235"-> when {
            tmax<=16 -> arrayOf(215,125,320,235,370)
            tmax<=40 -> arrayOf(205,120,320,225,370)
            else -> arrayOf(200,115,320,215,370)
        }
        "Q345"->when{
            tmax<=16 -> arrayOf(305,175,400,345,470)
            tmax<=40 -> arrayOf(295,170,400,335,470)
            tmax<=63 -> arrayOf(290,165,400,325,470)
            tmax<=80 -> arrayOf(280,160,400,315,470)
            else -> arrayOf(270,155,400,305,470)
        }
        "Q345GJ"->when{
            tmax<=16 -> arrayOf(325,190,415,345,490)
            tmax<=50 -> arrayOf(325,190,415,345,490)
            else -> arrayOf(300,175,415,335,490)
        }
        "Q390"->when{
            tmax<=16 -> arrayOf(345,200,415,390,490)
            tmax<=40 -> arrayOf(330,190,415,370,490)
            tmax<=63 -> arrayOf(310,180,415,350,490)
            else -> arrayOf(295,170,415,330,490)
        }
        "Q420"->when{
            tmax<=16 -> arrayOf(375,215,440,420,520)
            tmax<=40 -> arrayOf(355,205,440,400,520)
            tmax<=63 -> arrayOf(320,185,440,380,520)
            else -> arrayOf(305,175,440,360,520)
        }
        "Q460"->when{
            tmax<=16 -> arrayOf(410,235,470,460,550)
            tmax<=40 -> arrayOf(390,225,470,440,550)
            tmax<=63 -> arrayOf(355,205,470,420,550)
            else -> arrayOf(340,195,470,400,550)
        }
        else->arrayOf(0,0,0,0,0)
    }
    // An unknown grade gives the all-zero row, and an index outside 0..4 gives 0.0, so callers get
    // 0.0 instead of an exception in both cases.
    return if (ffvfcefyfu01234 in 0..4) fyarr[ffvfcefyfu01234].toDouble() else 0.0
}

fun outputSt(data:Double):String{
    // The number of decimals shrinks as the magnitude grows, and the absolute value is used so
    // negatives format the same way: 0.5 gives "0.500", 12.345 gives "12.35", 456.78 gives "456.8"
    // and 1234.4 gives "1234".
    return when{
        data==0.0->"0"
        (data.absoluteValue<1)->"%1.3f".format(data)
        (data.absoluteValue<100)->"%1.2f".format(data)
        (data.absoluteValue<1000)->"%1.1f".format(data)
        else->"%1.0f".format(data)
    }
}

fun Double.toStringNoZero(): String {
    val str = this.toString()
    // Only a trailing ".0" is removed, so 3.0 gives "3" and 3.5 stays "3.5".
    return if (str.endsWith(".0")) {
        str.substringBeforeLast(".")
    } else {
        str
    }
}

// 该函数接收两组数据 first 和 second，按 currentKey 做线性插值，超出区间返回 null。
fun neichaValue(
    currentKey:Double,
    firstKey: Double,
    firstValue: Double?,
    secondKey: Double,
    secondValue: Double?,
): Double? {
    // A missing value on either side means no interpolation is possible, so null comes back.
    if (firstValue==null||secondValue==null){
        return null
    }
    if (firstKey==secondKey){
        // 如果 first。key 和 second。key 相同，说明只有一组数据，仅当 currentKey 与之相同且两值相等时返回该值。
        return if (currentKey==firstKey&&firstValue==secondValue){firstValue}else{null}
    }
    // The range test accepts the keys in either order. For example, keys 10 and 20 with values 1.0
    // and 3.0 and a currentKey of 15 give 1 + 2 × 5 / 10 = 2.0. A key outside the range gives
    // null, not an extrapolated value.
    return if((currentKey<=secondKey&&currentKey>=firstKey)||(currentKey<=firstKey&&currentKey>=secondKey)){
        // 否则，插值计算得到当前值对应的值，
        firstValue+(secondValue-firstValue)*(currentKey-firstKey)/(secondKey-firstKey)
    }else null
}


fun hideSystemKeyboard(editText: EditText) {
    // TYPE_NULL stops the soft keyboard from treating the field as text input. The reflective call
    // then turns off keyboard display on focus, so the field can still take focus and show a
    // cursor.
    editText.inputType = InputType.TYPE_NULL
    val method = EditText::class.java.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
    method.isAccessible = true
    method.invoke(editText, false)
}

// 创建自定义上下标 Span
fun mySetSpan(
    context: Context, text:String, subArray: IntArray = intArrayOf(),
    supArray: IntArray = intArrayOf()
):SpannableString{
    val string = SpannableString(text)
    // Each index marks one character, covering the range from it to it + 1. A new span object is
    // made for each index, and an index at or past the text length makes setSpan throw.
    subArray.forEach {
        string.setSpan(
            CustomSubscriptSpan(context), it, it + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    supArray.forEach {
        string.setSpan(
            CustomSuperscriptSpan(context), it, it + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return string
}
fun showDialog(
    context: Context,
    title: String, message:CharSequence?=null,alignStart:Boolean=false,
    hasCancel:Boolean=false,onOKClick: (() -> Unit)? = null,
    free:Boolean=true, cancelText: String ="取消", okText:String="确定", onCancelClick: (() -> Unit)? = null
) {
    val dialog = Dialog(context)

    dialog.setContentView(R.layout.custom_dialog)
    // free controls both the back-button cancel and the outside-touch cancel. Cancelling this way
    // closes the dialog without calling onCancelClick.
    dialog.setCancelable(free)
    dialog.setCanceledOnTouchOutside(free)
    val tvTitle = dialog.findViewById<TextView>(R.id.dialog_title)
    val tvMessage = dialog.findViewById<TextView>(R.id.dialog_message)
    val btnCancel = dialog.findViewById<Button>(R.id.cancel_button)
    val btnOk = dialog.findViewById<Button>(R.id.ok_button)
    val divider= dialog.findViewById<View>(R.id.divider_line)
    btnCancel.text=cancelText
    btnOk.text=okText
    // Without a cancel button the divider is also hidden, so the OK button stands alone.
    if(!hasCancel) {
        btnCancel.visibility=View.GONE
        divider.visibility=View.GONE
    }
    if (alignStart){
        tvMessage.gravity= Gravity.START

    }
    tvTitle.text = title
    if (message!=null) {
        tvMessage.text = message
        // LinkMovementMethod lets clickable spans inside the message respond to taps.
        tvMessage.movementMethod= LinkMovementMethod.getInstance()
    }else tvMessage.visibility=View.GONE

    // Each button runs its optional callback first and then always closes the dialog.
    btnOk.setOnClickListener {
        // 处理确定按钮的点击事件
        onOKClick?.let { it() }

        dialog.dismiss()
    }

    btnCancel.setOnClickListener {
        // 处理取消按钮的点击事件
        onCancelClick?.let { it() }
        dialog.dismiss()
    }

    // The window's default background is replaced with a transparent one, so only the custom
    // layout's own drawing shows.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
}

fun popupWindowYoff(anchorView: View, popupWindowHeight: Int): Int {
    val location = IntArray(2)
    anchorView.getLocationOnScreen(location) //得到其在屏幕的位置

    val displayMetrics = Resources.getSystem().displayMetrics
    val screenHeight = displayMetrics.heightPixels

    // The popup is placed below the anchor when it fits and above it otherwise. For example, with
    // a screen height of 2000, an anchor top at 1800, an anchor height of 100 and a popup height
    // of 300, the space below is 2200 > 2000 and the space above is 1500 ≥ 0, so the result is
    // -400.
    return if (location[1] + anchorView.height + popupWindowHeight <= screenHeight) {
        //下方剩余空间够弹出窗口高度,弹到下方
        0
    } else {
        if (location[1] - popupWindowHeight >= 0) {
            //上方剩余空间够弹出窗口高度,弹到上方
            -anchorView.height - popupWindowHeight
        } else {
            //上下剩余空间都不够弹出窗口高度
            //弹到下方
            0
        }
    }
}
fun String.toBoolean():Boolean{
    // Only the exact lowercase strings are accepted. "True", " true" or an empty string throw
    // instead of returning false.
    val tf = when(this) {
        "true"->true
        "false"->false
        else->{
            throw IllegalArgumentException("Invalid boolean string value: $this")
        }
    }
    return tf
}

// 将 dp 转换成 px
fun dip2px(context: Context, dpValue: Int): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example, 10
    // dp at a density of 2.75 gives 27.5 + 0.5, which becomes 28.
    return (dpValue * scale + 0.5f).toInt()
}

fun SpannableString.toSpannableStringBuilder(): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    return builder
}
fun SpannableStringBuilder.toSpannableString(): SpannableString {
    return SpannableString(this)
}

// 隐藏软键盘
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
fun RadioGroup.checkedRadioText(): String {
    val radioButton = findViewById<RadioButton>(checkedRadioButtonId)
    return radioButton.text.toString()
}

fun RadioGroup.radioId(text: String?): Int {
    // Only the direct children are searched, and the first RadioButton whose text matches wins. A
    // null text never matches, so it gives -1.
    for (i in 0 until children.count()) {
        val view = children.elementAt(i)
        if (view is RadioButton) {
            if (view.text.toString() == text) {
                return view.id
            }
        }
    }
    return -1 // 如果未找到匹配的RadioButton，则返回-1表示未选中任何选项
}

fun Double.baoliuXiaoshuReturnString(bit:Int): String{
    val x = when {
        // The value is scaled, rounded and scaled back. For example, 3.14159 with bit 2 gives
        // 3.14.
        bit<=0 -> this.roundToInt().toDouble()
        else->{
            (this * 10.0.pow(bit)).roundToInt() / 10.0.pow(bit)
        }
    }
    val str = x.toString()
    // A trailing zero is dropped only for bit 0 or 1, so 2.96 with bit 1 rounds to 3.0 and gives
    // "3". A result of 3.0 with bit 2 stays "3.0".
    return if (str.last()=='0'&&(bit==1||bit==0)) x.toInt().toString() else str
}
// 获取PopupWindow的根视图并降低背景透明度
fun PopupWindow.dimBehind() {
    val popupView = contentView.rootView
    val wm = contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    // The cast only succeeds when the root view is the popup's own window view, so this must run
    // after the popup is shown. updateViewLayout then applies the dim flag to that live window.
    val lp = popupView.layoutParams as WindowManager.LayoutParams
    lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

    lp.dimAmount = 0.3f // 设置透明度（0.0f to 1.0f）
    wm.updateViewLayout(popupView, lp)
}

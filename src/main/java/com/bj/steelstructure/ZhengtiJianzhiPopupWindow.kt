/*
 * Shows a full-width popup with ten selectable rows, two numeric text fields, two switches and an
 * in-layout number keyboard, and reports the clicked row together with the current field and
 * switch values through Callback. The constructor sizes the window, then setupViews fills the
 * controls from dataArray and wires the listeners. Focusing a field runs editTextFocusChanged,
 * then showKeyboard, then keyboardAnim, which slides the keyboard and animates the scroll view's
 * bottom margin. The keyboard's callbacks then write into focusEditText or clear its focus, which
 * runs the same path in reverse.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.Switch
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

class ZhengtiJianzhiPopupWindow(context: Context, layoutRes: Int, val dataArray: List<String>, val callback: Callback, viewTop: Int) :
    PopupWindow(context), MyKeyboardView.Callback {
    private var popupView: View
    lateinit var myKeyboardView: MyKeyboardView
    /**
     * The field receiving keyboard input, or null when neither field has focus; updateEditText and
     * doneOfKeyboard do nothing while it is null.
     */
    var focusEditText: EditText? = null
    var keyboardHeight = 0
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    lateinit var params: ConstraintLayout.LayoutParams
    /**
     * Time in ms of the last keyboard hide; it starts at 0, so the first show always takes the
     * animated branch of keyboardAnim.
     */
    private var keyboardDownTime = 0L

    init {
        val inflater = LayoutInflater.from(context)
        popupView = inflater.inflate(layoutRes, null)
        contentView = popupView
        width = ConstraintLayout.LayoutParams.MATCH_PARENT
        // For example, a 2400 px screen with viewTop 400 gives a 2000 px window.
        height = Resources.getSystem().displayMetrics.heightPixels - viewTop
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.steel_select_popup_window_animation
        setBackgroundDrawable(
            AppCompatResources.getDrawable(
                context,
                android.R.drawable.screen_background_light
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
            popupView.findViewById(R.id.arrow6),
            popupView.findViewById(R.id.arrow7),
            popupView.findViewById(R.id.arrow8),
            popupView.findViewById(R.id.arrow9),
            popupView.findViewById(R.id.arrow10)
        )
        val layout = arrayOf<LinearLayout>(
            popupView.findViewById(R.id.index1),
            popupView.findViewById(R.id.index2),
            popupView.findViewById(R.id.index3),
            popupView.findViewById(R.id.index4),
            popupView.findViewById(R.id.index5),
            popupView.findViewById(R.id.index6),
            popupView.findViewById(R.id.index7),
            popupView.findViewById(R.id.index8),
            popupView.findViewById(R.id.index9),
            popupView.findViewById(R.id.index10)
        )
        val switch1: Switch = popupView.findViewById(R.id.switch1)
        val switch2: Switch = popupView.findViewById(R.id.switch2)
        // dataArray needs at least five entries, and entry 0 must parse to 0..9; anything else
        // throws while the popup is being built.
        arrow[dataArray[0].toInt()].visibility = View.VISIBLE
        popupView.findViewById<EditText>(R.id.dataText1).setText(dataArray[1])
        popupView.findViewById<EditText>(R.id.dataText2).setText(dataArray[2])
        switch1.isChecked = dataArray[3].toBoolean()
        switch2.isChecked = dataArray[4].toBoolean()
        // 键盘的初始化
        myKeyboardView = popupView.findViewById(R.id.myKeyboardView)
        // Read from the layout params, so the margin animation only makes sense when the layout
        // gives the keyboard a fixed pixel height.
        keyboardHeight = myKeyboardView.layoutParams.height
        // Shared with keyboardAnim, whose animator changes bottomMargin to make room for the
        // keyboard.
        params = popupView.findViewById<ScrollView>(R.id.scrollView2).layoutParams as ConstraintLayout.LayoutParams
        popupView.findViewById<EditText>(R.id.dataText1).apply {
            setOnFocusChangeListener { editText, hasFocus ->
                editTextFocusChanged(
                    editText as EditText,
                    hasFocus
                )
            }
        }
        popupView.findViewById<EditText>(R.id.dataText2).apply {
            setOnFocusChangeListener { editText, hasFocus ->
                editTextFocusChanged(
                    editText as EditText,
                    hasFocus
                )
            }
        }
        for (i in 0 until 10) {
            layout[i].apply {
                setOnClickListener {
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Clearing focus first runs the focus-loss branch, so an unparsable entry is
                    // restored before the values below are read.
                    focusEditText?.clearFocus()
                    val data1 = listOf(
                        this.tag.toString(),
                        popupView.findViewById<EditText>(R.id.dataText1).text.toString(),
                        popupView.findViewById<EditText>(R.id.dataText2).text.toString(),
                        switch1.isChecked.toString(),
                        switch2.isChecked.toString(),
                    )
                    callback.sitSelected("jianzhi", data1)
                }
            }
        }
    }

    private fun editTextFocusChanged(editText: EditText, hasFocus: Boolean) {
        if (hasFocus) {
            // 焦点时输入框清空并打开键盘
            hideSystemKeyboard(editText)
            editText.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // The old text moves into the hint so the loss branch can restore it: "12.5" becomes
            // the hint, and a field left empty gets "12.5" back.
            editText.hint = editText.text
            editText.setText("")
            focusEditText = editText
            showKeyboard(true)
        } else {
            // 失去焦点时显示原值并关闭键盘
            if (null == editText.text.toString().toDoubleOrNull()) {
                editText.setText(editText.hint.toString())
            }
            focusEditText = null
            showKeyboard(false)
        }
    }

    fun showKeyboard(show: Boolean) {
        if (show) {
            // Starts the keyboard's entry empty to match the field that was just cleared.
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(this)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            // Recorded so that a show within 50 ms, as when focus moves straight from one field to
            // the other, skips the slide.
            keyboardDownTime = System.currentTimeMillis()
        }
        keyboardAnim(show)
    }

    fun keyboardAnim(show: Boolean) {
        // This branch needs a hide within the last 50 ms, and every hide takes the else branch
        // first, so showAnim and animator are already initialized here.
        if (show && (System.currentTimeMillis() - keyboardDownTime) < 50) {
            // 键盘刚收起又立即弹出时，取消动画直接复位
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            popupView.findViewById<ScrollView>(R.id.scrollView2).requestLayout()
        } else {
            val fromYDelta = if (show) 1.0f else 0.0f
            val toYDelta = if (show) 0.0f else 1.0f
            showAnim =
                TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, fromYDelta,
                    TranslateAnimation.RELATIVE_TO_SELF, toYDelta
                )
            showAnim.let {
                it.duration = 300 // 设置动画持续时间
            }
            myKeyboardView.startAnimation(showAnim)

            // Counts from keyboardHeight down to 0. Showing uses keyboardHeight minus the value,
            // so the margin grows from 0; hiding uses the value, so it shrinks. With
            // keyboardHeight 600, the midpoint margin is 300 either way.
            animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
                duration = 300 // 动画时长（单位：毫秒）
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    params.bottomMargin = if (show) keyboardHeight - animatedValue else animatedValue
                    popupView.findViewById<ScrollView>(R.id.scrollView2).requestLayout()
                }
            }
            animator.start() // 启动动画
        }
    }

    /**
     * MyKeyboardView sends its whole entry string, which replaces the field's text.
     */
    override fun updateEditText(text: String) {
        focusEditText?.setText(text)
    }

    /**
     * Clearing focus runs the loss branch, which checks the entry and hides the keyboard.
     */
    override fun doneOfKeyboard() {
        focusEditText?.clearFocus()
    }

    interface Callback {
        fun sitSelected(source: String, data: Any)
    }
}

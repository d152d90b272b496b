/*
 * Drives a MyKeyboardView placed at the bottom of a scroll area. show() hands the keyboard to the
 * requesting field, then slides it in or out over 300 ms while a ValueAnimator moves the scroll
 * area's bottom margin between 0 and the keyboard's height. A touch listener set up at
 * construction discards the focused field's input when the keyboard is up and a touch lands
 * outside it.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText

/**
 * The module keyboard of WanjuFragment, ZheshuanFragment and PuluoFragment: it shows
 * MyKeyboardView for the focused field, slides it in and out while the scroll area's bottom margin
 * follows it, and a tap outside it drops the input in progress.
 */
class ModuKeyboard(private val keyboard: MyKeyboardView, private val scrollView: View) {
    /**
     * Read once at construction, so the margin keeps this height even if the keyboard's layout
     * height changes later.
     */
    private val keyboardHeight = keyboard.layoutParams.height
    /**
     * The scroll area must carry margin layout params, otherwise this cast throws.
     */
    private val params = scrollView.layoutParams as ViewGroup.MarginLayoutParams
    private var keyboardDownTime = 0L
    private var showAnim: TranslateAnimation? = null
    private var animator: ValueAnimator? = null

    init {
        // 键盘显示时点击键盘以外区域：清空并取消当前输入框焦点
        scrollView.setOnTouchListener { _, event ->
            if (keyboard.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                val keyboardRect = Rect().also { keyboard.getGlobalVisibleRect(it) }
                // Returning false lets touches on the keyboard itself pass through; touches
                // elsewhere are consumed after the input is dropped.
                if (keyboardRect.contains(event.rawX.toInt(), event.rawY.toInt())) false
                else {
                    (scrollView.rootView.findFocus() as? EditText)?.apply {
                        setText("")
                        clearFocus()
                    }
                    true
                }
            } else false
        }
    }

    fun show(show: Boolean, owner: MyKeyboardView.Callback) {
        if (show) {
            keyboard.numberString = ""
            keyboard.setCallback(owner)
            keyboard.visibility = View.VISIBLE
        } else {
            keyboard.visibility = View.GONE
            keyboardDownTime = System.currentTimeMillis()
        }
        // 键盘刚收起又立即弹出时（切换输入框）直接恢复底部边距
        if (show && System.currentTimeMillis() - keyboardDownTime < 50) {
            // Cancelling both animations stops an unfinished hide from shrinking the margin again
            // after it is set here.
            showAnim?.cancel()
            animator?.cancel()
            params.bottomMargin = keyboardHeight
            scrollView.requestLayout()
            return
        }
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, if (show) 1f else 0f, Animation.RELATIVE_TO_SELF, if (show) 0f else 1f
        ).apply { duration = 300 }
        keyboard.startAnimation(showAnim)
        // 滚动区域底部边距随键盘同步变化
        animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Int
                // When showing, the margin grows from 0 to the keyboard height; when hiding, it
                // shrinks back. With a 600 px keyboard, both directions pass 300 px halfway.
                params.bottomMargin = if (show) keyboardHeight - value else value
                scrollView.requestLayout()
            }
            start()
        }
    }
}

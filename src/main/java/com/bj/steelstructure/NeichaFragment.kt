/*
 * Runs a calculator screen that feeds typed numbers through neichaValue in one of two layouts,
 * chosen by a radio group, and keeps a history of results. Focus changes drive most of the flow.
 * Gaining focus moves a cell's text into its hint and shows the in-app keypad. Losing focus checks
 * the entry against that hint, hides the keypad and calls mainWork, which computes the results and
 * then saves the inputs to the SharedPreferences file named after me. changeUI switches between
 * the layouts and also ends in mainWork, so every style switch recalculates. The keypad reports
 * back through updateEditText and doneOfKeyboard, which act on activeEditText.
 */
package com.bj.steelstructure

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bj.steelstructure.databinding.FragmentNeichaBinding

class NeichaFragment : Fragment(), MyKeyboardView.Callback {

    private var _binding: FragmentNeichaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    val me = MODU.Neicha
    /**
     * Each pair is (result text, parameter text), oldest first; historySheet shows the same
     * entries newest first.
     */
    val records = mutableListOf<Pair<String, String>>()
    lateinit var showAnim: TranslateAnimation
    lateinit var animator: ValueAnimator
    /**
     * Target of the keypad callbacks; set when a numeric cell gains focus and cleared by
     * doneOfKeyboard.
     */
    var activeEditText: EditText? = null
    /**
     * Read from layout params, so the keypad needs an explicit pixel height; it is the full
     * distance the save button's bottom margin travels.
     */
    var keyboardHeight = 0
    private lateinit var myKeyboardView: MyKeyboardView
    /**
     * Time of the last keypad hide; keyboardAnim skips the slide if a show follows within 50 ms.
     */
    private var keyboardDownTime: Long = 0
    /**
     * The save button's own layout params; the animations change bottomMargin on them and then
     * request a layout.
     */
    lateinit var params: ConstraintLayout.LayoutParams
    /**
     * True only while loadData restores the saved radio, so that restore neither vibrates nor
     * calls changeUI early.
     */
    var isSetRadioGroup = false

    lateinit var userData: SharedPreferences

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNeichaBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true) // 允许 Fragment 使用 Options Menu
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the inputs, axis labels, style and up to 10 history records.
        userData =
                requireContext().getSharedPreferences(me.name, Context.MODE_PRIVATE)

        myKeyboardView = binding.mkeyboard

        keyboardHeight = myKeyboardView.layoutParams.height
        params = binding.saveButton.layoutParams as ConstraintLayout.LayoutParams

        // 监听style单选框
        binding.styleRadioGroup.setOnCheckedChangeListener { group, _ ->
            if (!isSetRadioGroup) {
                group.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // A user switch redraws the cells, and changeUI's call to mainWork recomputes and
                // saves.
                changeUI()
            }
        }

        // x y编辑框监听软键盘回车键收起键盘
        for (et in arrayOf(binding.x, binding.y)) {
            et.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done on a label field saves it at once under the key held in its tag;
                    // loadData reads the keys "x" and "y".
                    userData.edit().putString(et.tag.toString(), et.text.toString()).commit()
                    et.clearFocus()
                    et.hideKeyboard()
                    true
                } else false
            }
        }

        binding.saveButton.setOnClickListener { saveRecord() }

        // 注册所有EditText的焦点变化监听器
        for (et in arrayOf(binding.x1, binding.x2, binding.x3, binding.y1, binding.y2, binding.y3, binding.x11, binding.x31, binding.x13, binding.x33)) {
            // These ten numeric cells take input only from the in-app keypad, through
            // editTextFocusChanged.
            et.setOnFocusChangeListener { view, hasFocus ->
                editTextFocusChanged(view as EditText, hasFocus)
            }
        }

        loadData()

        // A tap outside the shown keypad empties the focused cell and then clears focus. The
        // focus-loss path then finds no number and restores the hint, so the edit is cancelled.
        // Returning true consumes that tap.
        binding.rootLayout.setOnTouchListener { _, event ->
            // 只有当键盘可见时才处理触摸事件
            if (myKeyboardView.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
                // 获取触摸点坐标
                val x = event.rawX
                val y = event.rawY

                // 获取键盘的位置和尺寸
                val keyboardRect = Rect()
                myKeyboardView.getGlobalVisibleRect(keyboardRect)

                // 如果触摸点在键盘外部，清除当前焦点
                if (!keyboardRect.contains(x.toInt(), y.toInt())) {

                    val focusedView = activity?.window?.currentFocus
                    if (focusedView is EditText) {
                        focusedView.setText("")
                        focusedView.clearFocus()
                    }
                    true
                } else {
                    false
                }
            } else {
                false // 事件由子视图处理
            }
        }

    }

    fun loadData() {
        isSetRadioGroup = true
        // The style is stored as the radio button's text and turned back into an id by radioId;
        // radiod's text is the default.
        binding.styleRadioGroup.check(binding.styleRadioGroup.radioId(userData.getString("style", binding.radiod.text.toString())))

        isSetRadioGroup = false

        binding.x1.setText(userData.getString("x1", "1.0"))
        binding.x2.setText(userData.getString("x2", "2.0"))
        binding.x3.setText(userData.getString("x3", "3.0"))

        // These cells are restored into hints, not text, because changeUI fills their text from
        // the hint, or with "…" in the first style.
        binding.y1.hint = userData.getString("y1", "4.0")
        binding.y2.hint = userData.getString("y2", "5.0")
        binding.y3.hint = userData.getString("y3", "6.0")

        binding.x11.setText(userData.getString("x11", "5.0"))
        binding.x31.setText(userData.getString("x31", "10.0"))

        binding.x13.hint=userData.getString("x13","10.0")
        binding.x33.hint=userData.getString("x33","20.0")

        binding.x.setText(userData.getString("x", "x"))
        binding.y.setText(userData.getString("y", "y"))

        // Both strings are split on line breaks and paired by index. For example, "12.5\n13" with
        // two parameter lines gives two records.
        val values = userData.getString("value", null)
        val valueList = values?.split("\n")
        val canshus = userData.getString("canshu", null)
        val canshuList = canshus?.split("\n")
        if (valueList != null) {
            for (i in valueList.indices) {
                records.add(Pair(valueList[i], canshuList!![i]))
            }
        }
        // Each view is inserted at index 0, so adding oldest first leaves the newest on top.
        for (r in records) {
            addRecordView(r)
        }

        // Runs mainWork, so opening the screen also recomputes and re-saves.
        this.changeUI()
    }


    fun changeUI() {
        // Clearing focus first runs the focus-loss path, which commits any pending edit before the
        // cells are rewritten.
        activity?.window?.currentFocus?.clearFocus()
        // radiod checked selects the single-row layout. The y label is hidden there, and the
        // second-style cells show "…" and cannot take focus.
        val style1 = binding.radiod.isChecked
        val urlBlueColor = ContextCompat.getColor(requireContext(), R.color.urlBlue)
        val blueColor = ContextCompat.getColor(requireContext(), R.color.blue)
        val darkgreenColor = ContextCompat.getColor(requireContext(), R.color.darkgreen)
        val blackColor = ContextCompat.getColor(requireContext(), R.color.black)

        // In the second style, the header cell holds both labels, split by the xline diagonal with
        // x tilted.
        binding.x.rotation = if (style1) 0f else 38f

        binding.y.visibility = if (style1) View.GONE else View.VISIBLE
        binding.bq.background = if (style1) null else ContextCompat.getDrawable(requireContext(), R.drawable.xline)

        binding.x21.setTextColor(
            if (style1) {
                darkgreenColor
            } else {
                blackColor
            }
        )
        binding.y1.apply {
            // In the second style, the text comes back from the hint, which holds the last
            // accepted value.
            setText(if (style1) "…" else binding.y1.hint)
            setTextColor(if (style1) blackColor else urlBlueColor)
            isFocusable = !style1
            isFocusableInTouchMode = !style1
        }
        binding.y2.apply {
            setText(if (style1) "…" else binding.y2.hint)
            setTextColor(if (style1) blackColor else blueColor)
            isFocusable = !style1
            isFocusableInTouchMode = !style1
        }
        binding.y3.apply {
            setText(if (style1) "…" else binding.y3.hint)
            setTextColor(if (style1) blackColor else urlBlueColor)
            isFocusable = !style1
            isFocusableInTouchMode = !style1
        }
        if (style1) {
            binding.x12.text = "…"
        }
        binding.x22.setTextColor(
            if (style1) {
                blackColor
            } else
                darkgreenColor
        )
        if (style1) {
            binding.x22.text = "…"
        }
        if (style1) {
            binding.x32.text = "…"
        }
        binding.x13.apply {
            setText(if (style1) "…" else binding.x13.hint)
            setTextColor(if (style1) blackColor else urlBlueColor)
            isFocusable = !style1
            isFocusableInTouchMode = !style1
        }
        if (style1) {
            binding.x23.text = "…"
        }
        binding.x33.apply {
            setText(if (style1) "…" else binding.x33.hint)
            setTextColor(if (style1) blackColor else urlBlueColor)
            isFocusable = !style1
            isFocusableInTouchMode = !style1
        }
        // Computes from the cells just written.
        mainWork()
    }

    fun saveRecord() {
        // Scrolls to the top, because the new record view goes in at index 0.
        binding.history.smoothScrollTo(0, 0)
        // With labels "x" and "y", x2 "2.0" and y2 "5.0", this gives "x = 2.0 , y = 5.0"; the
        // first style gives "x = 2.0".
        val canshu = binding.x.text.toString() + " = " + binding.x2.text + if (binding.radiod.isChecked) {
            ""
        } else {
            " , " + binding.y.text + " = " + binding.y2.text
        }
        // The stored result is x21 in the first style and the centre cell x22 in the second.
        val mr =
                if (binding.radiod.isChecked) {
                    Pair(binding.x21.text.toString(), canshu)

                } else {
                    Pair(binding.x22.text.toString(), canshu)
                }
        addRecordView(mr)
        records.add(mr)
        // Only the latest 10 records are persisted, but the in-memory list and the history views
        // keep growing until cleared. The lists are joined by line breaks, which the single-line
        // fields cannot hold, so the " , " inside a parameter survives the reload.
        val values = records.takeLast(10).map { it.first }.joinToString("\n")
        val canshus = records.takeLast(10).map { it.second }.joinToString("\n")

        val editor = userData.edit()
        editor.putString("value", values)
        editor.putString("canshu", canshus)
        editor.apply()
    }

    private fun addRecordView(mr: Pair<String, String>) {
        val record =
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.item_neicha_record_view,
                    binding.historySheet,
                    false
                )
        record.findViewById<TextView>(R.id.value).text = mr.first
        record.findViewById<TextView>(R.id.canshu).text = mr.second
        // Index 0 puts the newest record above older ones.
        binding.historySheet.addView(record, 0)
    }

    private fun saveUserData() {
        val editor = userData.edit()
        // loadData maps this text back to an id through radioId.
        editor.putString("style", binding.styleRadioGroup.checkedRadioText())
        editor.putString("x1", binding.x1.text.toString())
        editor.putString("x2", binding.x2.text.toString())
        editor.putString("x3", binding.x3.text.toString())
        editor.putString("y1", binding.y1.hint.toString())
        editor.putString("y2", binding.y2.hint.toString())
        editor.putString("y3", binding.y3.hint.toString())
        editor.putString("x11", binding.x11.text.toString())
        editor.putString("x31", binding.x31.text.toString())
        editor.putString("x13", binding.x13.hint.toString())
        editor.putString("x33", binding.x33.hint.toString())

        editor.apply()
    }

    /*----------------------------------------------------------------------------*/
    // 创建和处理右上角menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.neicha_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.clear -> {
                // clearHistory is passed to showDialog as the callback for confirming the prompt.
                showDialog(requireContext(), "清空历史记录？", null, false, true, { clearHistory() })
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun clearHistory() {
        records.clear()
        // Removing both keys makes the next loadData find null and restore no records.
        userData.edit().remove("value").remove("canshu").apply()
        // The last child of historySheet is always kept. For example, with 4 children the loop
        // removes indices 2, 1 and 0; with 1 or fewer there is nothing to remove.
        val s = binding.historySheet.childCount
        if (s <= 1) return
        for (i in s - 2 downTo 0) {
            binding.historySheet.removeViewAt(i)
        }
    }

    //主要运算和改变显示
    private fun mainWork() {

        activity?.window?.currentFocus?.clearFocus()

        val x1 = binding.x1.text.toString().toDouble()
        val x2 = binding.x2.text.toString().toDouble()
        val x3 = binding.x3.text.toString().toDouble()

        val x11 = binding.x11.text.toString().toDouble()
        val x31 = binding.x31.text.toString().toDouble()

        // neichaValue may return null; such results are shown as "**".
        val x21DoubleOrNull = neichaValue(x2, x1, x11, x3, x31)

        if (binding.radiod.isChecked) {
            // c is one more than the longest decimal part among the inputs. For example, 5 and
            // 10.25 give max(0, 2) + 1 = 3 places.
            val c = maxOf(bitOfdot(x11), bitOfdot(x31)) + 1
            binding.x21.text = x21DoubleOrNull?.baoliuXiaoshuReturnString(c) ?: "**"
        } else {
            // 其他处理

            val y1 = binding.y1.text.toString().toDouble()
            val y2 = binding.y2.text.toString().toDouble()
            val y3 = binding.y3.text.toString().toDouble()

            val x13 = binding.x13.text.toString().toDouble()//细线内插a
            val x33 = binding.x33.text.toString().toDouble()//细线内插m

            // x23 combines x13 and x33 across the x values. x22 then combines x21 and x23 across
            // the y values, and x12 and x32 do the same for the outer columns.
            val x23 = neichaValue(x2, x1, x13, x3, x33)//中间一列数据

            // x21DoubleOrNull and x23 may be null here, and both are passed through as they are.
            val x22 = neichaValue(y2, y1, x21DoubleOrNull, y3, x23)//中间内插结果

            val x12 = neichaValue(y2, y1, x11, y3, x13) //右侧内插结果

            val x32 = neichaValue(y2, y1, x31, y3, x33) //左侧内插结果

            // All four corner inputs count toward the shared number of decimal places.
            val c = maxOf(bitOfdot(x11), bitOfdot(x31), bitOfdot(x13), bitOfdot(x33)) + 1

            binding.x21.text =
                x21DoubleOrNull?.baoliuXiaoshuReturnString(c) ?: "**"
            binding.x12.text = x12?.baoliuXiaoshuReturnString(c) ?: "**"
            binding.x22.text = x22?.baoliuXiaoshuReturnString(c) ?: "**"
            binding.x32.text = x32?.baoliuXiaoshuReturnString(c) ?: "**"
            binding.x23.text = x23?.baoliuXiaoshuReturnString(c) ?: "**"
        }
        // Saved in both styles: y/x13/x33 are stored from their hints, never the first style's "…".
        saveUserData()
    }


    //----------------------------------------------------------------------------
    private fun editTextFocusChanged(editText: EditText, hasFocus: Boolean) {
        if (hasFocus) {
            // 当任何输入框获得焦点时
            //隐藏其他数字键盘
            editText.hideKeyboard()
            //隐藏系统键盘
            hideSystemKeyboard(editText)
            //手机响应
            editText.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            activeEditText = editText
            showKeyboard(true)     //显示自定义数字键盘
            // The hint keeps the old value so it can be restored if the entry turns out empty or
            // invalid; the cell is then emptied for fresh keypad input.
            editText.setHint(editText.text)
            editText.setText("")       //清空EditText显示内容
        } else {
            // EditText失去焦点，也就是输出完成了
            //处理输出的数字使其更利于阅读
            val ed = editText.text.toString().toDoubleOrNull()

            ed?.let {
                editText.setText(it.toStringNoZero())
            } ?: editText.setText(editText.hint)
            editText.setHint(editText.text)     // the value in force, read by changeUI and saveUserData

            showKeyboard(false)

            // Every finished edit triggers a recompute and a save.
            mainWork()
        }
    }

    /**
     * Counts the characters after the dot in the toStringNoZero form. For example, "0.125" gives
     * 3, and a form without a dot gives 0.
     */
    fun bitOfdot(d: Double): Int {
        val s = d.toStringNoZero()
        if (!s.contains(".")) return 0 else {
            return s.substringAfter(".").length
        }
    }

    /*----------------------------------------------------------------------------*/
    //显示、隐藏键盘
    /**
     * 切换软键盘的显示与隐藏
     */
    fun showKeyboard(show: Boolean) {
        // The number buffer is reset and this fragment re-registered as callback each time the
        // keyboard is shown, so input goes to activeEditText.
        if (show) {
            myKeyboardView.numberString = ""
            myKeyboardView.setCallback(this)
            myKeyboardView.visibility = View.VISIBLE
        } else {
            myKeyboardView.visibility = View.GONE
            // Recorded so a show that follows within 50 ms snaps into place instead of sliding.
            keyboardDownTime = System.currentTimeMillis()
        }
        keyboardAnim(show) //动画
    }


    fun keyboardAnim(show: Boolean) {
        // 如果上次下降和当前处于显示操作间隔小于50ms，认为是快速移动，跳过动画
        if (show && System.currentTimeMillis() - keyboardDownTime < 50) {
            // Stops any running slide and sets the final margin directly.
            showAnim.cancel()
            animator.cancel()
            params.bottomMargin = keyboardHeight
            binding.saveButton.requestLayout()
            return
        }

        // The values are vertical offsets as fractions of the keypad's own height. Showing moves
        // from 1 (one height below) to 0, and hiding does the reverse.
        var f1 = if (show) 1f else 0f
        var f2 = if (show) 0f else 1f
        // 键盘进入（向上滑入）或退出（向下滑出）动画
        showAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, f1,
            Animation.RELATIVE_TO_SELF, f2
        ).apply {
            duration = 300
        }
        myKeyboardView.startAnimation(showAnim)

        // 创建值动画，从键盘高度变化到0
        if (::animator.isInitialized) animator.cancel() // one slide at a time, so onDestroyView stops the last
        // Showing maps value keyboardHeight→0 to a margin of 0→keyboardHeight, and hiding gives
        // keyboardHeight→0. For example, with a height of 600, halfway gives a margin of 300
        // either way.
        animator = ValueAnimator.ofInt(keyboardHeight, 0).apply {
            duration = 300
            addUpdateListener { animation ->
                // 获取当前动画值
                val value = animation.animatedValue as Int

                // 设置按钮的外边距，使其跟随键盘移动
                params.bottomMargin = if (show) keyboardHeight - value else value
                binding.saveButton.requestLayout() // 触发重新布局
            }
        }

        // 启动动画
        animator.start()
    }

    /*----------------------------------------------------------------------------*/
    // Fragment不再使用时清理binding
    override fun onDestroyView() {
        super.onDestroyView()
        if (::animator.isInitialized) animator.cancel() // its updates read the binding
        _binding = null
    }

    override fun updateEditText(text: String) {
        // Replaces the whole cell text with what the keypad sends.
        activeEditText?.setText(text)
    }
    override fun doneOfKeyboard() {
        // Clearing focus runs the focus-loss path (check the entry, hide the keypad, mainWork)
        // before the target is dropped.
        activeEditText?.clearFocus()
        activeEditText = null
    }
}

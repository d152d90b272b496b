/*
 * Pairs a numeric field with a pop-up list of named presets. Focusing the field hides the system
 * keyboard, asks the callback for the custom keyboard, and keeps the old text in the hint. Losing
 * focus either restores the hint or accepts the entry and requests calculation. Picking a preset
 * looks up its number in valueMap, fills the field and requests calculation. Options come from the
 * comma-separated itemArray attribute, or else from the itemArray property.
 */
package com.bj.steelstructure

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.min

class InputSelectView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), SelectPopupView.Callback,
    MyKeyboardView.Callback {
    interface Callback {
        fun showKeyboard(show: Boolean, view: MyKeyboardView.Callback)
        fun toCalculation()
    }

    /**
     * The default text also marks that no preset is chosen; it is restored whenever a typed value
     * is accepted.
     */
    var selectedText = "选 取"
        set(value) {
            selectTextView.text = value
            field = value
        }
    val selectTextView: TextView
    private var callback: Callback? = null
    val dataEditText: EditText
    val ta: TypedArray
    /**
     * Each inner list is one group of options. This is read only when the itemArray attribute was
     * absent.
     */
    var itemArray: List<List<SelectItem>>? = null
    var stringArray: List<String>? = null

    // 定义配置项
    var popWidth = 250
    private var isLimit = false
    private var maxNumber = 1000000f
    private var minNumber = 0f
    private var noZero = false
    lateinit var popupWindow: PopupWindow
    /**
     * This must be set before any preset is picked. itemSelected uses !!, so a label missing from
     * the map throws.
     */
    lateinit var valueMap: Map<String, String>
    val nameTextView: TextView

    var widgetID = 0 // 接收此控件的ID，事务处理时可以使用多个控件在同一个callback中工作
    /**
     * The getter throws NumberFormatException when the field is empty or not numeric.
     */
    var data: Double
        get() = dataEditText.text.toString().toDouble()
        set(value) {
            dataEditText.setText(value.toStringNoZero())
        }

    init {
        // 获取配置属性
        ta = context.obtainStyledAttributes(attributeSet, R.styleable.InputSelectView)
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.input_select_view, this
        )
        val itemArrayString = ta.getString(R.styleable.InputSelectView_itemArray)
        // The attribute text becomes one group, e.g. "A,B" gives the options A and B.
        stringArray = itemArrayString?.split(",")
        popWidth = ta.getInteger(R.styleable.InputSelectView_popWidth, 250)
        isLimit = ta.getBoolean(R.styleable.InputSelectView_inputLimit, false)
        maxNumber = ta.getFloat(R.styleable.InputSelectView_maxValue, 1000000f)
        minNumber = ta.getFloat(R.styleable.InputSelectView_minValue, 0f)
        noZero = ta.getBoolean(R.styleable.InputSelectView_noZero, false)
        val name = ta.getString(R.styleable.InputSelectView_xName)
        nameTextView = findViewById(R.id.xname)
        nameTextView.text = name
        selectTextView = findViewById(R.id.text)
        selectTextView.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            (context as Activity).window?.currentFocus?.clearFocus()
            showSelectPopupView()
        }
        dataEditText = findViewById<EditText>(R.id.dataText)
        dataEditText.setOnFocusChangeListener { editText, hasFocus ->
            editTextFocusChanged(editText as EditText, hasFocus)
        }
        val divider = findViewById<View>(R.id.divider)
        // With groupDivider set, the divider spans the full width and is groupDivider dp tall.
        if (ta.getBoolean(R.styleable.InputSelectView_groupDivider, false)) {
            val layoutParams = divider.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            layoutParams.height = dip2px(context, groupDivider)
            divider.layoutParams = layoutParams
        }
        // All attributes are read before this point; ta must not be used after recycling.
        ta.recycle()
    }

    fun editTextFocusChanged(editText: EditText, hasFocus: Boolean) {
        if (hasFocus) {
            hideSystemKeyboard(editText)
            editText.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            callback?.showKeyboard(true, this)
            // The hint keeps the previous value so a rejected or empty entry can be reverted.
            editText.hint = editText.text
            editText.setText("")
        } else {
            val number = editText.text.toString().toDoubleOrNull()
            //如果是选项控件重新按焦点，则不用取消选项
            if (number == null || (isLimit && number > maxNumber) || (isLimit && number < minNumber) || (number == 0.0 && noZero)) {
                data = editText.hint.toString().toDouble()
            } else {
                data = editText.text.toString().toDouble()
                // A typed value replaces any preset, so the label resets.
                selectedText = "选 取"
                callback?.toCalculation()
            }
            // The custom keyboard is hidden whether the entry was accepted or reverted.
            callback?.showKeyboard(false, this)
        }
    }

    private fun showSelectPopupView() {
        val selectItemArray: List<List<SelectItem>>
        // The attribute list takes precedence. Otherwise itemArray must be set, or the !! throws.
        if (stringArray != null) {
            selectItemArray = mutableListOf(stringArray!!.map { SelectItem(it) })
        } else {
            selectItemArray = itemArray!!
        }
        val selectPopupView = SelectPopupView(context, selectItemArray, selectedText)
        selectPopupView.setCallback(this)
        // Measuring unconstrained gives the list's natural height, which is then capped at 350 dp.
        selectPopupView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = min(selectPopupView.measuredHeight, dip2px(context, 350))
        popupWindow = PopupWindow(
            selectPopupView, dip2px(context, popWidth), height, true
        )
        popupWindow.elevation = 16f
        val yoff = popupWindowYoff(dataEditText, height)
        popupWindow.showAsDropDown(dataEditText, 0, yoff, Gravity.START)
    }

    fun setCallback(callback: Callback, ID: Int = 0) {
        this.widgetID = ID
        this.callback = callback
    }

    /**
     * popupWindow is always assigned here, because this runs only from the popup that
     * showSelectPopupView opened.
     */
    override fun itemSelected(selectItem: SelectItem) {
        selectedText = selectItem.text
        data = valueMap[selectItem.text]!!.toDouble()
        popupWindow.dismiss()
        callback?.toCalculation()
    }

    /**
     * Key presses write text into the field verbatim; validation waits until focus leaves.
     */
    override fun updateEditText(text: String) {
        dataEditText.setText(text)
    }

    /**
     * Clearing focus runs the focus-loss branch, which validates the entry and hides the keyboard.
     */
    override fun doneOfKeyboard() {
        dataEditText.clearFocus()
    }
}

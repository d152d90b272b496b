/*
 * A numeric input row that edits a value through a custom keyboard, validates it when focus
 * leaves, and steps it up or down through a fixed list of values. Styled attributes set the
 * limits, the zero rule, the divider, the tip, the name and the step list. Gaining focus hides the
 * system keyboard and asks the Callback to show the custom one, which then sends text back through
 * updateEditText. doneOfKeyboard clears focus, which runs the validation. The add and cut buttons
 * step through dataArray, which must be in ascending order. The data setter keeps the button
 * states in step with the value.
 */
package com.bj.steelstructure

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class StepperView @JvmOverloads constructor(
	context: Context, private val attributeSet: AttributeSet, private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), MyKeyboardView.Callback {

	/**
	 * Read only during init and recycled at its end, so it must not be used after construction.
	 */
	private val ta = context.obtainStyledAttributes(attributeSet, R.styleable.StepperView)
	private var isLimit = false
	/**
	 * The 1e6 default and minNumber are only enforced when isLimit is true.
	 */
	private var maxNumber = 0f
	private var minNumber = 0f
	private var noZero = false
	val nameTextView: TextView
	lateinit var editText: EditText
	/**
	 * Comes from the dataArray attribute: a missing attribute throws through !!, and a non-numeric
	 * entry throws NumberFormatException.
	 */
	lateinit var dataArray: DoubleArray
	private lateinit var addButton: ImageButton
	private lateinit var cutButton: ImageButton
	private var callback: Callback? = null

	init {
		val layoutInflater =
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		layoutInflater.inflate(R.layout.stepper_view, this)

		isLimit = ta.getBoolean(R.styleable.StepperView_inputLimit, false)
		maxNumber = ta.getFloat(R.styleable.StepperView_maxValue, 1e6f)
		minNumber = ta.getFloat(R.styleable.StepperView_minValue, 0f)
		noZero = ta.getBoolean(R.styleable.StepperView_noZero, false)

		val divider = findViewById<View>(R.id.divider)
		if (ta.getBoolean(R.styleable.StepperView_groupDivider, false)) {
			val divider_layout = divider.layoutParams as MarginLayoutParams
			divider_layout.marginStart = 0
			// A group divider runs the full width, with start margin 0, and takes the height
			// dip2px returns for groupDivider.
			divider_layout.height = dip2px(context, groupDivider)
			divider.layoutParams = divider_layout
		}

		val tipDisplay = ta.getBoolean(R.styleable.StepperView_tipDisplay, false)
		val xTip = ta.getString(R.styleable.StepperView_xTip)
		val tipText = findViewById<TextView>(R.id.tipText)
		tipText.visibility = if (tipDisplay) VISIBLE else GONE
		tipText.text = xTip

		nameTextView = findViewById(R.id.nameText)
		nameTextView.text = ta.getString(R.styleable.StepperView_xName)

		editText = findViewById(R.id.dataText)
		editText.setOnFocusChangeListener { view, hasFocus ->
			editTextFocusChanged(view as EditText, hasFocus)
		}

		// Step values, given as a comma-separated list in the layout attribute
		dataArray = ta.getString(R.styleable.StepperView_dataArray)!!.split(",")
			.map { it.toDouble() }
			.toDoubleArray()

		addButton = findViewById(R.id.addButton)
		addButton.setOnClickListener {
			it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
			addButtonTap()
		}

		cutButton = findViewById(R.id.cutButton)
		cutButton.setOnClickListener {
			it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
			cutButtonTap()
		}

		ta.recycle()
	}

	/**
	 * The getter parses the field and throws on text that is not a number, such as the empty field
	 * left while editing. The setter rewrites the text and then refreshes the buttons.
	 */
	var data: Double
		get() = editText.text.toString().toDouble()
		set(value) {
			editText.setText(value.toStringNoZero())
			updateButtons()
		}

	fun setCallback(callback: Callback) {
		this.callback = callback
	}

	/**
	 * On focus, the old value moves into the hint and the field is emptied. On blur, input that
	 * does not parse, that is out of range under isLimit, or that is zero under noZero is dropped.
	 * Example: with a max of 100, typing 150 restores the hinted value. Only accepted input
	 * triggers toCalculation.
	 */
	fun editTextFocusChanged(editText: EditText, hasFocus: Boolean) {
		if (hasFocus) {
			hideSystemKeyboard(editText)
			editText.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
			callback?.showKeyboard(true, this)
			// Keep the previous value in the hint so it can be restored on invalid input
			editText.hint = editText.text
			editText.setText("")
		} else {
			val inputData = editText.text.toString().toDoubleOrNull()
			if (inputData == null
				|| (isLimit && (inputData > maxNumber || inputData < minNumber))
				|| (inputData == 0.0 && noZero)
			) {
				// Restoring through the setter also refreshes the buttons.
				data = editText.hint.toString().toDouble()
			} else {
				data = editText.text.toString().toDouble()
				callback?.toCalculation()
			}
			// The keyboard is hidden only after the value has been committed or restored.
			callback?.showKeyboard(false, this)
		}
	}

	/**
	 * Clearing focus first commits any edit in progress before data is read. It then picks the
	 * first step above the value: with steps 10,20,30, a value of 15 becomes 20. At 30 nothing
	 * changes, but toCalculation still fires.
	 */
	fun addButtonTap() {
		(context as Activity).window?.currentFocus?.clearFocus()
		for (step in dataArray) {
			if (step > data) {
				data = step
				break
			}
		}
		callback?.toCalculation()
	}

	/**
	 * Walks the steps backwards to find the largest one below the value: with steps 10,20,30, a
	 * value of 15 becomes 10.
	 */
	fun cutButtonTap() {
		(context as Activity).window?.currentFocus?.clearFocus()
		for (i in dataArray.size - 1 downTo 0) {
			if (dataArray[i] < data) {
				data = dataArray[i]
				break
			}
		}
		callback?.toCalculation()
	}

	/**
	 * Both buttons are re-enabled and then at most one is disabled. Because of the else-if, a
	 * value at or above the last step only greys add, even when the array has a single element.
	 */
	fun updateButtons() {
		addButton.isEnabled = true
		addButton.setImageResource(R.drawable.add_24)
		cutButton.isEnabled = true
		cutButton.setImageResource(R.drawable.cut_24)

		if (data >= dataArray.last()) {
			addButton.isEnabled = false
			addButton.setImageResource(R.drawable.add_grey_24)
		} else if (data <= dataArray.first()) {
			cutButton.isEnabled = false
			cutButton.setImageResource(R.drawable.cut_light_24)
		}
	}

	/**
	 * The buttons refresh only for parsable text, so partial input such as "-" does not make the
	 * data getter throw.
	 */
	override fun updateEditText(text: String) {
		editText.setText(text)
		if (text.toDoubleOrNull() != null) {
			updateButtons()
		}
	}

	/**
	 * Clearing focus runs the blur validation in editTextFocusChanged.
	 */
	override fun doneOfKeyboard() {
		editText.clearFocus()
	}

	interface Callback {
		/**
		 * The owner is this view, so the keyboard knows where to send its input.
		 */
		fun showKeyboard(show: Boolean, owner: MyKeyboardView.Callback)
		fun toCalculation()
	}
}

/*
 * A labelled switch row with an optional tip and a group divider, all configured from styled
 * attributes. A user tap clears focus from whichever view holds it and then reports widgetID
 * through the Callback, so one receiver can tell several switches apart. Code can read or set the
 * state through isOn without triggering that report.
 */
package com.bj.steelstructure

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.materialswitch.MaterialSwitch

class SwitchView @JvmOverloads constructor(
	context: Context,
	private val attributeSet: AttributeSet,
	private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

	private val ta = context.obtainStyledAttributes(attributeSet, R.styleable.SwitchView)
	lateinit var `switch`: MaterialSwitch
	/**
	 * Stays -1 until setCallback is called, which defaults it to 0.
	 */
	var widgetID = -1
	val nameTextView: TextView
	private var callback: Callback? = null

	init {
		val layoutInflater =
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		layoutInflater.inflate(R.layout.switch_view, this)

		`switch` = findViewById(R.id.switchx)
		// The initial state comes from the isOn attribute.
		val switchIsOn = ta.getBoolean(R.styleable.SwitchView_isOn, false)
		`switch`.isChecked = switchIsOn
		// The isPressed check ignores programmatic changes such as setting isOn, so changeUI fires only
		// on taps.
		`switch`.setOnCheckedChangeListener { compoundButton, isChecked ->
			// Only react to changes made by the user
			if (!compoundButton.isPressed) return@setOnCheckedChangeListener
			(context as Activity).window?.currentFocus?.clearFocus()
			// The context must be an Activity. Focus is cleared before the UI change, so any field
			// being edited loses focus first.
			callback?.changeUI(widgetID)
		}

		nameTextView = findViewById(R.id.switch_name)
		nameTextView.text = ta.getString(R.styleable.SwitchView_xName)

		val tipText = findViewById<TextView>(R.id.tipText)
		tipText.text = ta.getString(R.styleable.SwitchView_xTip)
		if (ta.getBoolean(R.styleable.SwitchView_tipDisplay, false)) {
			tipText.visibility = VISIBLE
		} else {
			tipText.visibility = GONE
		}

		val divider = findViewById<View>(R.id.divider)
		if (ta.getBoolean(R.styleable.SwitchView_groupDivider, false)) {
			val divider_layout = divider.layoutParams as MarginLayoutParams
			divider_layout.marginStart = 0
			divider_layout.height = dip2px(context, groupDivider)
			divider.layoutParams = divider_layout
		}

		ta.recycle()
	}

	/**
	 * Setting isOn changes the switch without calling changeUI, because the listener checks
	 * isPressed.
	 */
	var isOn: Boolean
		get() = `switch`.isChecked
		set(value) {
			`switch`.isChecked = value
		}

	/**
	 * Pass a distinct widgetID for each switch that shares the same callback.
	 */
	fun setCallback(callback: Callback, widgetID: Int = 0) {
		this.callback = callback
		this.widgetID = widgetID
	}

	interface Callback {
		fun changeUI(widgetID: Int)
	}
}

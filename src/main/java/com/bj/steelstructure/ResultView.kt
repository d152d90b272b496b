/*
 * A compound result row inflated from result_view that shows a name, a unit, an answer, a formula
 * and a colored light. The init block reads XML attributes to set the name and unit text and to
 * show or hide the light, name and unit. After that, answer, formula and light are changed by
 * assigning the matching property, whose setter updates its view.
 */
package com.bj.steelstructure

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class ResultView @JvmOverloads constructor(
    private val context: Context, private val attributeSet: AttributeSet, private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val ta: TypedArray
    lateinit var lighter: LightView
    lateinit var nameTextView: TextView
    lateinit var unitTextView: TextView
    lateinit var answerTextView: TextView
    lateinit var formulaTextView: TextView

    /**
     * Initial values are stored without calling the setter, so the views show their layout
     * defaults until the first assignment. Each setter writes the view before the field.
     */
    var answer:String = "***"
    set(value) {
        answerTextView.text = value
        field = value
    }
    var formula:SpannableStringBuilder = SpannableStringBuilder("")
        set(value) {
            formulaTextView.text = value
            field = value
        }
    var light:LightColor = LightColor.GREEN
        set(value) {
            lighter.color = value
            field = value
        }
    init {
        // The TypedArray is read only within init and recycled at its end, so it must not be read
        // after that.
        ta = context.obtainStyledAttributes(attributeSet,R.styleable.ResultView)
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.result_view, this)

        lighter = findViewById<LightView>(R.id.lightView)
        // The show flags default to true, so leaving an attribute out keeps that part visible.
        val lighterShow = ta.getBoolean(R.styleable.ResultView_lightShow,true)
        lighter.visibility = if (lighterShow) VISIBLE else GONE

        nameTextView = findViewById<TextView>(R.id.name_textView)
        // getString returns null when xName is absent, which leaves the name text empty.
        val nameText = ta.getString(R.styleable.ResultView_xName)
        nameTextView.text = nameText
        val nameShow = ta.getBoolean(R.styleable.ResultView_nameShow, true)
        nameTextView.visibility = if (nameShow) VISIBLE else GONE


        unitTextView = findViewById<TextView>(R.id.unit_textView)
        val unitText = ta.getString(R.styleable.ResultView_unit)
        unitTextView.text = unitText
        val unitShow = ta.getBoolean(R.styleable.ResultView_unitShow,true)
        unitTextView.visibility = if(unitShow) VISIBLE else GONE

        answerTextView = findViewById<TextView>(R.id.answer_textview)

        formulaTextView = findViewById<TextView>(R.id.formula_textview)


        ta.recycle()
    }
}

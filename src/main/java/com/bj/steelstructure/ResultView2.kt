/*
 * Inflates result_view2 into itself and sets up the light, name, answer, unit and tip from XML
 * attributes, with each part shown unless its attribute says otherwise; setAnswer, setLight and
 * setTip only replace contents.
 */
package com.bj.steelstructure

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ResultView with a tip line in place of the formula: the light, the name, the answer with its
 * unit, and a tip below.
 */
class ResultView2 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    val lighter: LightView
    val answerTextView: TextView
    val tipTextView: TextView

    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.ResultView2)
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.result_view2, this)
        // These lookups rely on the layout having just been inflated into this view.
        lighter = findViewById(R.id.lightView)
        lighter.visibility = if (ta.getBoolean(R.styleable.ResultView2_lightShow, true)) VISIBLE else GONE
        findViewById<TextView>(R.id.name_textView).apply {
            text = ta.getString(R.styleable.ResultView2_xName)
            visibility = if (ta.getBoolean(R.styleable.ResultView2_nameShow, true)) VISIBLE else GONE
        }
        findViewById<TextView>(R.id.unit_textView).apply {
            text = ta.getString(R.styleable.ResultView2_unit)
            visibility = if (ta.getBoolean(R.styleable.ResultView2_unitShow, true)) VISIBLE else GONE
        }
        answerTextView = findViewById(R.id.answer_textview)
        tipTextView = findViewById(R.id.tipTextView)
        tipTextView.visibility = if (ta.getBoolean(R.styleable.ResultView2_tipDisplay, true)) VISIBLE else GONE
        // Recycled after the last attribute read; ta must not be read after this.
        ta.recycle()
    }

    fun setAnswer(answer: String) {
        answerTextView.text = answer
    }

    fun setLight(light: LightColor) {
        lighter.color = light
    }

    fun setTip(tip: SpannableStringBuilder) {
        tipTextView.text = tip
    }
}

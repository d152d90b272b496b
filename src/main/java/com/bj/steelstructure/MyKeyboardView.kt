/*
 * A numeric keypad view that builds a signed decimal number as a string from key taps and reports
 * each change to a Callback. The init block inflates the keypad layout and routes each listed
 * key's click to keyTapped, passing the key's text, or "del" for a key that is not a TextView.
 * keyTapped edits numberString, then passes the result to updateEditText; the key labelled 确定
 * instead clears the string and calls doneOfKeyboard. Until setCallback is called, edits still
 * happen but nothing is reported.
 */
package com.bj.steelstructure

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import kotlin.math.abs

class MyKeyboardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0) :
        LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * These attributes are read by the property initializers below and recycled at the end of
     * init, which runs after them in declaration order.
     */
    private val ta = context.obtainStyledAttributes(attributeSet,
            R.styleable.MyKeyboardView)
    /**
     * Defaults to true when the attribute is absent; then digits are appended only while the
     * current absolute value is below limit, so "99999" accepts one more digit but "100000"
     * accepts none.
     */
    private val isLimit: Boolean = ta.getBoolean(R.styleable.MyKeyboardView_isLimit, true)
    private val limit = 100000.0
    private var callback: Callback? = null
    var numberString = ""
    val key00Sign: TextView

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun keyTapped(text: String) {
        if (text == "确定") {
            numberString = ""
            callback?.doneOfKeyboard()
        } else {
            when (text) {
                "del" -> {
                    if (numberString.isNotEmpty()) {
                        // Deleting can also leave a lone "-" or an empty string, both of which the
                        // other branches treat as a fresh start.
                        numberString = numberString.substring(0, numberString.count() - 1)
                    }
                }
                "-/+" -> {
                    // Toggling on an empty string yields a lone "-", which a later digit turns
                    // into "-5" and a dot into "-0.".
                    numberString = if (numberString.isNotEmpty()) {
                        if (numberString.startsWith("-")) numberString.substring(1)
                        else "-$numberString"
                    } else "-"
                }
                "00" -> {
                    when {
                        numberString.isEmpty() -> numberString = "0"
                        // A single "-" becomes "-0", not "-00"; a lone "0" stays "0", and so
                        // does "-0" below, so no leading zeros build up.
                        numberString.count() == 1 -> when {
                            numberString == "0" -> numberString = "0"
                            numberString == "-" -> numberString = "-0"
                            else -> numberString += "00"
                        }
                        numberString == "-0" -> numberString = "-0"
                        else -> for (i in 0 until 2) {
                            // The limit is checked before each zero: "99999" becomes "999990",
                            // then the second check fails, a toast shows and the loop stops.
                            if (!isLimit || abs(numberString.toDouble()) < limit) {
                                numberString += "0"
                            } else {
                                Toast.makeText(context, "限制输入过大数值！", Toast.LENGTH_SHORT).show()
                                break
                            }
                        }
                    }
                }
                "." -> {
                    when {
                        numberString.isEmpty() -> numberString = "0."
                        numberString == "-" -> numberString = "-0."
                        else -> {
                            // At most one decimal point is kept; further taps on "." are ignored.
                            if (!numberString.contains(".")) {
                                numberString = numberString + '.'
                            }
                        }
                    }
                }
                else -> when {
                    numberString.isEmpty() -> numberString = text
                    numberString.count() == 1 -> when {
                        // A lone "0" is replaced rather than extended, so "0" then "5" gives "5";
                        // likewise "-0" becomes "-5" below.
                        numberString == "0" -> numberString = text
                        else -> numberString += text
                    }
                    numberString == "-0" -> numberString = "-$text"
                    else -> {
                        // Unlike the "00" branch, a refused digit changes nothing, but the
                        // unchanged string is still reported below.
                        if (!isLimit || abs(numberString.toDouble()) < limit) {
                            numberString += text
                        } else {
                            Toast.makeText(context, "限制输入过大数值！", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            callback?.updateEditText(numberString)
        }
    }

    init {
        inflate(context, R.layout.mykeyboard, this)
        key00Sign = findViewById(R.id.number_00)
        val keyBtns = listOf(findViewById<View>(R.id.number_0), findViewById(R.id.number_1),
                findViewById(R.id.number_2), findViewById(R.id.number_3),
                findViewById(R.id.number_4), findViewById(R.id.number_5),
                findViewById(R.id.number_6), findViewById(R.id.number_7),
                findViewById(R.id.number_8), findViewById(R.id.number_9), key00Sign,
                findViewById(R.id.dot), findViewById(R.id.ok), findViewById(R.id.del))
        for (it in keyBtns) {
            it.setOnClickListener {view ->
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // Any key that is not a TextView acts as delete, whatever its id.
                when (view) {
                    is TextView -> keyTapped(view.text.toString())
                    else -> keyTapped("del")
                }
            }
        }
        // The typed array must not be used after this point.
        ta.recycle()
    }

    interface Callback {
        fun updateEditText(text: String)

        fun doneOfKeyboard()
    }
}

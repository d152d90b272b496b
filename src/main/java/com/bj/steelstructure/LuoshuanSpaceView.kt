/*
 * A labelled row view that inflates space_view and fills its name, symbol and tip texts plus
 * divider visibility from XML attributes once, in init. Afterwards only the space property
 * changes, and it writes straight into spaceTextView.
 */
package com.bj.steelstructure

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class LuoshuanSpaceView @JvmOverloads constructor(
    private val context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Assigned in init right after inflation.
     */
    lateinit var spaceTextView: TextView

    /**
     * The "" initializer does not run the setter, so the text view keeps its layout text until
     * space is first assigned.
     */
    var space: String = ""
        set(value) {
            spaceTextView.text = value
            field = value
        }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.space_view, this)

        spaceTextView = findViewById(R.id.spaceTextView)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LuoshuanSpaceView)
        findViewById<TextView>(R.id.nameTextView).text = typedArray.getString(R.styleable.LuoshuanSpaceView_xName)
        findViewById<TextView>(R.id.fuhaoTextView).text = typedArray.getString(R.styleable.LuoshuanSpaceView_fuhao)
        findViewById<TextView>(R.id.tipTextView).text = typedArray.getString(R.styleable.LuoshuanSpaceView_xTip)

        // The divider stays visible when dividerShow is missing from the XML.
        findViewById<View>(R.id.divider).visibility = if (
            typedArray.getBoolean(R.styleable.LuoshuanSpaceView_dividerShow,
        true)) View.VISIBLE else View.GONE

        // All attribute reads must come before this recycle.
        typedArray.recycle()
    }

}

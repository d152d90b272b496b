/*
 * Draws a three-lamp traffic light as a compound LinearLayout that inflates light_view. Setting
 * color rebuilds a two-layer TransitionDrawable background for each of the red, yellow and green
 * child views. It then resets all three to their first layer and fades only the chosen lamp to its
 * second layer over 500 ms.
 */
package com.bj.steelstructure

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

class LightView @JvmOverloads constructor(
    private val context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The initial GREEN is stored directly without running the setter, so no lamp backgrounds are
     * built until color is first assigned.
     */
    var color: LightColor = LightColor.GREEN
        set(v) {
            // The views are refreshed before the field is stored, so an exception from
            // setLightColor leaves the old value in place.
            setLightColor(v)
            field = v
        }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.light_view, this)
    }

    private fun setLightColor(v: LightColor) {
        val redDrawable = TransitionDrawable(
            arrayOf(
                ContextCompat.getDrawable(context, R.drawable.red_dark),
                ContextCompat.getDrawable(context, R.drawable.red_light)
            )
        )
        // The yellow lamp uses color resources as its two layers, while red and green use drawable
        // resources.
        val yellowDrawable = TransitionDrawable(
            arrayOf(
                ContextCompat.getDrawable(context, R.color.darkYellow),
                ContextCompat.getDrawable(context, R.color.lightYellow)
            )
        )
        val greenDrawable = TransitionDrawable(
            arrayOf(
                ContextCompat.getDrawable(context, R.drawable.green_dark),
                ContextCompat.getDrawable(context, R.drawable.green_light)
            )
        )

        // These lookups only succeed once init has inflated light_view into this layout.
        val redImageView = findViewById<View>(R.id.red_view)
        val yellowImageView = findViewById<View>(R.id.yellow_view)
        val greenImageView = findViewById<View>(R.id.green_view)

        redImageView.background = redDrawable
        yellowImageView.background = yellowDrawable
        greenImageView.background = greenDrawable

        // Each reset puts a lamp on its first layer, so every lamp except the one started below
        // ends up showing its first layer.
        redDrawable.resetTransition()
        yellowDrawable.resetTransition()
        greenDrawable.resetTransition()

        // The when covers every LightColor constant, so a new constant needs its own branch here.
        when (v) {
            LightColor.RED -> {
                redDrawable.startTransition(500)
            }
            LightColor.YELLOW -> {
                yellowDrawable.startTransition(500)
            }
            LightColor.GREEN -> {
                greenDrawable.startTransition(500)
            }
        }
    }




}

/*
 * A collapsible image panel: its switch shows the image on a white background, or hides it behind
 * a spacer on a clear background. imageId records which drawable to show and reapplies it each
 * time the panel opens.
 */
package com.bj.steelstructure

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space

import androidx.core.content.ContextCompat

import com.google.android.material.materialswitch.MaterialSwitch

class TuliView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0) :
	LinearLayout(context, attributeSet, defStyleAttr) {

	val imageView: ImageView

	init {
		val layoutInflater =
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		layoutInflater.inflate(R.layout.tuli_view, this)

		imageView = findViewById(R.id.tuliImageView)
		val space = findViewById<Space>(R.id.space)

		val theSwitch = findViewById<MaterialSwitch>(R.id.switchx)
		theSwitch.setOnCheckedChangeListener { _, isChecked ->
			background = ContextCompat.getDrawable(
				context, if (isChecked) R.color.white else R.color.clearColor
			)
			// The image and the spacer always take opposite visibility.
			imageView.visibility = if (theSwitch.isChecked) VISIBLE else GONE
			space.visibility = if (theSwitch.isChecked) GONE else VISIBLE

			if (isChecked) imageId?.let { imageView.setImageResource(it) }
		}
	}

	/**
	 * Assigning null throws through !!. A non-null value is shown at once, even while the panel is
	 * closed.
	 */
	var imageId: Int? = null
		set(value) {
			imageView.setImageResource(value!!)
			field = value
		}
}

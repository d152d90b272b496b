package com.bj.steelstructure

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import androidx.core.content.ContextCompat

/**
 * A link span that opens its url like URLSpan but is drawn in the link colour without an underline.
 */
class URLSpanNoUnderline(url: String, private val context: Context) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // super sets the link colour and the underline first, so both overrides must come after
        // it.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.urlBlue)
        ds.isUnderlineText = false
    }
}

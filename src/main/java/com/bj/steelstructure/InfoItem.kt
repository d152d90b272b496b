/*
 * Holds one result row: a styled label, its value text and a styled unit.
 */
package com.bj.steelstructure

import android.text.SpannableString

data class InfoItem(
    val name: SpannableString, val value: String, val unit: SpannableString
)

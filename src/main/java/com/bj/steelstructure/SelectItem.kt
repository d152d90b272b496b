/*
 * One popup row: a label, an optional image resource id and optional hint text.
 */
package com.bj.steelstructure

data class SelectItem(val text: String, val imageId: Int? = null, val tipText: String? = null)

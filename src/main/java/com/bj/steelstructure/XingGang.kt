/*
 * Lists the steel section types. Each entry has a display label, a drawable, a mutable lastSteelId
 * array, and a pair of a name list and its parallel size arrays taken from SteelSelectView.
 * Because enum entries are single shared instances, changes to lastSteelId or nameSize are seen by
 * every user of that entry.
 */
package com.bj.steelstructure

enum class XingGang(
	val textName: String,
	val imageId: Int,
	var lastSteelId: IntArray,
	var nameSize: Pair<Array<String>, Array<DoubleArray>>,
) {
	rezhaHW("热轧宽翼缘 H 型钢(HW)", R.drawable.rezha_hw, intArrayOf(10), SteelSelectView.HWName to SteelSelectView.HWSize),
	rezhaHM("热轧中翼缘 H 型钢(HM)", R.drawable.rezha_hm, intArrayOf(5), SteelSelectView.HMName to SteelSelectView.HMSize),
	rezhaHN("热轧窄翼缘 H 型钢(HN)", R.drawable.rezha_hn, intArrayOf(14), SteelSelectView.HNName to SteelSelectView.HNSize),
	rezhaHT("热轧薄壁 H 型钢(HT)", R.drawable.rezha_ht, intArrayOf(17), SteelSelectView.HTName to SteelSelectView.HTSize),
	/**
	 * The only entry with a four-element lastSteelId. Its name list holds a single empty string,
	 * with one size array of 0.0.
	 */
	hanjieH("焊接 H 型钢", R.drawable.hanjie_h, intArrayOf(400, 200, 6, 8), arrayOf("") to arrayOf(doubleArrayOf(0.0))),
	hanjieHz("焊接 H 型钢(自定义)", R.drawable.hanjie_hz, intArrayOf(0), SteelSelectView.hzName to SteelSelectView.hzSize),
	rezhaG("热轧工字钢", R.drawable.rezha_g, intArrayOf(2), SteelSelectView.rezhaGName to SteelSelectView.rezhaGSize),
	rezhaC("热轧槽钢", R.drawable.rezha_c, intArrayOf(13), SteelSelectView.rezhaCName to SteelSelectView.rezhaCSize),
	rezhaDJ("热轧等边角钢", R.drawable.rezha_dj, intArrayOf(12, 1), SteelSelectView.rezhaDJName to SteelSelectView.rezhaDJSize),
	/**
	 * Shares its drawable with rezhaDJ.
	 */
	rezhaBDJ("热轧不等边角钢", R.drawable.rezha_dj, intArrayOf(9, 1), SteelSelectView.rezhaBDJName to SteelSelectView.rezhaBDJSize),
}

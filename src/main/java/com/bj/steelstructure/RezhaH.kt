/*
 * Extends HanjieH with a fillet radius r taken from the last input value, and recomputes the clear
 * height, the area and both second moments to include four fillets. Each fillet's own-axis term
 * comes from a lookup keyed on exact r values, which ix and iy share, plus a parallel-axis term
 * that uses gamma.
 */
package com.bj.steelstructure

import kotlin.math.pow

open class RezhaH(name: String, data: DoubleArray): HanjieH(name, data.slice(0 .. 3).toDoubleArray()) {

    val r = data.last()

    /**
     * Example: h = 200, t2 = 10 and r = 8 give 200 − 36 = 164.
     */
    override val h0: Double
        get() = h - 2 * (t2 + r)

    override val a: Double
        get() = (t1 * (h - 2 * t2) + 2 * b * t2 + 0.858 * r.pow(2)) / 100


    /**
     * 左边两个矩形做合并计算
     * */
    override val ix: Double
        get() {
            val gamma = 0.2233679
            val ix_left = b * t2.pow(3) / 12 + b * t2 * (h / 2 - t2 / 2).pow(2)
            val ix_middle = t1 * (h - 2 * t2).pow(3) / 12
            val ix_right_temp = 0.2146 * r.pow(2) * (h / 2 - t2 - gamma * r).pow(2)
            // Exact Double match: any r other than 8, 13, 18 or 22 adds 0 here, which leaves only
            // ix_right_temp for the fillets.
            val ix_right = if (r == 8.0) {
                30.9048
            } else if (r == 13.0){
                215.496048
            } else if (r == 22.0) {
                1767.48861
            } else if (r == 18.0) {
                792.05606
            } else {
                0.0
            }
            return (ix_left * 2 + ix_middle + 4 * (ix_right + ix_right_temp)) / 10000
        }

    /**
     * 下部两个矩形做合并计算
     * */
    override val iy: Double
        get() {
            val gamma = 0.2233679
            val iy_top = 2 * t2 * (b).pow(3) / 12
            val iy_middle = (h - 2 * t2) * (t1).pow(3) / 12
            val iy_bottom_temp = 0.2146 * r.pow(2) * (t1 / 2 + gamma * r).pow(2)
            // Same table and the same exact-match rule as ix_right.
            val iy_bottom = if (r == 8.0) {
                30.9048
            } else if (r == 13.0){
                215.496048
            } else if (r == 22.0) {
                1767.48861
            } else if (r == 18.0) {
                792.05606
            } else {
                0.0
            }
            return (iy_top + iy_middle + 4 * (iy_bottom + iy_bottom_temp)) / 10000
        }
}

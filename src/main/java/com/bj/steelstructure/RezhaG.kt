/*
 * Computes the area and the second moments about both axes for a profile built from an outer h × b
 * rectangle minus an (h − 2t) × (b − d) void. Four corner patches sized by r1 are subtracted, and
 * four sized by the inherited r are added. Each patch is a curved piece scaled by Ca, CIx or CIy,
 * plus a dx × w/6 rectangle and a w × w/6 triangle, where dx = radius·(1 − cos Alpha) and w = (b −
 * d)/4 − dx. All three values are recomputed on every read.
 */
package com.bj.steelstructure

import kotlin.math.cos
import kotlin.math.pow

/**
 * Needs at least five values, or slice throws; the parent keeps data[4] as r, so with exactly five
 * values r and r1 are equal.
 */
class RezhaG(name: String, data: DoubleArray): RezhaH(name, data.slice(0 .. 4).toDoubleArray()) {

    val d = data[2]
    val t = data[3]
    val r1 = data.last()

    //参数分别为r/R1, alpha, cx, cy, Ix, Iy
    val Ca = 0.2024888888889
    val Alpha = 1.4056476493458103
    val Cx = 0.21005
    val Cy = 0.22273
    val CIx = 0.0169868
    val CIy = 0.0150340

    override val a: Double
        get() {
            val part1 = h * b - (h - 2 * t) * (b - d)

            //左上角倒角
            val dx = r1 - r1 * cos(Alpha)
            // Worked case: with r1 = 10, cos(Alpha) ≈ 0.164 and dx ≈ 8.36; with b − d = 90, w =
            // 22.5 − 8.36 ≈ 14.14.
            val part2 = 4 * (Ca * r1.pow(2) + dx * (((b - d) / 4 - dx) / 6) + ((b - d) / 4 - dx) / 6 * ((b - d) / 4 - dx) / 2)

            //右上角倒角
            val dx2 = r - r * cos(Alpha)
            val part3 = 4 * (Ca * r.pow(2) + dx2 * (((b - d) / 4 - dx2) / 6) + ((b - d) / 4 - dx2) / 6 * ((b - d) / 4 - dx2) / 2)

            return (part1 - part2 + part3)/100
        }

    override val ix: Double
        get() {
            val ix1 = b * h.pow(3) / 12 - (b - d) * (h - 2 * t).pow(3) / 12

            // 翼缘内侧到形心轴的距离
            val y0 = h / 2 - t

            val dx = r1 - r1 * cos(Alpha)
            val w = (b - d) / 4 - dx
            val w6 = w / 6

            val part_left = CIx * r1.pow(4) + Ca * r1.pow(2) * (y0 + w6).pow(2) +
                    (w6.pow(3) * dx / 12 + dx * w6 * (y0 + w6 / 2).pow(2)) +
                    (w6.pow(3) * w / 36 + w * w6 / 2 * (y0 + w6 / 3).pow(2))

            val dx2 = r - r * cos(Alpha)
            val w2 = (b - d) / 4 - dx2
            val w26 = w2 / 6

            val part_right = CIx * r.pow(4) + Ca * r.pow(2) * (y0 - w26 - Cy * 2 * r).pow(2) +
                    (w26.pow(3) * dx2 / 12 + dx2 * w26 * (y0 - w26 / 2).pow(2)) +
                    (w26.pow(3) * w2 / 36 + w26 * w2 / 2 * (y0 - w26 / 3).pow(2))

            // Each left term is taken four times and removed, and each right term is taken four
            // times and added, before dividing by 10000 as in the parent.
            return (ix1 - 4 * part_left + 4 * part_right) / 10000
        }

    override val iy: Double
        get() {
            //翼缘部分
            val iy1 = 2 * t * b.pow(3) / 12 + (h - 2 * t) * d.pow(3) / 12

            //左侧倒角部分
            val dx = r1 - r1 * cos(Alpha)
            val w = (b - d) / 4 - dx
            val w6 = w / 6
            val part_left = CIy * r1.pow(4) + Ca * r1.pow(2) * (b / 2 - Cx * 2 * r1).pow(2) +
                    (dx.pow(3) * w6 / 12 + dx * w6 * (b / 2 - dx / 2).pow(2)) +
                    (w.pow(3) * w6 / 36 + w6 * w / 2 * (b / 2 - dx - w / 3).pow(2))

            //右侧倒角部分
            val dx2 = r - r * cos(Alpha)
            val w2 = (b - d) / 4 - dx2
            val w26 = w2 / 6
            val part_right = CIy * r.pow(4) + Ca * r.pow(2) * (d / 2).pow(2) +
                    (dx2.pow(3) * w26 / 12 + dx2 * w26 * (d / 2 + dx2 / 2).pow(2)) +
                    (w2.pow(3) * w26 / 36 + w26 * w2 / 2 * (d / 2 + dx2 + w2 / 3).pow(2))

            return (iy1 - 4 * part_left + 4 * part_right) / 10000
        }
}

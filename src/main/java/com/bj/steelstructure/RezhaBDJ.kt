package com.bj.steelstructure

import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Hot-rolled unequal angle (GB/T 706) from [B, b, r, d, x0, y0, Iu, tanα]: long leg B (kept as b
 * here), short leg b2, root radius r and thickness d in mm; x0, y0 (heel to centroid, along b2 and
 * B) in cm; Iu (cm⁴) and tanα of the weak principal axis. The x-x axis runs parallel to the short
 * leg, so Ix is the larger inertia.
 */
class RezhaBDJ(name: String, data: DoubleArray) : SteelInfo {
    val b = data[0]
    private val b2 = data[1]
    private val r = data[2]
    val d = data[3]
    private val x0 = data[4]
    val y0 = data[5]

    /**
     * Rows of [area, x, y, own Ix, own Iy] in mm with the heel at the origin, B along y: the long
     * leg, the rest of the short leg, the root fillet added and the two toe roundings (radius d/3)
     * taken off. A fillet of radius q is (1 - π/4)q² with its centroid 0.2234q from both faces.
     */
    private val parts: List<DoubleArray> = run {
        // The toe radius is taken as d/3, the same as in RezhaDJ.
        val q = d / 3
        val fa = 1 - PI / 4
        // fc ≈ 0.2234 is the fillet centroid offset as a fraction of its radius. fi is the
        // fillet's own inertia factor about that centroid.
        val fc = (10 - 3 * PI) / (12 - 3 * PI)
        val fi = 1 - 5 * PI / 16 - fa * fc.pow(2)
        listOf(
            doubleArrayOf(d * b, d / 2, b / 2, d * b.pow(3) / 12, b * d.pow(3) / 12),
            doubleArrayOf((b2 - d) * d, (b2 + d) / 2, d / 2, (b2 - d) * d.pow(3) / 12, d * (b2 - d).pow(3) / 12),
            doubleArrayOf(fa * r.pow(2), d + fc * r, d + fc * r, fi * r.pow(4), fi * r.pow(4)),
            doubleArrayOf(-fa * q.pow(2), d - fc * q, b - fc * q, -fi * q.pow(4), -fi * q.pow(4)),
            doubleArrayOf(-fa * q.pow(2), b2 - fc * q, d - fc * q, -fi * q.pow(4), -fi * q.pow(4))
        )
    }

    override val a: Double
        get() = parts.sumOf { it[0] } / 100

    override val ix: Double
        get() {
            // a × 100 turns cm² back to mm², so the centroid comes out in mm.
            val yc = parts.sumOf { it[0] * it[2] } / (a * 100)
            // Dividing mm⁴ by 10000 gives cm⁴.
            return parts.sumOf { it[3] + it[0] * (it[2] - yc).pow(2) } / 10000
        }

    override val iy: Double
        get() {
            val xc = parts.sumOf { it[0] * it[1] } / (a * 100)
            return parts.sumOf { it[4] + it[0] * (it[1] - xc).pow(2) } / 10000
        }

    override val ixx: Double
        get() = sqrt(ix / a)

    override val iyy: Double
        get() = sqrt(iy / a)

    /**
     * Taken at the tips, with the tabulated y0 and x0 as the standard does.
     */
    override val wx: Double
        get() = ix / (b / 10 - y0)

    override val wy: Double
        get() = iy / (b2 / 10 - x0)

    override val g: Double
        get() = a / 10000 * 7850
}

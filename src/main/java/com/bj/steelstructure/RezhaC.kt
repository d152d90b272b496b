package com.bj.steelstructure

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Hot-rolled channel (GB/T 706) from a rezhaCSize row [h, b, d, t, r, r1, z0]: depth h, flange
 * width b, web d, mean flange thickness t, root radius r and toe radius r1 in mm, z0 (web back to
 * the y-y axis) in cm. The flange inner faces slope 1:10; area and inertia are integrated over the
 * outline with its rounded corners, in the units of HanjieH.
 */
class RezhaC(name: String, data: DoubleArray) : SteelInfo {
    val h = data[0]
    val b = data[1]
    val d = data[2]
    val t = data[3]
    private val r = data[4]
    private val r1 = data[5]
    private val z0 = data[6]

    val tmax: Double
        get() = max(d, t)

    /**
     * Web depth between the root radii, as RezhaH measures it.
     */
    val h0: Double
        get() = h - 2 * (t + r)

    /**
     * [area mm², x of the centroid from the web back mm, Ix mm⁴, Iy mm⁴]. The outline runs from the
     * web back at mid-depth (y = 0); the inner flange face is t thick at the middle of the
     * outstand, e thinner at the toe and e thicker at the web. Each rounded corner becomes 16
     * chords of its arc.
     */
    private val p: DoubleArray = run {
        // The 1:10 slope over half the outstand, (b - d) / 2, changes the thickness by (b - d) /
        // 20 at each end.
        val e = (b - d) / 20
        // The corners are [x, y, radius] and run counterclockwise, so the shoelace area comes out
        // positive. Reversing the order would make it negative.
        val c = listOf(
            doubleArrayOf(0.0, -h / 2, 0.0), doubleArrayOf(b, -h / 2, 0.0),
            doubleArrayOf(b, -h / 2 + t - e, r1), doubleArrayOf(d, -h / 2 + t + e, r),
            doubleArrayOf(d, h / 2 - t - e, r), doubleArrayOf(b, h / 2 - t + e, r1),
            doubleArrayOf(b, h / 2, 0.0), doubleArrayOf(0.0, h / 2, 0.0)
        )
        val pts = mutableListOf<DoubleArray>()
        c.forEachIndexed { i, q ->
            val rad = q[2]
            if (rad == 0.0) {
                pts.add(q)
                return@forEachIndexed
            }
            // Unit vectors towards both neighbours; the arc's centre lies on their bisector.
            val u = unit(c[(i + 7) % 8], q)
            val v = unit(c[(i + 1) % 8], q)
            // phi is half the corner angle. The centre lies rad / sin(phi) along the bisector, and
            // the tangent points lie rad / tan(phi) along each edge.
            val phi = acos(u[0] * v[0] + u[1] * v[1]) / 2
            val w = unit(doubleArrayOf(u[0] + v[0], u[1] + v[1]), doubleArrayOf(0.0, 0.0))
            val cx = q[0] + w[0] * rad / sin(phi)
            val cy = q[1] + w[1] * rad / sin(phi)
            val dist = rad / tan(phi)
            val a1 = atan2(q[1] + u[1] * dist - cy, q[0] + u[0] * dist - cx)
            var da = atan2(q[1] + v[1] * dist - cy, q[0] + v[0] * dist - cx) - a1
            // Wrapping da into (-π, π] makes the arc take the short way round.
            if (da > PI) da -= 2 * PI
            if (da < -PI) da += 2 * PI
            // k = 0..16 gives 17 points, which is 16 chords.
            for (k in 0..16) {
                pts.add(doubleArrayOf(cx + rad * cos(a1 + da * k / 16), cy + rad * sin(a1 + da * k / 16)))
            }
        }
        // Shoelace sums for area, first moment about the web back and second moments.
        var area = 0.0
        var sy = 0.0
        var ixSum = 0.0
        var iySum = 0.0
        pts.forEachIndexed { i, p0 ->
            val p1 = pts[(i + 1) % pts.size]
            val cr = p0[0] * p1[1] - p1[0] * p0[1]
            area += cr / 2
            sy += (p0[0] + p1[0]) * cr / 6
            // The section is symmetric about y = 0 at mid-depth, so ixSum is already about the
            // centroid. Only Iy needs the parallel-axis shift.
            ixSum += (p0[1] * p0[1] + p0[1] * p1[1] + p1[1] * p1[1]) * cr / 12
            iySum += (p0[0] * p0[0] + p0[0] * p1[0] + p1[0] * p1[0]) * cr / 12
        }
        val xc = sy / area
        doubleArrayOf(area, xc, ixSum, iySum - area * xc * xc)
    }

    private fun unit(to: DoubleArray, from: DoubleArray): DoubleArray {
        val l = sqrt((to[0] - from[0]) * (to[0] - from[0]) + (to[1] - from[1]) * (to[1] - from[1]))
        return doubleArrayOf((to[0] - from[0]) / l, (to[1] - from[1]) / l)
    }

    override val a: Double
        get() = p[0] / 100

    override val ix: Double
        get() = p[2] / 10000

    override val iy: Double
        get() = p[3] / 10000

    override val ixx: Double
        get() = sqrt(ix / a)

    override val iyy: Double
        get() = sqrt(iy / a)

    /**
     * h / 20 is half the depth in cm, so wx = ix / (h / 20).
     */
    override val wx: Double
        get() = 20 * ix / h

    /**
     * Taken at the flange toes, b - z0 from the axis, with the tabulated z0 as the standard does.
     */
    override val wy: Double
        get() = iy / (b / 10 - z0)

    override val g: Double
        get() = a / 10000 * 7850
}

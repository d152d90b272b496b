/*
 * Extends the I-shape to unequal flanges, with s = height, top width b1, bottom width b2, web tw,
 * top flange t1 and bottom flange t2. The centroid y is found first, and ix, the top and bottom
 * moduli and s are all taken about it.
 */
package com.bj.steelstructure

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * The parent receives h, b1, tw and t1, so its h and b mean the height and the top width. Its
 * thickness getters are overridden below.
 */
class HanjieHz(name: String, s: DoubleArray) : HanjieH(name, doubleArrayOf(s[0], s[1], s[3], s[4])) {
    override val h0: Double
        get() = h - (t1 + t2)

    override val tmax: Double
        get() = max(tw, max(t1, t2))

    val b1 = s[1]
    val b2 = s[2]
    val tw = s[3]
    override val t1 = s[4]
    override val t2 = s[5]

    override val a: Double
        get() = (b1 * t1 + b2 * t2 + tw * h0) / 100

    /**
     * This is the centroid height above the bottom face: each strip's area times its centre
     * height, summed and divided by the total area. The extra /100 undoes the /100 inside a.
     */
    val y: Double
        get() = (b1 * t1 * (h - t1 / 2.0) + b2 * t2 * (t2 / 2.0) + tw * (h - t1 - t2) * (t2 + h0 / 2.0)) / a / 100

    override val ix: Double
        get() = (b1 * (h - y).pow(3) / 3 - b1 * (h - y - t1).pow(3) / 3 + b2 * y.pow(3) / 3 - b2 * (y - t2).pow(3) / 3 + tw * (h - y - t1).pow(3) / 3 + tw * (y - t2).pow(3) / 3) / 10000

    override val iy: Double
        get() = (t1 * b1.pow(3) / 12 + t2 * b2.pow(3) / 12 + (h - t1 - t2) * tw.pow(3) / 12) / 10000

    val wxt: Double
        get() = 10 * ix / (h - y)

    val wxb: Double
        get() = 10 * ix / y

    /**
     * The smaller of the top and bottom moduli governs.
     */
    override val wx: Double
        get() = min(wxt, wxb)

    override val wy: Double
        get() = 20 * iy / max(b1, b2)

    /**
     * This is the first moment of the part below the centroid: the bottom flange plus the web from
     * t2 up to y.
     */
    override val s: Double
        get() = sb + tw * (y - t2) * (y - t2) / 2

    val st: Double
        get() = b1 * t1 * (h - y - t1 / 2.0)

    val sb: Double
        get() = b2 * t2 * (y - t2 / 2.0)
}

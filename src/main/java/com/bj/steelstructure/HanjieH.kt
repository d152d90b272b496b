/*
 * Computes section properties of a doubly symmetric I-shape from s = height, flange width, web
 * thickness and flange thickness. Each property is a getter recalculated on every access from the
 * open members, so a subclass overriding t1, t2, h0 or a changes the dependent values. Area is
 * scaled by 1/100 and second moments by 1/10000.
 */
package com.bj.steelstructure

import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

open class HanjieH(name: String, s: DoubleArray) : SteelInfo {
    val h = s[0]
    val b = s[1]
    open val t1 = s[2]
    open val t2 = s[3]

    override val a: Double
        get() = (t1 * (h - 2 * t2) + 2 * b * t2) / 100


    open val tmax: Double
        get() = max(t1, t2)

    open val h0: Double
        get() = h - 2 * t2

    override val ix: Double
        get() = (2 * (b * t2.pow(3) / 12 + b * t2 * (h / 2.0 - t2 / 2.0).pow(2)) + t1 * (h - 2 * t2).pow(3) / 12) / 10000

    override val iy: Double
        get() = (2 * t2 * b.pow(3) / 12 + (h - 2 * t2) * t1.pow(3) / 12) / 10000

    override val ixx: Double
        get() = sqrt(ix / a)

    override val iyy: Double
        get() = sqrt(iy / a)

    override val wx: Double
        get() = 20 * ix / h

    override val wy: Double
        get() = 20 * iy / b

    /**
     * This is the first moment of the half-section: the flange part s1 plus a web strip of height
     * h0/2 whose centroid sits h0/4 from mid-depth.
     */
    open val s: Double
        get() = s1 + t1 * h0 / 2 * h0 / 4

    val s1: Double
        get() = b * t2 * (h / 2.0 - t2 / 2.0)

    override val g: Double
        get() = a / 10000 * 7850
}

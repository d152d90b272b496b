package com.bj.steelstructure

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Hot-rolled equal angle (GB/T 706) from [b, r, d, z0, Ix0, Iy0]: leg b, root radius r and
 * thickness d in mm, z0 (heel to centroid) in cm, and the principal moments of inertia Ix0 (about
 * the axis along the heel diagonal) and Iy0 (the weak one, across it) in cm⁴. The x-x and y-y axes
 * run parallel to the legs.
 */
class RezhaDJ(name: String, data: DoubleArray) : SteelInfo {
    val b = data[0]
    private val r = data[1]
    val d = data[2]
    val z0 = data[3]
    private val ix0 = data[4]
    private val iy0 = data[5]

    /**
     * The standard's formula; the toe radius is d/3.
     */
    override val a: Double
        get() = (d * (2 * b - d) + 0.215 * (r.pow(2) - 2 * (d / 3).pow(2))) / 100

    /**
     * The principal axes lie at 45°, so the leg-parallel inertia is the mean of the principal ones.
     */
    override val ix: Double
        get() = (ix0 + iy0) / 2

    override val iy: Double
        get() = ix

    override val ixx: Double
        get() = sqrt(ix / a)

    /**
     * The legs are equal, so the values about both leg-parallel axes are the same.
     */
    override val iyy: Double
        get() = ixx

    /**
     * Radius of gyration about the weak principal axis y0-y0, in cm.
     */
    val iy00: Double
        get() = sqrt(iy0 / a)

    /**
     * b / 10 - z0 is the distance from the centroid to the toe, in cm.
     */
    override val wx: Double
        get() = ix / (b / 10 - z0)

    override val wy: Double
        get() = wx

    override val g: Double
        get() = a / 10000 * 7850
}

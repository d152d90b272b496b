package com.bj.steelstructure

/**
 * Section properties every section model gives, in the units of HanjieH: area a in cm²,
 * moments of inertia ix, iy in cm⁴, radii of gyration ixx, iyy in cm, section moduli wx, wy in cm³
 * and weight g in kg/m.
 */
interface SteelInfo {
    /**
     * ix is labelled Ix in the popup, and the radius ixx is the one labelled ix.
     */
    val a: Double
    val ix: Double
    val iy: Double
    val ixx: Double
    val iyy: Double
    val wx: Double
    val wy: Double
    val g: Double
}

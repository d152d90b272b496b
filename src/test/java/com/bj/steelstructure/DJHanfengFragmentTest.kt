/*
 * Checks the butt-weld module: the weld length for a typed force, how weld grade and a one-sided
 * weld without backing change the strength, and a bending plus shear check. In that check the
 * answer lists σ and τ separated by a comma.
 */
package com.bj.steelstructure

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DJHanfengFragmentTest {
    @Test
    fun weldLengthForATypedForce() {
        val a = AppDriver.openModule("DJHanfeng")
        a.enter(R.id.N, "600")
        // 11.2.1 tension, Q235, grade-3 weld, he = 10 ≤ 16: ftw = 185; lw = 600000/(10·185) = 324.3
        assertEquals("324", a.result().answer)
    }

    @Test
    fun weldGradeAndOneSidedWeldWithoutBackingChangeTheStrength() {
        val a = AppDriver.openModule("DJHanfeng")
        a.tap(R.id.radio12)
        // grade 1/2: ftw = 215; lw = 500000/(10·215) = 232.6
        assertEquals("233", a.result().answer)
        a.toggle(R.id.banSwitch)
        // one-sided without backing plate: 215·0.85 = 182.75; lw = 500000/(10·182.75) = 273.6
        assertEquals("274", a.result().answer)
    }

    @Test
    fun bendingAndShearOverTheLimitTurnsRed() {
        val a = AppDriver.openModule("DJHanfeng")
        // Switches the module from sizing to checking, so the answer becomes the two stresses
        // instead of a length.
        a.tap(R.id.radioQiangdu)
        a.tap(R.id.radiowj)
        a.enter(R.id.M, "30")
        // σ = 6M/(he·lw²) = 6·30e6/(10·300²) = 200 > ftw = 185; τ = 1.5V/(he·lw) = 1.5·1e5/(10·300) = 50
        assertEquals("200.0 , 50.00", a.result().answer)
        assertEquals(LightColor.RED, a.result().light)
    }
}

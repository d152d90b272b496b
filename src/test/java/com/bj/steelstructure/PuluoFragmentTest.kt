/*
 * Checks the ordinary-bolt module Puluo as a full-version user. It covers shear capacity as n
 * times the lesser of bolt shear and plate bearing, the tension capacity of a grade 8.8 bolt, and
 * the long-joint factor η with its lower bound. The defaults seen in the examples are class C,
 * grade 4.6, M20, single shear, Q235 and one bolt at 43.98 kN.
 */
package com.bj.steelstructure

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PuluoFragmentTest {
    private lateinit var activity: ModuActivity

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Puluo")
    }

    @Test
    fun shearCapacityOfCBolts() {
        assertTrue(AppDriver.fragmentOf<Fragment>(activity) is PuluoFragment)
        activity.enter(R.id.n, "4")
        activity.enter(R.id.t, "12")
        // C级 4.6级, d = 20, 单剪, Q235: Nvb = π·20²/4·140 = 43982 N, Ncb = 20·12·305 = 73200 N
        // n·min = 4 × 43.98 = 175.9 kN
        assertEquals("175.9", activity.result().answer)
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun tensionOfGrade88Bolt() {
        activity.tap(R.id.radioAB)
        activity.tap(R.id.radio88)
        // radioL switches to tension, where the answer is Ntb on the effective diameter rather
        // than the shear sum.
        activity.tap(R.id.radioL)
        // 8.8级 ftb = 400, de(M20) = 17.65: Ntb = π·17.65²/4·400 = 97867 N
        assertEquals("97.87", activity.result().answer)
    }

    @Test
    fun longJointBelowFloorTurnsRedAndResets() {
        activity.toggle(R.id.l1Switch)
        activity.enter(R.id.l1, "2000")
        // η = 1.1 - 2000/(150·22) = 0.494 < 0.7, taken 0.7: 43.98 × 0.7 = 30.79 kN
        assertEquals("30.79", activity.result().answer)
        // RED because η fell to its floor of 0.7; the reset brings back the single bolt without
        // the long-joint reduction.
        assertEquals(LightColor.RED, activity.result().light)
        activity.restoreDefaults()
        assertEquals("43.98", activity.result().answer)
        assertEquals(LightColor.GREEN, activity.result().light)
    }
}

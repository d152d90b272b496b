/*
 * Robolectric tests for the "Zheshuan" module, which checks the local compressive stress in a beam
 * web under a concentrated load and the reduced (combined) stress. The result's answer holds two
 * comma-separated numbers, σc first and the reduced stress second. The light is checked against f
 * for σc and against β1·f for the reduced stress.
 */
package com.bj.steelstructure

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZheshuanFragmentTest {
    @Before
    fun fullVersion() = AppDriver.startAsFullVersionUser()

    @Test
    fun localBearingAndReducedStressUnderACraneWheel() {
        val activity = AppDriver.openModule("Zheshuan")
        activity.enter(R.id.F, "200")
        val ir = activity.findViewById<InputSelectView>(R.id.IR)
        ir.selectTextView.performClick()
        // The QU100 rail picked in the IR popup supplies the 2864.73e4 rail inertia that appears
        // in the lz formula.
        choose(ir.popupWindow, "QU100")
        activity.toggle(R.id.zhongji)
        // Default HN 400x200x8x13 r13 (GB/T 11263: Ix = 23500 cm⁴), Q235, M = V = 100.
        // lz = 3.25·∛((2864.73e4 + 200×13³/12)/8) = 497.4 mm; σc = 1.35×200e3/(8×497.4) = 67.85 ≤ 215
        // h0 = 400 − 2(13+13) = 348: σ = 100e6×174/23500e4 = 74.04; S1 = 200×13×193.5 = 503100: τ = 100e3×503100/(23500e4×8) = 26.76
        // σ and σc both compressive: √(74.04² + 67.85² − 74.04×67.85 + 3×26.76²) = 84.91 ≤ 1.1×215
        val (sigmaC, reduced) = activity.result().answer.split(",").map { it.trim().toDouble() }
        assertEquals(67.85, sigmaC, 0.05)
        assertEquals(84.91, reduced, 0.2)
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun tensileStressTakesBetaOnePointTwoAndTurnsRedWhenOver() {
        val activity = AppDriver.openModule("Zheshuan")
        // Toggling layingli makes β1 = 1.2, so β1·f = 1.2×215 = 258.0. The default β1 = 1.1 gives
        // the 236.5 checked after the reset.
        activity.toggle(R.id.layingli)
        assertTrue(activity.result().formula.toString().contains("β1f = 258.0"))
        activity.enter(R.id.M, "600")
        // σ = 600e6×174/23500e4 = 444.3 alone exceeds 1.2×215 = 258
        assertEquals(LightColor.RED, activity.result().light)
        // The test expects the reset to undo both the layingli toggle and M = 600, bringing the
        // light back to GREEN.
        activity.restoreDefaults()
        assertEquals(LightColor.GREEN, activity.result().light)
        assertTrue(activity.result().formula.toString().contains("β1f = 236.5"))
    }
}

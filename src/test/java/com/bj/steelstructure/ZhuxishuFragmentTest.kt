package com.bj.steelstructure

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZhuxishuFragmentTest {
    private lateinit var activity: ModuActivity

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Zhuxishu")
    }

    @Test
    fun swayColumnWithRigidTopBeam() {
        // μ is compared as text, so its printed precision matters: two places here, three (0.732)
        // in the next test.
        activity.tap(R.id.radiozdingG)
        activity.tap(R.id.radiosl1G)
        activity.enter(R.id.H, "3000")
        // Column HW350×350×12×19: Ic = 39846 cm⁴; beam HN400×150×8×13: Ib = 18587 cm⁴; H = l = 3 m
        // K1 = Ib/Ic = 0.466, K2 = 0 (pinned base). E.0.2 with K2 = 0: (π/μ)·tan(π/μ) = 6K1 = 2.799
        // → π/μ = 1.1737, μ = 2.68
        assertEquals("2.68", activity.result().answer)
        // The formula text rounds K1 to two places, so 0.466 shows as 0.47.
        assertTrue(activity.result().formula.toString().startsWith("K1 = 0.47 ; K2 = 0"))
        // E·Ic/lc = 20600 kN/cm² · 39846 cm⁴ / 300 cm = 2736092 kN·cm = 27361 kN·m
        assertTrue(activity.result().formula.contains("EIc/lc = 27361 kN·m "))
        // The switch is turned on before sl1Nb is entered, and the beam axial force then lowers K1
        // through αN.
        activity.toggle(R.id.sl1NbSwitch)
        activity.enter(R.id.sl1Nb, "20000")
        // NEb = π²·20600·18587/300² = 41989 kN; rigid far end, sway: αN = 1 - 20000/(4·41989) = 0.881
        // K1 = 0.466·0.881 = 0.411 → (π/μ)·tan(π/μ) = 2.466 → μ = 2.76
        assertEquals("2.76", activity.result().answer)
    }

    @Test
    fun nonSwayColumnOnRigidBaseThenReset() {
        activity.tap(R.id.radiow)
        activity.toggle(R.id.dzSwitch)
        activity.tap(R.id.radiodczG)
        // Column top pinned K1 = 0, rigid base K2 = 10: table E.0.1 gives μ = 0.732
        assertEquals("0.732", activity.result().answer)
        // Resetting undoes all three choices above. A sway column pinned at both ends has no
        // finite μ, and it prints as ∞.
        activity.restoreDefaults()
        // default: sway column pinned at both ends, K1 = K2 = 0
        assertEquals("∞", activity.result().answer)
    }
}

package com.bj.steelstructure

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaodingFragmentTest {
    private lateinit var activity: ModuActivity

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Maoding")
    }

    @Test
    fun shearCapacityOfClassIHoles() {
        activity.tap(R.id.radiohole1)
        activity.enter(R.id.d0, "21")
        activity.enter(R.id.t, "10")
        activity.enter(R.id.n, "2")
        // 11.4.1, Ⅰ类孔 Q235: fvr = 185, fcr = 450
        // Nvr = π·21²/4·185 = 64077 N, Ncr = 21·10·450 = 94500 N, n·Nvr = 2 × 64.08 = 128.2 kN
        assertEquals("128.2", activity.result().answer)
    }

    @Test
    fun poorSiteAndCountersunkRivetsMultiplyFactors() {
        // Both switches multiply the strengths, by 0.9 and 0.8 as traced below, and the bearing
        // strength is reduced by the same product.
        activity.toggle(R.id.shiSwitch)
        activity.toggle(R.id.chenSwitch)
        // fvr = 155 × 0.9 × 0.8 = 111.6: Nvr = π·12²/4·111.6 = 12622 N (Ncr = 12·12·365·0.72 = 37843 N)
        assertEquals("12.62", activity.result().answer)
    }

    @Test
    fun tensionThenReset() {
        activity.tap(R.id.radioL)
        // Ntr = π·12²/4·120 = 13572 N
        assertEquals("13.57", activity.result().answer)
        // Reset also switches the load type back from tension to shear.
        activity.restoreDefaults()
        // shear again: Nvr = π·12²/4·155 = 17530 N
        assertEquals("17.53", activity.result().answer)
    }
}

/*
 * Checks the bolt-spacing module Space. Eight LuoshuanSpaceView values, maxima first and then
 * minima, are derived from hole diameter d0 and plate thickness t. A changed t persists into a
 * reopened activity, while restoreDefaults brings back d0 = 22 and t = 10.
 */
package com.bj.steelstructure

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpaceFragmentTest {
    /**
     * The order z1 to z4, then b1 to b4, must match the expected lists; each entry is the view's
     * formatted text with its mm unit.
     */
    private fun ModuActivity.spaces() =
        listOf(R.id.z1, R.id.z2, R.id.z3, R.id.z4, R.id.b1, R.id.b2, R.id.b3, R.id.b4).map { findViewById<LuoshuanSpaceView>(it).space }

    @Test
    fun spacingsOfTable1152ForATypedHole() {
        val a = AppDriver.openModule("Space")
        a.enter(R.id.d0, "17.5")
        // table 11.5.2, d0 = 17.5, t = 10: min(8d0,12t) = 120, min(12d0,18t) = 180, min(16d0,24t) = 240, 3d0 = 52.5;
        // min(4d0,8t) = 70, 2d0 = 35, 1.5d0 = 26.25, 1.2d0 = 21
        assertEquals(listOf("120 mm", "180 mm", "240 mm", "52.5 mm", "70 mm", "35 mm", "26.3 mm", "21 mm"), a.spaces())
    }

    @Test
    fun thinnerPlateLowersTheMaximaIsKeptAndResetRestoresDefaults() {
        val a = AppDriver.openModule("Space")
        // One press of the cut button lowers t from 10 to 8; the values that depend only on d0
        // stay at 66, 44, 33 and 26.4.
        a.findViewById<StepperView>(R.id.t).findViewById<View>(R.id.cutButton).performClick()
        // d0 = 22, t = 8: min(176,96) = 96, min(264,144) = 144, min(352,192) = 192, min(88,64) = 64
        val thin = listOf("96 mm", "144 mm", "192 mm", "66 mm", "64 mm", "44 mm", "33 mm", "26.4 mm")
        assertEquals(thin, a.spaces())
        // A fresh activity shows the same values, so the thinner t is stored, not only displayed.
        assertEquals(thin, AppDriver.openModule("Space").spaces())
        a.restoreDefaults()
        // d0 = 22, t = 10: min(176,120) = 120, min(264,180) = 180, min(352,240) = 240, min(88,80) = 80
        assertEquals(listOf("120 mm", "180 mm", "240 mm", "66 mm", "80 mm", "44 mm", "33 mm", "26.4 mm"), a.spaces())
    }
}

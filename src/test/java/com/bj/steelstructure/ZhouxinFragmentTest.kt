/*
 * Robolectric tests for the "Zhouxin" module, which checks axially loaded members. In compression
 * the first answer value is the stability stress N/(φA). In tension the answer holds two values,
 * N/A and N/An. Choosing a welded section shows an edge-type group that changes the section class
 * named in the formula.
 */
package com.bj.steelstructure

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZhouxinFragmentTest {
    @Before
    fun fullVersion() = AppDriver.startAsFullVersionUser()

    /**
     * The answer is a comma-separated list of numbers. Compression tests use only index 0, while
     * tension tests compare the whole list.
     */
    private fun answers(activity: ModuActivity) = activity.result().answer.split(",").map { it.trim().toDouble() }

    @Test
    fun compressionMemberStability() {
        val activity = AppDriver.openModule("Zhouxin")
        // Only l0 is set; N = 1000 kN and the HN section are defaults, and the worked numbers use
        // them.
        activity.enter(R.id.l0, "4500")
        // HN 400x200x8x13 (GB/T 11263): A = 83.37 cm², iy = 4.56 cm; b/h = 0.5 → class b about y (table 7.2.1-1)
        // λy = 4500/45.6 = 98.7, λn = λy/π·√(235/206000) = 1.061; D.0.5 class b (0.965, 0.300):
        // φ = [(0.965 + 0.3λn + λn²) − √((0.965 + 0.3λn + λn²)² − 4λn²)]/(2λn²) = 0.5635
        // N/(φA) = 1000e3/(0.5635×8337) = 212.9 ≤ 215
        assertEquals(212.9, answers(activity)[0], 1.0)
        assertEquals(LightColor.GREEN, activity.result().light)
        activity.enter(R.id.N, "1100")
        // 1100e3/(0.5635×8337) = 234.1 > 215
        assertEquals(234.1, answers(activity)[0], 1.0)
        assertEquals(LightColor.RED, activity.result().light)
    }

    @Test
    fun tensionWithAWebOnlyConnection() {
        val activity = AppDriver.openModule("Zhouxin")
        activity.tap(R.id.radioLa)
        // N/A = 1000e3/8337 = 119.9 ≤ f; N/An = 1000e3/(0.9×8337) = 133.3 ≤ 0.7fu = 259
        assertEquals(listOf(119.9, 133.3), answers(activity))
        // Choosing a web-only connection scales the area by η = 0.7 in both stresses.
        activity.tap(R.id.radioFuban)
        // 7.1.3 腹板连接 η = 0.7: 1000e3/(0.7×8337) = 171.4; /0.9 → 190.4
        assertEquals(listOf(171.4, 190.4), answers(activity))
        // The light turns RED because 274.2 exceeds f = 215 for the first stress.
        activity.enter(R.id.N, "1600")
        // 1600e3/(0.7×8337) = 274.2 > 215
        assertEquals(LightColor.RED, activity.result().light)
    }

    @Test
    fun weldedSectionFlangeEdgeSetsTheClass() {
        val activity = AppDriver.openModule("Zhouxin")
        chooseStyle(activity.findViewById(R.id.steelSelectView), "焊接 H 型钢")
        // The edge-type group appears only after the welded section type is chosen.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bianRadioGroup).visibility)
        assertTrue(activity.result().formula.toString().contains("c 类截面")) // 轧制或剪切边: y axis class c
        activity.tap(R.id.radioYan)
        assertTrue(activity.result().formula.toString().contains("b 类截面")) // 焰切边: class b
        // radioLi switches to a capacity result, so the label changes from a stress check to
        // stability capacity.
        activity.tap(R.id.radioLi)
        assertEquals("稳定承载力:", activity.result().nameTextView.text.toString())
    }
}

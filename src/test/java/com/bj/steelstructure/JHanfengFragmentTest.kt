/*
 * Checks the fillet-weld module: the required length for a typed force and a stress check that
 * turns red. It also checks that the steel grade and electrode choices survive reopening the
 * module until restoreDefaults puts back Q235 with E43.
 */
package com.bj.steelstructure

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JHanfengFragmentTest {
    /**
     * Shorthand for the answer text that each assertion compares.
     */
    private fun ModuActivity.answer() = result().answer

    @Test
    fun weldLengthForATypedForce() {
        val a = AppDriver.openModule("JHanfeng")
        // Confirms that the opened activity hosts this fragment before any input is typed.
        assertTrue(AppDriver.fragmentOf<JHanfengFragment>(a) is JHanfengFragment)
        a.enter(R.id.N, "300")
        // 11.2.2 front weld, Q235/E43 ffw = 160, βf = 1.22, hf = 8: he = 0.7·8 = 5.6;
        // lw = 300000/(5.6·1.22·160) = 274.4 ≤ 60hf; l = lw + 2hf = 290.4
        assertEquals("290", a.answer())
    }

    @Test
    fun stressOverTheLimitTurnsRed() {
        val a = AppDriver.openModule("JHanfeng")
        a.tap(R.id.radioQiangdu)
        a.enter(R.id.N, "400")
        // lw = 300 - 2·8 = 284; σf = 400000/(5.6·284) = 251.5 > βf·ffw = 1.22·160 = 195.2
        assertEquals("251.5", a.answer())
        assertEquals(LightColor.RED, a.result().light)
    }

    @Test
    fun electrodeOfQ390IsKeptOnReopenAndResetRestoresDefaults() {
        var a = AppDriver.openModule("JHanfeng")
        a.choose(R.id.gangGrade, "Q390")
        // E50: ffw = 200; lw = 250000/(5.6·1.22·200) = 183.0; l = 199.0
        assertEquals("199", a.answer())
        // Opening the module again still shows 199, so the Q390 choice is kept beyond the first
        // activity.
        assertEquals("199", AppDriver.openModule("JHanfeng").answer())
        a = AppDriver.openModule("JHanfeng")
        a.tap(R.id.radio1)
        // E55: ffw = 220; lw = 250000/(5.6·1.22·220) = 166.3; l = 182.3
        assertEquals("182", a.answer())
        // A third open keeps the E55 electrode picked through radio1, so the radio choice persists
        // just like the grade.
        a = AppDriver.openModule("JHanfeng")
        assertEquals("182", a.answer())
        a.restoreDefaults()
        // Q235/E43, N = 250: lw = 250000/(5.6·1.22·160) = 228.7; l = 244.7
        assertEquals("245", a.answer())
    }
}

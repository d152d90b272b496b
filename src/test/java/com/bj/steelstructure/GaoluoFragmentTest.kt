/*
 * Checks the high-strength bolt module in its full-version state: friction shear capacity with
 * surface, hole-type and long-joint factors, and the tension of a 10.9 bolt. Each test changes a
 * menu, radio button, stepper or switch, then compares the answer text with the capacity traced in
 * the comments.
 */
package com.bj.steelstructure

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GaoluoFragmentTest {
    private lateinit var activity: ModuActivity

    @Before
    fun open() {
        // Runs before every test, so each one starts as a full-version user with the module open
        // at its defaults.
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Gaoluo")
    }

    @Test
    fun shearCapacityWithWireBrushedSurface() {
        activity.choose(R.id.mianChuli, "钢丝刷清除浮锈或未经处理的干净轧制面")
        activity.tap(R.id.radio2j)
        // One add press steps the bolt from M20 to M22, the size that the 150 kN pretension below
        // belongs to.
        activity.findViewById<StepperView>(R.id.d).findViewById<android.view.View>(R.id.addButton).performClick()
        activity.enter(R.id.n, "3")
        // 11.4.2: M22 8.8级 P = 150 kN, μ = 0.30 (Q235), nf = 2, k = 1.0
        // Nvb = 0.9·1.0·2·0.30·150 = 81 kN, n·Nvb = 3 × 81 = 243 kN
        assertEquals("243.0", activity.result().answer)
    }

    @Test
    fun tensionOfGrade109Bolt() {
        activity.tap(R.id.radioL)
        activity.tap(R.id.radio109)
        // Ntb = 0.8P = 0.8 × 155 = 124 kN (M20 10.9级)
        assertEquals("124.0", activity.result().answer)
    }

    @Test
    fun oversizedHoleAndLongJointThenReset() {
        activity.choose(R.id.k, "大圆孔-0.85")
        activity.toggle(R.id.l1Switch)
        // η = 1.1 - 300/(150·18) = 0.9889; Nvb = 0.9·0.85·1·0.45·0.9889·125 = 42.55 kN
        assertEquals("42.55", activity.result().answer)
        activity.restoreDefaults()
        // 0.9·1.0·1·0.45·125 = 50.625 kN
        assertEquals("50.63", activity.result().answer)
    }
}

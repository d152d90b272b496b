package com.bj.steelstructure

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JiaogangFragmentTest {
    private lateinit var activity: ModuActivity
    private val result get() = activity.findViewById<ResultView2>(R.id.resultView)

    @Before
    fun open() {
        // Every test here runs as a full-version user.
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Jiaogang")
    }

    @Test
    fun singleEqualAngle() {
        activity.enter(R.id.l0, "1500")
        // L80×6, Q235: A = [6·(2·80−6) + 0.215·(9² − 2·2²)]/100 = 9.397 cm², iy0 = √(23.72/9.397) = 1.589 cm
        // λ = 1500/15.89 = 94.4, λn = 94.4/π·√(235/206000) = 1.015, b class (D.0.5): φ = 0.5916
        // N = 0.5916·939.7·215 = 119 530 N = 119.5 kN
        assertEquals("119.5", result.answerTextView.text.toString())
        assertEquals(LightColor.GREEN, result.lighter.color)
    }

    @Test
    fun twoEqualAnglesOfQ345() {
        activity.choose(R.id.style, "两个等边角钢")
        activity.choose(R.id.gangGrade, "Q345")
        // Two steps on the first wheel select the 8 mm thickness used below.
        drag(activity.findViewById(R.id.wheelPicker1), 2)
        // 2L80×8, Q345 (b class for the T-section): A = [8·152 + 0.215·(81 − 2·(8/3)²)]/100 = 12.30 cm²,
        // ix = √((116.6 + 30.39)/2/12.30) = 2.444 cm, λ = 2000/24.44 = 81.8, λn = 1.066, φ = 0.5605
        // N = 0.5605·2·1230.4·305 = 420 640 N = 420.6 kN
        assertEquals("420.6", result.answerTextView.text.toString())
    }

    @Test
    fun overSlenderIsRedAndResetRestores() {
        // One step raises l0 from the default 2000 to 2500.
        activity.findViewById<StepperView>(R.id.l0).findViewById<View>(R.id.addButton).performClick()
        // L80×6, l0 = 2500: λ = 2500/15.89 = 157.4 > [λ] = 150 (7.4.6)
        assertEquals(LightColor.RED, result.lighter.color)
        // The reset restores l0 = 2000, so both the answer and the green light come back.
        activity.restoreDefaults()
        // l0 = 2000: λ = 125.9, φ = 0.4070, N = 0.4070·939.7·215 = 82.22 kN
        assertEquals("82.22", result.answerTextView.text.toString())
        assertEquals(LightColor.GREEN, result.lighter.color)
    }
}

package com.bj.steelstructure

import android.widget.Button
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PuluoFragmentTest {
    private lateinit var activity: ModuActivity
    private val result get() = activity.findViewById<ResultView>(R.id.resultView)

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        // a user taps: the window is in touch mode, so clearing a field's focus doesn't move it on
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = AppDriver.openModule("Puluo")
    }

    private fun enter(id: Int, text: String) {
        activity.findViewById<StepperView>(id).editText.requestFocus()
        AppDriver.type(activity.findViewById(R.id.mkeyboard), text)
    }

    private fun tap(id: Int) {
        activity.findViewById<RadioButton>(id).performClick()
        AppDriver.idle()
    }

    @Test
    fun shearCapacityOfCBolts() {
        assertTrue(AppDriver.fragmentOf<Fragment>(activity) is PuluoFragment)
        enter(R.id.n, "4")
        enter(R.id.t, "12")
        // C级 4.6级, d = 20, 单剪, Q235: Nvb = π·20²/4·140 = 43982 N, Ncb = 20·12·305 = 73200 N
        // n·min = 4 × 43.98 = 175.9 kN
        assertEquals("175.9", result.answer)
        assertEquals(LightColor.GREEN, result.light)
    }

    @Test
    fun tensionOfGrade88Bolt() {
        tap(R.id.radioAB)
        tap(R.id.radio88)
        tap(R.id.radioL)
        // 8.8级 ftb = 400, de(M20) = 17.65: Ntb = π·17.65²/4·400 = 97867 N
        assertEquals("97.87", result.answer)
    }

    @Test
    fun longJointBelowFloorTurnsRedAndResets() {
        val sw = activity.findViewById<SwitchView>(R.id.l1Switch).switch
        sw.isPressed = true
        sw.performClick()
        AppDriver.idle()
        enter(R.id.l1, "2000")
        // η = 1.1 - 2000/(150·22) = 0.494 < 0.7, taken 0.7: 43.98 × 0.7 = 30.79 kN
        assertEquals("30.79", result.answer)
        assertEquals(LightColor.RED, result.light)
        shadowOf(activity).clickMenuItem(R.id.restart)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok_button).performClick()
        AppDriver.idle()
        assertEquals("43.98", result.answer)
        assertEquals(LightColor.GREEN, result.light)
    }
}

package com.bj.steelstructure

import android.widget.Button
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MaodingFragmentTest {
    private lateinit var activity: ModuActivity
    private val result get() = activity.findViewById<ResultView>(R.id.resultView)

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        // a user taps: the window is in touch mode, so clearing a field's focus doesn't move it on
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = AppDriver.openModule("Maoding")
    }

    private fun enter(id: Int, text: String) {
        activity.findViewById<StepperView>(id).editText.requestFocus()
        AppDriver.type(activity.findViewById(R.id.mkeyboard), text)
    }

    private fun tap(id: Int) = activity.findViewById<RadioButton>(id).performClick().also { AppDriver.idle() }

    private fun switchOn(id: Int) {
        val sw = activity.findViewById<SwitchView>(id).switch
        sw.isPressed = true
        sw.performClick()
        AppDriver.idle()
    }

    @Test
    fun shearCapacityOfClassIHoles() {
        tap(R.id.radiohole1)
        enter(R.id.d0, "21")
        enter(R.id.t, "10")
        enter(R.id.n, "2")
        // 11.4.1, Ⅰ类孔 Q235: fvr = 185, fcr = 450
        // Nvr = π·21²/4·185 = 64077 N, Ncr = 21·10·450 = 94500 N, n·Nvr = 2 × 64.08 = 128.2 kN
        assertEquals("128.2", result.answer)
    }

    @Test
    fun poorSiteAndCountersunkRivetsMultiplyFactors() {
        switchOn(R.id.shiSwitch)
        switchOn(R.id.chenSwitch)
        // fvr = 155 × 0.9 × 0.8 = 111.6: Nvr = π·12²/4·111.6 = 12622 N (Ncr = 12·12·365·0.72 = 37843 N)
        assertEquals("12.62", result.answer)
    }

    @Test
    fun tensionThenReset() {
        tap(R.id.radioL)
        // Ntr = π·12²/4·120 = 13572 N
        assertEquals("13.57", result.answer)
        shadowOf(activity).clickMenuItem(R.id.restart)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok_button).performClick()
        AppDriver.idle()
        // shear again: Nvr = π·12²/4·155 = 17530 N
        assertEquals("17.53", result.answer)
    }
}

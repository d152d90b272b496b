package com.bj.steelstructure

import android.widget.Button
import android.widget.RadioButton
import com.google.android.material.materialswitch.MaterialSwitch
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
class ZhuxishuFragmentTest {
    private lateinit var activity: ModuActivity
    private val result get() = activity.findViewById<ResultView>(R.id.resultView)

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        // a user taps: the window is in touch mode, so clearing a field's focus doesn't move it on
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = AppDriver.openModule("Zhuxishu")
    }

    private fun enter(id: Int, text: String) {
        activity.findViewById<StepperView>(id).editText.requestFocus()
        AppDriver.type(activity.findViewById(R.id.mkeyboard), text)
    }

    private fun tap(id: Int) = activity.findViewById<RadioButton>(id).performClick().also { AppDriver.idle() }

    private fun press(sw: MaterialSwitch) {
        sw.isPressed = true
        sw.performClick()
        AppDriver.idle()
    }

    @Test
    fun swayColumnWithRigidTopBeam() {
        tap(R.id.radiozdingG)
        tap(R.id.radiosl1G)
        enter(R.id.H, "3000")
        // Column HW350×350×12×19: Ic = 39846 cm⁴; beam HN400×150×8×13: Ib = 18587 cm⁴; H = l = 3 m
        // K1 = Ib/Ic = 0.466, K2 = 0 (pinned base). E.0.2 with K2 = 0: (π/μ)·tan(π/μ) = 6K1 = 2.799
        // → π/μ = 1.1737, μ = 2.68
        assertEquals("2.68", result.answer)
        assertTrue(result.formula.toString().startsWith("K1 = 0.47 ; K2 = 0"))
        press(activity.findViewById<SwitchView>(R.id.sl1NbSwitch).switch)
        enter(R.id.sl1Nb, "20000")
        // NEb = π²·20600·18587/300² = 41989 kN; rigid far end, sway: αN = 1 - 20000/(4·41989) = 0.881
        // K1 = 0.466·0.881 = 0.411 → (π/μ)·tan(π/μ) = 2.466 → μ = 2.76
        assertEquals("2.76", result.answer)
    }

    @Test
    fun nonSwayColumnOnRigidBaseThenReset() {
        tap(R.id.radiow)
        press(activity.findViewById(R.id.dzSwitch))
        tap(R.id.radiodczG)
        // Column top pinned K1 = 0, rigid base K2 = 10: table E.0.1 gives μ = 0.732
        assertEquals("0.732", result.answer)
        shadowOf(activity).clickMenuItem(R.id.restart)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok_button).performClick()
        AppDriver.idle()
        // default: sway column pinned at both ends, K1 = K2 = 0
        assertEquals("∞", result.answer)
    }
}

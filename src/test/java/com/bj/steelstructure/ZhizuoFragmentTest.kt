package com.bj.steelstructure

import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ZhizuoFragmentTest {
    private lateinit var activity: ModuActivity
    private val root get() = AppDriver.fragmentOf<ZhizuoFragment>(activity).requireView()
    private val answer get() = root.findViewById<ResultView2>(R.id.resultView).answerTextView.text.toString()
    private fun stepper(id: Int) = root.findViewById<StepperView>(id)
    private fun tap(id: Int) { root.findViewById<RadioButton>(id).performClick(); AppDriver.idle() }
    private fun enter(id: Int, text: String) {
        stepper(id).editText.requestFocus()
        AppDriver.type(root.findViewById(R.id.mkeyboard), text)
    }

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Zhizuo")
    }

    @Test
    fun hingeBearing() {
        tap(R.id.radiojiao)
        tap(R.id.radio345)
        enter(R.id.d, "120")
        // 12.6.3: R = d·l·f/2 = 120·200·305/2 = 3 660 000 N = 3660 kN
        assertEquals("3660", answer)
    }

    @Test
    fun arcAndRollerBearings() {
        // 12.6.2, arc (d = 2r): R = 40·(2·150)·200·215²/206000 = 538 544 N = 538.5 kN
        assertEquals("538.5", answer)
        tap(R.id.radiogun)
        stepper(R.id.n).findViewById<android.view.View>(R.id.addButton).performClick()
        // roller: R = 40·n·d·l·f²/E = 40·4·100·200·215²/206000 = 718 058 N = 718.1 kN
        assertEquals("718.1", answer)
    }

    @Test
    fun resetRestoresDefaults() {
        tap(R.id.radiojiao)
        shadowOf(activity).clickMenuItem(R.id.restart)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ok_button).performClick()
        AppDriver.idle()
        assertEquals("538.5", answer)
    }
}

package com.bj.steelstructure

import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GaoluoFragmentTest {
    private lateinit var activity: ModuActivity
    private val result get() = activity.findViewById<ResultView>(R.id.resultView)

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        // a user taps: the window is in touch mode, so clearing a field's focus doesn't move it on
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = AppDriver.openModule("Gaoluo")
    }

    private fun enter(id: Int, text: String) {
        activity.findViewById<StepperView>(id).editText.requestFocus()
        AppDriver.type(activity.findViewById(R.id.mkeyboard), text)
    }

    private fun tap(id: Int) = activity.findViewById<RadioButton>(id).performClick().also { AppDriver.idle() }

    private fun choose(id: Int, text: String) {
        val menu = activity.findViewById<MenuDownView>(id)
        menu.textView.performClick()
        val popup = menu.popupWindow.contentView as SelectPopupView
        (0 until popup.container.childCount).map { popup.container.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_name).text == text }.performClick()
        AppDriver.idle()
    }

    @Test
    fun shearCapacityWithWireBrushedSurface() {
        choose(R.id.mianChuli, "钢丝刷清除浮锈或未经处理的干净轧制面")
        tap(R.id.radio2j)
        activity.findViewById<StepperView>(R.id.d).findViewById<android.view.View>(R.id.addButton).performClick()
        enter(R.id.n, "3")
        // 11.4.2: M22 8.8级 P = 150 kN, μ = 0.30 (Q235), nf = 2, k = 1.0
        // Nvb = 0.9·1.0·2·0.30·150 = 81 kN, n·Nvb = 3 × 81 = 243 kN
        assertEquals("243.0", result.answer)
    }

    @Test
    fun tensionOfGrade109Bolt() {
        tap(R.id.radioL)
        tap(R.id.radio109)
        // Ntb = 0.8P = 0.8 × 155 = 124 kN (M20 10.9级)
        assertEquals("124.0", result.answer)
    }

    @Test
    fun oversizedHoleAndLongJointThenReset() {
        choose(R.id.k, "大圆孔-0.85")
        val sw = activity.findViewById<SwitchView>(R.id.l1Switch).switch
        sw.isPressed = true
        sw.performClick()
        AppDriver.idle()
        // η = 1.1 - 300/(150·18) = 0.9889; Nvb = 0.9·0.85·1·0.45·0.9889·125 = 42.55 kN
        assertEquals("42.55", result.answer)
        shadowOf(activity).clickMenuItem(R.id.restart)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok_button).performClick()
        AppDriver.idle()
        // 0.9·1.0·1·0.45·125 = 50.625 kN
        assertEquals("50.63", result.answer)
    }
}

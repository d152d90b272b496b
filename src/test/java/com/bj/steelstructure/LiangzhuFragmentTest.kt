package com.bj.steelstructure

import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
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
class LiangzhuFragmentTest {
    private lateinit var activity: ModuActivity
    private val result get() = activity.findViewById<ResultView>(R.id.resultView)

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        // a user taps: the window is in touch mode, so clearing a field's focus doesn't move it on
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = AppDriver.openModule("Liangzhu")
    }

    @Test
    fun panelZoneShear() {
        activity.findViewById<RadioButton>(R.id.radioyu).performClick()
        activity.findViewById<StepperView>(R.id.Mb1).editText.requestFocus()
        AppDriver.type(activity.findViewById(R.id.mkeyboard), "120")
        // 12.3.3, column HW350×350×12×19 (r 13), beam HN400×150×8×13 (r 13), Q235:
        // hc = 350-2(19+13) = 286, hb = 400-2(13+13) = 348, hc/hb < 1:
        // λn,s = 348/12/37/√(4+5.34·(348/286)²) = 0.227 ≤ 0.6, fps = 4/3·125 = 166.7
        // Vp = (400-13)(350-19)·12 = 1537164 mm³, (120+80)e6/Vp = 130.1 ≤ fps
        val formula = result.formula.toString()
        assertTrue(formula, formula.contains("1537 cm³") && formula.contains("fps = 166.7") && formula.contains("= 130.1 ≤"))
        assertEquals("验算满足！", result.answer)
        assertEquals(LightColor.GREEN, result.light)
        assertEquals(R.drawable.tuli_liangzhu2, activity.findViewById<TuliView>(R.id.tuliView).imageId)
    }

    @Test
    fun strongerBeamFlangeOverloadsColumnFlangeThenReset() {
        assertEquals("验算满足！", result.answer)
        val menu = activity.findViewById<MenuDownView>(R.id.gangGradeLiang)
        menu.textView.performClick()
        val popup = menu.popupWindow.contentView as SelectPopupView
        (0 until popup.container.childCount).map { popup.container.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_name).text == "Q345" }.performClick()
        AppDriver.idle()
        // 12.3.4: tc ≥ 0.4·√(Aft·fb/fc) = 0.4·√(150·13·305/205) = 21.5 mm > 19 mm
        assertTrue(result.formula.toString().contains("= 21.5 mm"))
        assertEquals("柱翼缘板抗拉不足！", result.answer)
        assertEquals(LightColor.RED, result.light)
        shadowOf(activity).clickMenuItem(R.id.restart)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok_button).performClick()
        AppDriver.idle()
        assertEquals("Q235", menu.data)
        assertEquals(LightColor.GREEN, result.light)
    }
}

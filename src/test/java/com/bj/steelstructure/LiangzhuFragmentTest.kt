/*
 * Checks the beam-column joint module as a full-version user: panel zone shear from a typed beam
 * moment, and the column flange tension check that fails once the beam steel is raised to Q345.
 * The formula text is searched for key intermediate values. The legend image and the light colour
 * follow the chosen check.
 */
package com.bj.steelstructure

import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiangzhuFragmentTest {
    private lateinit var activity: ModuActivity

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Liangzhu")
    }

    @Test
    fun panelZoneShear() {
        // The radioyu button selects the panel zone check, which also swaps the legend to
        // tuli_liangzhu2.
        activity.findViewById<RadioButton>(R.id.radioyu).performClick()
        activity.enter(R.id.Mb1, "120")
        // 12.3.3, column HW350×350×12×19 (r 13), beam HN400×150×8×13 (r 13), Q235:
        // hc = 350-2(19+13) = 286, hb = 400-2(13+13) = 348, hc/hb < 1:
        // λn,s = 348/12/37/√(4+5.34·(348/286)²) = 0.227 ≤ 0.6, fps = 4/3·125 = 166.7
        // Vp = (400-13)(350-19)·12 = 1537164 mm³, (120+80)e6/Vp = 130.1 ≤ fps
        val formula = activity.result().formula.toString()
        // Passing the formula as the message prints it if the check fails.
        assertTrue(formula, formula.contains("1537 cm³") && formula.contains("fps = 166.7") && formula.contains("= 130.1 ≤"))
        assertEquals("验算满足！", activity.result().answer)
        assertEquals(LightColor.GREEN, activity.result().light)
        assertEquals(R.drawable.tuli_liangzhu2, activity.findViewById<TuliView>(R.id.tuliView).imageId)
    }

    @Test
    fun strongerBeamFlangeOverloadsColumnFlangeThenReset() {
        assertEquals("验算满足！", activity.result().answer)
        // The menu view is held before the choice so that the same view can be read after
        // restoreDefaults returns it to Q235.
        val menu = activity.findViewById<MenuDownView>(R.id.gangGradeLiang)
        activity.choose(R.id.gangGradeLiang, "Q345")
        // 12.3.4: tc ≥ 0.4·√(Aft·fb/fc) = 0.4·√(150·13·305/205) = 21.5 mm > 19 mm
        assertTrue(activity.result().formula.toString().contains("= 21.5 mm"))
        assertEquals("柱翼缘板抗拉不足！", activity.result().answer)
        assertEquals(LightColor.RED, activity.result().light)
        activity.restoreDefaults()
        assertEquals("Q235", menu.data)
        assertEquals(LightColor.GREEN, activity.result().light)
    }
}

/*
 * Robolectric tests for the "Zhengti" module of ModuActivity, which checks a beam's overall
 * stability. Each test opens the module as a full-version user and sets inputs by view id. It
 * picks a loading case from the popup behind sitView, then checks three things on the result: the
 * stress or capacity in answer, substrings of the formula text, and the light colour. openSitPopup
 * and pickRow are used in pairs. The popup must be open before one of its rows can be clicked, and
 * the assertions only read the result after pickRow has called AppDriver.idle().
 */
package com.bj.steelstructure

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZhengtiFragmentTest {
    /**
     * Runs before every test, so each test in the class starts from a full-version user before any
     * module is opened.
     */
    @Before
    fun fullVersion() = AppDriver.startAsFullVersionUser()

    /**
     * latestPopup() is read straight after the tap, so the popup it returns is the one this tap
     * opened, provided nothing else opens a popup in between.
     */
    private fun openSitPopup(activity: ModuActivity): View {
        activity.tap(R.id.sitView)
        return latestPopup().contentView
    }

    /**
     * AppDriver.idle() runs after the click and before the caller reads sitText or the formula, so
     * the case just picked has been applied when those are checked.
     */
    private fun pickRow(popup: View, rowId: Int) {
        popup.findViewById<View>(rowId).performClick()
        AppDriver.idle()
    }

    /**
     * The formula is turned into a String so that the tests can match pieces of it with contains()
     * instead of comparing the whole text.
     */
    private fun formula(activity: ModuActivity) = activity.result().formula.toString()

    @Test
    fun simplySupportedBeamUnderAConcentratedLoad() {
        // Only l1 and the loading case are set here. The section, the steel grade and Mx = 200
        // come from the module's defaults, and the worked numbers below depend on them.
        val activity = AppDriver.openModule("Zhengti")
        activity.enter(R.id.l1, "6000")
        pickRow(openSitPopup(activity), R.id.index3)
        assertEquals("3. 无支撑-集中-上翼缘", activity.findViewById<TextView>(R.id.sitText).text.toString())
        // HN 400x200x8x13 (GB/T 11263): A = 83.37 cm², iy = 4.56 cm, Wx = 1170 cm³; Mx = 200 kN·m
        // λy = 6000/45.6 = 131.6, ξ = 6000×13/(200×400) = 0.975, βb = 0.73 + 0.18ξ = 0.906 (C.0.1 item 3)
        // φb = βb·4320/λy²·Ah/Wx·√(1 + (λy·13/(4.4×400))²)·235/fy = 0.898 > 0.6 → 1.07 − 0.282/0.898 = 0.756
        // σ = 200e6/(0.756×1170e3) = 226.1 > 215
        assertEquals(226.1, activity.result().answer.toDouble(), 1.5)
        // The formula shows βb to two decimals, so the computed 0.906 appears as 0.91.
        assertTrue(formula(activity).contains("βb = 0.91"))
        // The light is RED because σ = 226.1 exceeds f = 215 for the default grade.
        assertEquals(LightColor.RED, activity.result().light)
        // Q345: φb = 0.898×235/345 = 0.612 → 1.07 − 0.282/0.612 = 0.609; σ = 280.7 ≤ 305
        activity.choose(R.id.gangGrade, "Q345")
        assertEquals(280.7, activity.result().answer.toDouble(), 2.0)
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun endMomentsEnteredInThePopupGiveBetaB() {
        val activity = AppDriver.openModule("Zhengti")
        val popup = openSitPopup(activity)
        // The popup's own keyboard view types into whichever field has focus, so dataText1 must be
        // focused first. The 80 typed here then shows as M1 in sitText.
        popup.findViewById<EditText>(R.id.dataText1).requestFocus()
        AppDriver.type(popup.findViewById(R.id.myKeyboardView), "80")
        // Only M1 is typed. The βb check uses 50 for the other end moment, so this test relies on
        // that field's default being 50.
        pickRow(popup, R.id.index10)
        assertTrue(activity.findViewById<TextView>(R.id.sitText).text.contains("M1 = 80"))
        // C.0.1 item 10: βb = 1.75 − 1.05×(50/80) + 0.3×(50/80)² = 1.21
        assertTrue(formula(activity).contains("βb = 1.21"))
    }

    @Test
    fun concentratedLoadAtTheSupportsSetsBetaBOfItem9() {
        val activity = AppDriver.openModule("Zhengti")
        val popup = openSitPopup(activity)
        // switch1 is clicked before row 9 is picked, so the loads-at-supports option is already
        // set when the case is applied.
        popup.findViewById<View>(R.id.switch1).performClick()
        pickRow(popup, R.id.index9)
        // Note 4 of table C.0.1: item 9 with the load at the lateral supports takes βb = 1.20, not 1.40
        assertTrue(formula(activity).contains("βb = 1.20"))
    }

    @Test
    fun rolledChannelTakesPhiBPrime() {
        val activity = AppDriver.openModule("Zhengti")
        val select = activity.findViewById<SteelSelectView>(R.id.steelSelectView)
        chooseStyle(select, "热轧槽钢")
        // 26 is a position in the picker's list of rolled channels, so inserting or reordering
        // sections in that list changes which section this test gets.
        pick(select, 26) // [28a: h 280, b 82, t 12.5, Wx = 340 cm³
        activity.enter(R.id.l1, "2000")
        // Mx is in kN·m: 60 becomes 60e6 N·mm in the stress formula σ = Mx/(φ′b·Wx).
        activity.enter(R.id.Mx, "60")
        // C.0.3: φb = 570·82·12.5/(2000·280) = 1.04 > 0.6 → φ′b = 1.07 − 0.282/1.04 = 0.80; σ = 60e6/(0.80·340e3) = 221 > 215
        assertTrue(formula(activity).contains("φb = 0.80"))
        assertEquals(221.0, activity.result().answer.toDouble(), 1.5)
        assertEquals(LightColor.RED, activity.result().light)
    }

    @Test
    fun rolledIBeamAndCantileverChoicesReachTheFormula() {
        val activity = AppDriver.openModule("Zhengti")
        val select = activity.findViewById<SteelSelectView>(R.id.steelSelectView)
        // Changing the section type resets the list, so the pick below uses index 2 of the rolled
        // I-beam list.
        chooseStyle(select, "热轧工字钢")
        pick(select, 2) // 工 12.6
        pickRow(openSitPopup(activity), R.id.index5)
        assertEquals("5. 有支撑-任意-任意", activity.findViewById<TextView>(R.id.sitText).text.toString())
        assertTrue(formula(activity).contains("βb = 1.15"))
        // radioXuan switches which βb table is used, so row 3 is picked again after it. l1 = 3000
        // is not typed here; it comes from the default.
        activity.findViewById<View>(R.id.radioXuan).performClick()
        pickRow(openSitPopup(activity), R.id.index3)
        // 工12.6 (h 126, b 74, t 8.4), l1 = 3000: ξ = 3000×8.4/(74×126) = 2.70; C.0.4 均布荷载上翼缘: βb = 1.66 + 0.10ξ = 1.93
        assertTrue(formula(activity).contains("βb = 1.93"))
        // radioLi switches from a stress check to a capacity result, which changes both the result
        // label and the formula shown.
        activity.findViewById<View>(R.id.radioLi).performClick()
        assertEquals("受弯承载力:", activity.result().nameTextView.text.toString())
        assertTrue(formula(activity).contains("Mx = φbWxf"))
    }
}

/*
 * Checks the bending module Wanju and the section models behind its SteelSelectView. It covers σ
 * and τ for a picked hot-rolled H section, the fatigue case that forces γx = 1.0, restoring
 * defaults, the style wheel and section info popup, and a user-defined welded section that must
 * outlast a process restart. It also tests section area and moment of inertia directly against
 * hand values and standard tables. σ and τ come back as one comma-separated answer, so tests split
 * it and compare within tolerances instead of as text.
 */
package com.bj.steelstructure

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WanjuFragmentTest {

    @Test
    fun bendingAndShearOfAPickedSection() {
        val activity = AppDriver.openModule("Wanju")
        val select = activity.findViewById<SteelSelectView>(R.id.steelSelectView)
        chooseStyle(select, "热轧宽翼缘 H 型钢(HW)")
        // Index 4 of the HW wheel is the section the worked numbers below assume, as the next
        // assertion confirms.
        pick(select, 4)
        assertEquals("HW 200 x 200 x 8 x 12", select.steelTextView.text.toString())
        // The reduced factor multiplies the section modulus in the σ formula below, which is why σ
        // reaches 212.4 instead of about 201.8.
        activity.findViewById<StepperView>(R.id.jingXishu).findViewById<View>(R.id.cutButton).performClick() // 1.0 -> 0.95
        activity.enter(R.id.Mx, "100")
        activity.enter(R.id.V, "150")
        // HW 200x200x8x12 (GB/T 11263): Wx = 472 cm³, Ix = 4720 cm⁴; b/t = 96/12 = 8 ≤ 13, h0/tw = 150/8 ≤ 93: γx = 1.05.
        // σ = 100e6 / (1.05 × 0.95 × 472e3) = 212.4 ≤ f = 215 (t = 12 ≤ 16)
        // S = 200×12×94 + 8×88²/2 = 256576 mm³; τ = 150e3 × 256576 / (4720e4 × 8) = 101.9 ≤ fv = 125
        val (sigma, tau) = activity.result().answer.split(",").map { it.trim().toDouble() }
        assertEquals(212.4, sigma, 0.4)
        assertEquals(101.9, tau, 0.3)
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun fatigueTakesGammaOneAndAHigherGradeAcceptsTheStress() {
        val activity = AppDriver.openModule("Wanju")
        activity.toggle(R.id.jishuanQ) // bending only
        // With fatigue on, γx drops to 1.00, and the formula text must show it.
        activity.toggle(R.id.pilao)
        // Default HN 400x200x8x13: Wx = 1170 cm³ (GB/T 11263). Fatigue: γx = 1.0, σ = 200e6 / 1170e3 = 170.9
        assertEquals(170.9, activity.result().answer.toDouble(), 0.5)
        assertTrue(activity.result().formula.toString().contains("γx = 1.00"))
        activity.findViewById<StepperView>(R.id.Mx).findViewById<View>(R.id.addButton).performClick() // 200 -> 300
        // σ = 300e6 / 1170e3 = 256.4 > 215 (Q235)
        assertEquals(256.4, activity.result().answer.toDouble(), 0.8)
        assertEquals(LightColor.RED, activity.result().light)
        // σ stays 256.4; only the grade's strength changes, and that alone turns the light GREEN.
        activity.choose(R.id.gangGrade, "Q345") // f = 305
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun restoreDefaultsFromTheMenu() {
        val activity = AppDriver.openModule("Wanju")
        activity.enter(R.id.Mx, "500")
        // Mx = 500 overloads the default section, so the reset has a RED state to undo.
        assertEquals(LightColor.RED, activity.result().light)
        activity.restoreDefaults()
        // data is the stepper's numeric value, compared exactly; the answer's first part is σ.
        assertEquals(200.0, activity.findViewById<StepperView>(R.id.Mx).data, 0.0)
        // HN 400x200x8x13: σ = 200e6 / (1.05 × 1170e3) = 162.8
        assertEquals(162.8, activity.result().answer.split(",")[0].toDouble(), 0.5)
    }

    @Test
    fun selectorStyleWheelAndInfoPopup() {
        val activity = AppDriver.openModule("Wanju")
        val select = activity.findViewById<SteelSelectView>(R.id.steelSelectView)
        // Choosing a style reloads the wheel, so the pick index below counts within the 工 list.
        chooseStyle(select, "热轧工字钢")
        assertEquals("热轧工字钢", select.styleTextView.text.toString())
        pick(select, 6)
        assertEquals("工  20a", select.steelTextView.text.toString())
        select.infoImageView.performClick()
        // Reads every item_value row of the info popup in order; the first three are A, Ix and Iy
        // in the units of the comment below.
        val rows = AppDriver.descendants(latestPopup().contentView).filter { it.id == R.id.item_value }.map { (it as TextView).text.toString().toDouble() }
        // 工20a (GB/T 706): A = 35.578 cm², Ix = 2370 cm⁴, Iy = 158 cm⁴
        assertEquals(35.578, rows[0], 0.05)
        assertEquals(2370.0, rows[1], 5.0)
        assertEquals(158.0, rows[2], 0.5)
    }

    @Test
    fun customWeldedSectionIsKeptOverARestart() {
        val activity = AppDriver.openModule("Wanju")
        val select = activity.findViewById<SteelSelectView>(R.id.steelSelectView)
        chooseStyle(select, "焊接 H 型钢(自定义)")
        // addButton first opens the editor; pressed again after the four fields are typed, it adds
        // the section and selects it.
        val pick = openPicker(select)
        pick.addButton.performClick()
        // Each field is focused before typing because the keyboard writes into the focused field.
        for ((field, text) in listOf(pick.editTextH to "500", pick.editTextB1 to "250", pick.editTextTw to "8", pick.editTextT1 to "12")) {
            field.requestFocus()
            AppDriver.type(pick.keyboardView, text)
        }
        pick.addButton.performClick()
        assertEquals("H 500 x 250 x 8 x 12", select.steelTextView.text.toString())

        // A new process: the statics start from the built-in list, MainActivity loads the saved sections,
        // then XingGang is built from them.
        SteelSelectView.hzName = arrayOf("H 400 x 200 x 6 x 8")
        // Each hzSize row holds six numbers in the same order HanjieHz takes further down: H, the
        // two flange widths, the web thickness and the two flange thicknesses.
        SteelSelectView.hzSize = arrayOf(doubleArrayOf(400.0, 200.0, 200.0, 6.0, 8.0, 8.0))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        XingGang.hanjieHz.nameSize = SteelSelectView.hzName to SteelSelectView.hzSize
        val again = AppDriver.openModule("Wanju").findViewById<SteelSelectView>(R.id.steelSelectView)
        assertEquals(XingGang.hanjieHz, again.style)
        // pickViews[0] is the first wheel; finding the 500 x 250 section there shows it came back
        // from storage, not from the built-in list.
        assertTrue(openPicker(again).pickViews[0].data.contains("H 500 x 250 x 8 x 12"))
    }

    @Test
    fun sectionModelsMatchHandValuesAndStandardTables() {
        // Reads area and Ix through SteelInfo so the loop can treat all five rolled-section
        // classes alike; anything else throws ClassCastException.
        fun props(s: Any) = (s as SteelInfo).let { doubleArrayOf(it.a, it.ix) }
        // Welded H 400x200, web 6, flanges 8: A = (6×384 + 2×200×8)/100 = 55.04 cm²;
        // Ix = 2(200×8³/12 + 1600×196²) + 6×384³/12 = 15126.0 cm⁴
        val h = HanjieH("", doubleArrayOf(400.0, 200.0, 6.0, 8.0))
        assertEquals(55.04, h.a, 1e-9)
        assertEquals(15126.0, h.ix, 0.1)
        // Welded H 400, top 200x10, bottom 150x8, web 6: A = 2000 + 1200 + 6×382 = 5492 mm²;
        // y = (2000×395 + 1200×4 + 2292×199)/5492 = 227.77 mm; Ix = 14581.1 cm⁴; Wx = Ix/y = 640.2 cm³
        val hz = HanjieHz("", doubleArrayOf(400.0, 200.0, 150.0, 6.0, 10.0, 8.0))
        assertEquals(54.92, hz.a, 1e-9)
        assertEquals(227.77, hz.y, 0.01)
        assertEquals(14581.1, hz.ix, 0.1)
        assertEquals(640.2, hz.wx, 0.1)
        // Standard tables: HW 200x200x8x12 r13 (A 63.53, Ix 4720), 工20a (35.578, 2370), [10 (12.748, 198.3),
        // L50x5 (4.803, 11.21), L100x63x6 (9.617, 99.06)
        val table = listOf(
            RezhaH("", doubleArrayOf(200.0, 200.0, 8.0, 12.0, 13.0)) to doubleArrayOf(63.53, 4720.0),
            RezhaG("", doubleArrayOf(200.0, 100.0, 7.0, 11.4, 9.0, 4.5)) to doubleArrayOf(35.578, 2370.0),
            RezhaC("", doubleArrayOf(100.0, 48.0, 5.3, 8.5, 8.5, 4.2, 1.52)) to doubleArrayOf(12.748, 198.3),
            RezhaDJ("", doubleArrayOf(50.0, 5.5, 5.0, 1.42, 17.79, 4.64)) to doubleArrayOf(4.803, 11.21),
            RezhaBDJ("", doubleArrayOf(100.0, 63.0, 10.0, 6.0, 1.43, 3.24, 18.42, 0.394)) to doubleArrayOf(9.617, 99.06),
        )
        for ((model, expected) in table) {
            val got = props(model)
            // within 0.2 % of the tabulated values
            assertEquals(expected[0], got[0], expected[0] * 0.002)
            assertEquals(expected[1], got[1], expected[1] * 0.002)
        }
    }
}

/*
 * Checks the fatigue module Pilao: the allowed range [Δσ] for welded and non-welded details, the
 * thick-plate factor γt, the crane-beam factor αf, and the popup holding the detail-category
 * tables. open() gives each test a full-version user and a fresh activity. As the worked examples
 * show, its defaults are Z1, n = 2×10⁶, σmax = 150 and σmin = 0. The light is GREEN when Δσ stays
 * within the allowed range and RED when it exceeds it.
 */
package com.bj.steelstructure

import com.jsibbold.zoomage.ZoomageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PilaoFragmentTest {
    private lateinit var activity: ModuActivity

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Pilao")
    }

    @Test
    fun weldedZ5AtFiveMillionCycles() {
        activity.choose(R.id.style, "Z5")
        // n3Button sets n to 5×10⁶, the case the worked example below uses.
        activity.tap(R.id.n3Button)
        activity.enter(R.id.maxYingli, "70")
        // 16.2.2-1, Z5 (CZ = 2×10¹², βZ = 3), n = 5×10⁶: [Δσ] = (CZ/n)^(1/βZ) = (4×10⁵)^(1/3) = 73.68 N/mm²
        // Δσ = σmax − σmin = 70 − 0 = 70 ≤ 73.68
        assertEquals("73.68", activity.result().answer)
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun weldedZ4AtTenMillionCyclesSquaresTheFiveMillionRange() {
        activity.choose(R.id.style, "Z4")
        // n is entered in units of 10⁶, so "10" means 10⁷ cycles, past 5×10⁶, which selects the
        // fifth-root formula.
        activity.enter(R.id.n, "10")
        activity.enter(R.id.maxYingli, "60")
        // 16.2.1-6, Z4 ([Δσ]5×10⁶ = 83, CZ = 2.81×10¹², βZ = 3), n = 10×10⁶:
        // [Δσ] = (83²·2.81×10¹²/10⁷)^(1/5) = (1.936×10⁹)^(1/5) = 72.01 ≥ Δσ = 60
        assertEquals("72.01", activity.result().answer)
        assertEquals(LightColor.GREEN, activity.result().light)
        assertTrue(activity.result().formula.toString().contains("[([Δσ]5×10⁶)2CZ/n]"))
    }

    @Test
    fun thickPlateCutOffUsesGammaT() {
        // tSwitch makes the thickness count; with t = 40 the factor (25/t)^0.25 lowers the cut-off
        // limit below Δσ.
        activity.toggle(R.id.tSwitch)
        activity.enter(R.id.t, "40")
        activity.enter(R.id.n, "200")
        activity.enter(R.id.maxYingli, "80")
        // 16.2.1, Z1, t = 40: γt = (25/40)^0.25 = 0.889; γt[ΔσL]1×10⁸ = 0.889·85 = 75.58 < Δσ = 80,
        // so no cut-off exemption; n > 1×10⁸: Δσ = 80 > γt[ΔσL] = 75.58
        assertEquals("75.58", activity.result().answer)
        assertEquals(LightColor.RED, activity.result().light)
        assertTrue(activity.result().formula.toString().contains("Δσ > γt[Δσ]"))
    }

    @Test
    fun nonWeldedNegativeMinIsRedThenReset() {
        activity.tap(R.id.radioNohanjie)
        val keyboard = activity.findViewById<MyKeyboardView>(R.id.mkeyboard)
        // Focuses σmin's field so the custom keyboard types into it; key00Sign makes the entry
        // negative, giving σmin = −50.
        activity.findViewById<StepperView>(R.id.minYingli).editText.requestFocus()
        keyboard.key00Sign.performClick()
        AppDriver.type(keyboard, "50")
        // 16.2.1, non-welded: Δσ = σmax − 0.7σmin = 150 + 35 = 185; Z1, n = 2×10⁶: [Δσ] = (1.92×10¹⁵/2×10⁶)^(1/4) = 176.0 < 185
        assertEquals("176.0", activity.result().answer)
        assertEquals(LightColor.RED, activity.result().light)
        // The reset returns σmin to 0 and the welded default, where Δσ = 150 ≤ 176.0, hence GREEN.
        activity.restoreDefaults()
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun craneBeamAndCategoryTable() {
        activity.toggle(R.id.diaoSwitch)
        activity.choose(R.id.af, "中级工作制吊车 - 0.5")
        // 16.2.4: αf·Δσ = 0.5·150 = 75 ≤ γt[Δσ]2×10⁶ = 176 (Z1)
        assertTrue(activity.result().formula.toString().contains("af•Δσ = 75.00 N/mm²"))
        assertEquals("176.0", activity.result().answer)
        // findButton opens a popup list; choosing an entry opens a second popup with the zoomable
        // table image, which is what latestPopup returns next.
        activity.tap(R.id.findButton)
        choose(latestPopup(), "剪应力作用下的构件和连接分类")
        val table = latestPopup()
        assertNotNull(table.contentView.findViewById<ZoomageView>(R.id.myZoomageView).drawable)
        table.contentView.findViewById<android.view.View>(R.id.closeButton).performClick()
        assertFalse(table.isShowing)
    }
}

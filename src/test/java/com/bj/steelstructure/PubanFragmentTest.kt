package com.bj.steelstructure

import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PubanFragmentTest {
    private lateinit var activity: ModuActivity

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Puban")
    }

    @Test
    fun plateWithoutStiffenersFromTable() {
        // b keeps its default of 1500, so b/a = 1.5.
        activity.enter(R.id.a, "1000")
        activity.enter(R.id.t, "8")
        // b/a = 1500/1000 = 1.5: α = max(0.0812, 0.0499, 0.085) = 0.085, β = 0.0843
        // Mmax = 0.085·10·1.0² = 0.85 kN·m/m, σmax = 6·0.85e3/(1.2·8²) = 66.41 ≤ 215
        // ν = 0.0843·7.5e-3·1000⁴/(206000·8³) = 5.99 ≤ 1000/150
        assertEquals("66.41", activity.result().answer)
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun overloadedFlatBarStiffenerTurnsRedThenReset() {
        // radiolei switches to the stiffened plate. The flat bar is the default stiffener.
        activity.findViewById<RadioButton>(R.id.radiolei).performClick()
        activity.enter(R.id.q, "12")
        // T-beam: plate 30t×t = 180×6 + flat bar 6×60: y = 11.25 mm from top, I = 405270 mm⁴
        // M = 12·0.6·1.5²/8 = 2.025 kN·m; σ1 = M/(1.05·I/11.25) = 53.54; σ2 = M/(1.2·I/54.75) = 228.0 > 215
        assertEquals("53.54 , 228.0", activity.result().answer)
        assertEquals(LightColor.RED, activity.result().light)
        activity.restoreDefaults()
        // default plate: b/a = 2.5 > 2, α = 0.125: σ = 6·0.45e3/(1.2·36) = 62.5
        assertEquals("62.50", activity.result().answer)
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun angleStiffenerFromSectionSelector() {
        activity.findViewById<RadioButton>(R.id.radiolei).performClick()
        // radiojiao takes the stiffener from the section selector, which starts on L 63 x 6.
        activity.findViewById<RadioButton>(R.id.radiojiao).performClick()
        // L63×6: A = 7.288 cm², z0 = 17.8 mm, Ix = (43.03+11.2)/2 = 27.12 cm⁴; with plate 180×6:
        // y = (1080·3 + 51.2·728.8)/1808.8 = 22.42 mm, I = 1285366 mm⁴, M = 10·0.6·1.5²/8 = 1.6875 kN·m
        // σ1 = M·y/(1.05·I) = 28.03, σ2 = M·(69-22.42)/(1.05·I) = 58.24 (γx = 1.05 for angles)
        assertEquals("28.03 , 58.24", activity.result().answer)
        assertEquals("L 63 x 6", activity.findViewById<SteelSelectView>(R.id.steelSelectView).steelTextView.text)
    }
}

package com.bj.steelstructure

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuquFragmentTest {
    @Before
    fun fullVersion() {
        AppDriver.startAsFullVersionUser()
    }

    @Test
    fun bendingAndShearOfAWebInPostBuckling() {
        val activity = AppDriver.openModule("Ququ")
        activity.enter(R.id.M, "160")
        activity.enter(R.id.V, "200")
        // H 400x200x6x8, Q235 (f 215, fv 125), simply supported (η = 1.11), no stiffeners:
        // Mf = 200×8×392×215 = 134.85 kN·m; Ix = 15126 cm⁴, Wx = 756.3 cm³; b/t = 12.1, h0/tw = 64: γx = 1.05
        // λn,b = 2×192/6/138 = 0.464 → ρ = 1, αe = 1: Meu = 1.05×756.3e3×215 = 170.73 kN·m
        // λn,s = 64/(37×1.11×√5.34) = 0.674 ≤ 0.8: Vu = 384×6×125 = 288 kN
        // (200/144 − 1)² + (160 − 134.85)/(170.73 − 134.85) = 0.151 + 0.701 = 0.852 ≤ 1
        assertEquals(0.852, activity.result().answer.toDouble(), 0.002)
        assertEquals("验算满足！", activity.result().unitTextView.text.toString())
        assertEquals(LightColor.GREEN, activity.result().light)
    }

    @Test
    fun stiffenersRaiseTheShearCapacityOfASlenderWeb() {
        val activity = AppDriver.openModule("Ququ")
        activity.enter(R.id.tw, "4")
        activity.enter(R.id.V, "150")
        // tw = 4: λn,s = 96/(37×1.11×√5.34) = 1.012 → Vu = 384×4×125×(1 − 0.5×0.212) = 171.7 kN;
        // h0/tw = 96 > 93: γx = 1.0, Meu = 709.1e3×215 = 152.46 kN·m
        // (150/85.85 − 1)² + (150 − 134.85)/(152.46 − 134.85) = 0.558 + 0.860 = 1.419 > 1
        assertTrue(activity.result().formula.toString().contains("Vu = 171.7 kN"))
        assertEquals(1.42, activity.result().answer.toDouble(), 0.005)
        assertEquals(LightColor.RED, activity.result().light)
        // jiajinSwitch adds transverse stiffeners at spacing a.
        activity.toggle(R.id.jiajinSwitch)
        activity.enter(R.id.a, "300")
        // a/h0 = 0.78: kv = 4 + 5.34(384/300)² = 12.75, λn,s = 0.655 ≤ 0.8: Vu = 192 kN; 0.316 + 0.860 = 1.177
        assertTrue(activity.result().formula.toString().contains("Vu = 192.0 kN"))
        assertEquals(1.18, activity.result().answer.toDouble(), 0.005)
    }

    @Test
    fun unequalFlangesAndAnImpossibleSection() {
        val activity = AppDriver.openModule("Ququ")
        // switchdui allows unequal flanges, and the name shows the second width in parentheses.
        activity.toggle(R.id.switchdui)
        activity.enter(R.id.B2, "250")
        assertEquals("H 400 x 200(250) x 6 x 8", activity.findViewById<TextView>(R.id.nameTextView).text.toString())
        activity.enter(R.id.t1, "400") // H = 400 ≤ t1 + t2 = 408: no web left
        // The formula is replaced by the message and no result is computed.
        assertEquals("截面尺寸不合理，请重新输入。", activity.result().formula.toString())
        assertEquals(LightColor.RED, activity.result().light)
    }
}

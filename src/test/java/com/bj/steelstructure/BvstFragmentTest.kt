/*
 * Opens the Bvst module through AppDriver and checks the limit shown in the result view, with its
 * light colour and tip text. Each test changes one input by menu, radio button, stepper or the
 * on-screen keyboard. The numbers in the comments trace each expected value from the default
 * section and grade.
 */
package com.bj.steelstructure

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BvstFragmentTest {
    /**
     * Shorthand that every test uses to reach the module's result view.
     */
    private fun ModuActivity.result() = findViewById<ResultView2>(R.id.resultView)

    @Test
    fun flangeLimitOfQ345IsExceeded() {
        val a = AppDriver.openModule("Bvst")
        a.choose(R.id.gangGrade, "Q345")
        // 3.5.1 H section flange, S4: 15εk, εk = √(235/345) = 0.8253 → 12.4; b/t = 100/8 = 12.5 > 12.4
        assertEquals("12.4", a.result().answerTextView.text.toString())
        assertEquals(LightColor.RED, a.result().lighter.color)
        assertEquals("当前计算的截面板件宽厚比值为 12.5 > [12.4]，超限。⚠️", a.result().tipTextView.text.toString())
    }

    @Test
    fun webLimitFollowsTheStressGradientWithANegativeMinimum() {
        val a = AppDriver.openModule("Bvst")
        a.tap(R.id.radiofuban)
        // α0 = (200-120)/200 = 0.4; S4: 45 + 25·0.4^1.66 = 50.46
        assertEquals("50.5", a.result().answerTextView.text.toString())
        // the web choice (a radio text with subscripts) is found again on reopening
        assertEquals("50.5", AppDriver.openModule("Bvst").result().answerTextView.text.toString())
        // Focusing the min stepper's field sends the custom keyboard's input there. Pressing -/+
        // before typing 200 makes the value −200, which the α0 trace below needs.
        a.findViewById<StepperView>(R.id.min).editText.requestFocus()
        val keyboard = a.findViewById<MyKeyboardView>(R.id.mkeyboard)
        AppDriver.descendants(keyboard).first { it is TextView && it.text == "-/+" }.performClick()
        AppDriver.type(keyboard, "200")
        // α0 = (200+200)/200 = 2; 45 + 25·2^1.66 = 124.0
        assertEquals("124", a.result().answerTextView.text.toString())
    }

    @Test
    fun boxSectionHasFourGradesSoS5FallsBackToS4() {
        val a = AppDriver.openModule("Bvst")
        // S5 is accepted for the default H section, where the limit is 20. Switching to the box
        // section then drops the menu itself to S4.
        a.choose(R.id.btGrade, "S5 级")
        assertEquals("20", a.result().answerTextView.text.toString())
        a.tap(R.id.radiox)
        // box wall b0/t of a compression-bending member, S4: 45εk = 45
        assertEquals("S4 级", a.findViewById<MenuDownView>(R.id.btGrade).data)
        assertEquals("45", a.result().answerTextView.text.toString())
    }

    @Test
    fun webMaximumStressStepsDownNoFurtherThanItsFirstStepAboveZero() {
        val a = AppDriver.openModule("Bvst")
        a.tap(R.id.radiofuban)
        // After three cuts the minimum stress is 0. Five cuts on the maximum leave it at 50, so α0
        // = (50−0)/50 = 1 in the check that follows.
        repeat(3) { a.findViewById<StepperView>(R.id.min).findViewById<View>(R.id.cutButton).performClick() }
        val max = a.findViewById<StepperView>(R.id.max)
        repeat(5) { max.findViewById<View>(R.id.cutButton).performClick() }
        assertEquals(50.0, max.data, 0.0)
        // α0 = (50-0)/50 = 1; S4: 45 + 25·1^1.66 = 70
        assertEquals("70", a.result().answerTextView.text.toString())
    }

    @Test
    fun ratioIsComparedOnAPhoneWithADecimalComma() {
        val locale = Locale.getDefault()
        // A German default locale formats decimals with a comma. The finally block puts the old
        // locale back so later tests keep theirs.
        Locale.setDefault(Locale.GERMANY)
        try {
            val a = AppDriver.openModule("Bvst")
            // Q235 flange, S4: 15εk = 15
            assertEquals("当前计算的截面板件宽厚比值为 12.5 ≤ [15]，满足。", a.result().tipTextView.text.toString())
        } finally {
            Locale.setDefault(locale)
        }
    }
}

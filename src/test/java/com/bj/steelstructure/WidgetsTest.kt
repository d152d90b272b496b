/*
 * Checks the shared input widgets StepperView, MyKeyboardView and MenuDownView as laid out in the
 * JHanfeng module with radioXiejiao selected. The lazy property a opens that activity on first
 * use. JUnit builds a new class instance for each test, so every test starts from the layout's
 * defaults.
 */
package com.bj.steelstructure

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules of the shared input widgets, as the 角焊缝 module's layout sets them up. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val a by lazy { AppDriver.openModule("JHanfeng").also { it.tap(R.id.radioXiejiao) } }
    private fun stepper(id: Int) = a.findViewById<StepperView>(id)
    private fun button(id: Int, button: Int) = stepper(id).findViewById<ImageButton>(button)

    @Test
    fun stepperStepsThroughItsListAndStopsAtItsEnds() {
        val alpha = stepper(R.id.alpha) // 60,70,...,130,135; default 90
        // From the default 90, the add button moves to the next list entry, 100.
        button(R.id.alpha, R.id.addButton).performClick()
        assertEquals(100.0, alpha.data, 0.0)
        a.enter(R.id.alpha, "132")
        button(R.id.alpha, R.id.cutButton).performClick()
        assertEquals(130.0, alpha.data, 0.0) // the largest step below the value
        button(R.id.alpha, R.id.addButton).performClick()
        // Two presses from 130 reach 135; a further press is impossible because 135 is the last
        // entry.
        button(R.id.alpha, R.id.addButton).performClick()
        assertEquals(135.0, alpha.data, 0.0)
        // At either end of the list, the button that would step past it is disabled.
        assertFalse(button(R.id.alpha, R.id.addButton).isEnabled)
        a.enter(R.id.alpha, "60")
        assertFalse(button(R.id.alpha, R.id.cutButton).isEnabled)
        assertTrue(button(R.id.alpha, R.id.addButton).isEnabled)
    }

    @Test
    fun stepperRefusesOutOfLimitZeroAndEmptyInput() {
        a.enter(R.id.alpha, "150") // inputLimit 60..135: the old value comes back
        assertEquals(90.0, stepper(R.id.alpha).data, 0.0)
        a.enter(R.id.hf, "0") // noZero
        assertEquals(8.0, stepper(R.id.hf).data, 0.0)
        // An empty entry is refused like zero, leaving the previous 8.
        a.enter(R.id.hf, "")
        assertEquals(8.0, stepper(R.id.hf).data, 0.0)
        a.enter(R.id.hf, "10")
        assertEquals(10.0, stepper(R.id.hf).data, 0.0)
    }

    @Test
    fun keyboardKeysBuildTheNumber() {
        val keyboard = a.findViewById<MyKeyboardView>(R.id.mkeyboard)
        val key = { t: String -> AppDriver.descendants(keyboard).first { it is TextView && it.text == t }.performClick() }
        // Focusing a stepper's field shows the custom keyboard, and numberString holds what its
        // keys have built.
        stepper(R.id.N).editText.requestFocus()
        assertEquals(View.VISIBLE, keyboard.visibility)
        key("00"); key("00")
        assertEquals("0", keyboard.numberString) // no leading zeros
        key("."); key("."); key("5")
        assertEquals("0.5", keyboard.numberString) // one point only
        // del is matched as a non-TextView with that id, since the key lambda finds keys only by
        // TextView label.
        AppDriver.descendants(keyboard).first { it !is TextView && it.id == R.id.del }.performClick()
        assertEquals("0.", keyboard.numberString)
        // Cleared directly so the length check starts from an empty number.
        keyboard.numberString = ""
        for (d in "123456") key(d.toString())
        key("7")
        assertEquals("123456", keyboard.numberString) // past 100000 further digits are refused
        assertEquals("限制输入过大数值！", ShadowToast.getTextOfLatestToast())
        // This key commits numberString to the focused stepper and hides the keyboard.
        key("确定")
        assertEquals(123456.0, stepper(R.id.N).data, 0.0)
        assertEquals(View.GONE, keyboard.visibility)
    }

    @Test
    fun menuDownViewChoosesAnItem() {
        val grade = a.findViewById<MenuDownView>(R.id.gangGrade)
        a.choose(R.id.gangGrade, "Q390")
        assertEquals("Q390", grade.data)
        assertEquals("Q390", grade.textView.text)
        // Index 2 shows Q390 is the third item of the grade list.
        assertEquals(2, grade.selectedIndex)
    }
}

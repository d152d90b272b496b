/*
 * Checks the interpolation module Neicha in single mode (one x between two known points) and
 * double mode (a 3 × 3 grid filled from four corners). It also covers the saved records listed in
 * historySheet and which inputs and mode survive when the module is reopened through
 * AppDriver.openModule. The expected numbers come from the module's default points, so changing
 * those defaults changes every worked value here.
 */
package com.bj.steelstructure

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NeichaFragmentTest {
    @Test
    fun singleInterpolationOfATypedX() {
        val a = AppDriver.openModule("Neicha")
        // Only x2 is typed; the two known points come from the defaults, so the expected value
        // depends on them staying (1, 5) and (3, 10).
        a.enter(R.id.x2, "2.5")
        // (1, 5) and (3, 10): 5 + (10-5)·(2.5-1)/(3-1) = 8.75, one decimal more than the inputs → 8.8
        assertEquals("8.8", a.textOf(R.id.x21))
        a.enter(R.id.x2, "4")
        // 4 lies outside [1, 3]: no extrapolation
        assertEquals("**", a.textOf(R.id.x21))
    }

    @Test
    fun doubleInterpolationFillsTheMiddleRowAndColumn() {
        val a = AppDriver.openModule("Neicha")
        // radios switches to double mode with the default grid; the middle 11.25 is shown as 11.3,
        // so halves round up.
        a.tap(R.id.radios)
        // x = 1, 2, 3 by y = 4, 5, 6 with corners 5, 10 (y = 4) and 10, 20 (y = 6), at x = 2, y = 5:
        // row y = 4: 7.5; row y = 6: 15; column x = 1: 7.5; column x = 3: 15; middle: (7.5 + 15)/2 = 11.25
        assertEquals(listOf("7.5", "15", "7.5", "15", "11.3"),
            listOf(R.id.x21, R.id.x23, R.id.x12, R.id.x32, R.id.x22).map { a.textOf(it) })
    }

    @Test
    fun savedRecordsAreKeptAndCleared() {
        var a = AppDriver.openModule("Neicha")
        a.tap(R.id.saveButton)
        a = AppDriver.openModule("Neicha")
        val sheet = a.findViewById<LinearLayout>(R.id.historySheet)
        // Two children means the saved record plus one other view, which is the only child left
        // after clearing.
        assertEquals(2, sheet.childCount)
        assertEquals("7.5", sheet.getChildAt(0).findViewById<TextView>(R.id.value).text.toString())
        assertEquals("x = 2.0", sheet.getChildAt(0).findViewById<TextView>(R.id.canshu).text.toString())
        val menu = a.findViewById<Toolbar>(R.id.my_toolbar).menu
        // This module's menu has no restart item, while clear asks for confirmation through a
        // dialog before wiping the history.
        assertNull(menu.findItem(R.id.restart))
        menu.performIdentifierAction(R.id.clear, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        assertEquals(1, sheet.childCount)
    }

    // What the user entered is kept

    @Test
    fun anEditedY1SurvivesASwitchOfModes() {
        val a = AppDriver.openModule("Neicha")
        a.tap(R.id.radios)
        // The y1 edit made in double mode must survive a round trip through single mode.
        a.enter(R.id.y1, "100")
        a.tap(R.id.radiod)
        a.tap(R.id.radios)
        assertEquals("100", a.textOf(R.id.y1))
    }

    @Test
    fun aDoubleRecordReloadsWhole() {
        var a = AppDriver.openModule("Neicha")
        a.tap(R.id.radios)
        a.tap(R.id.saveButton)
        a = AppDriver.openModule("Neicha")
        val record = a.findViewById<LinearLayout>(R.id.historySheet).getChildAt(0)
        assertEquals("11.3", record.findViewById<TextView>(R.id.value).text.toString())
        // A double record keeps both coordinates and the rounded middle value, so the whole double
        // setup is stored with it.
        assertEquals("x = 2.0 , y = 5.0", record.findViewById<TextView>(R.id.canshu).text.toString())
    }

    @Test
    fun aClearedHistoryStaysClearedOnReopening() {
        var a = AppDriver.openModule("Neicha")
        a.tap(R.id.saveButton)
        a.findViewById<Toolbar>(R.id.my_toolbar).menu.performIdentifierAction(R.id.clear, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        a = AppDriver.openModule("Neicha")
        // Clearing is written to storage, not only removed from the sheet: the reopened activity
        // finds only the non-record child.
        assertEquals(1, a.findViewById<LinearLayout>(R.id.historySheet).childCount)
    }

    @Test
    fun singleModeWorkIsKeptOnReopening() {
        var a = AppDriver.openModule("Neicha")
        a.tap(R.id.radios)
        a.tap(R.id.radiod)
        a.enter(R.id.x2, "2.5")
        a = AppDriver.openModule("Neicha")
        // Reopening restores single mode and the typed x2, and y1 still shows its default 4.0 once
        // double mode is shown again.
        assertTrue(a.findViewById<RadioButton>(R.id.radiod).isChecked)
        assertEquals("2.5", a.textOf(R.id.x2))
        a.tap(R.id.radios)
        assertEquals("4.0", a.textOf(R.id.y1))
    }
}

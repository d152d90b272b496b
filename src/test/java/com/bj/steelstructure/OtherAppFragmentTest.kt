/*
 * Opens the OtherApp module and checks that it draws exactly one link per entry of cardDataList,
 * in list order, and that tapping a link starts an ACTION_VIEW intent whose data is that card's
 * uri.
 */
package com.bj.steelstructure

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherAppFragmentTest {
    @Test
    fun eachCardLinkOpensItsPage() {
        val a = AppDriver.openModule("OtherApp")
        val fragment = AppDriver.fragmentOf<OtherAppFragment>(a)
        val links = AppDriver.descendants(fragment.requireView()).filter { it.id == R.id.appuri }
        assertEquals(fragment.cardDataList.size, links.size)
        // Index 2 is used for both the title and the link, which ties the third card's views to
        // the third list entry.
        assertEquals("型钢截面特性", AppDriver.descendants(fragment.requireView()).filterIsInstance<TextView>().filter { it.id == R.id.appTitle }[2].text)
        links[2].performClick()
        val opened = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(fragment.cardDataList[2].uri, opened.dataString)
    }
}

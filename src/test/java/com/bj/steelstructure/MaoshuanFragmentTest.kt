/*
 * Checks the anchor bolt module as a full-version user: the tension capacity and anchorage length
 * from the bolt picker and steel grade, and the anchor plate type. That plate type is disabled at
 * the default M24 and usable at M42. Results are read as text from individual views through textOf
 * instead of from a result view.
 */
package com.bj.steelstructure

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaoshuanFragmentTest {
    private lateinit var activity: ModuActivity

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Maoshuan")
    }

    @Test
    fun boltOfQ235ThenQ345() {
        // M24 of Q235 (handbook table): Ae = 3.525 cm², N = Ae·ft = 352.5·140 = 49 350 N = 49.4 kN, l = 25d = 600
        assertEquals("49.4", activity.textOf(R.id.N))
        assertEquals("600", activity.textOf(R.id.l))
        // Dragging the picker six positions moves it from M24 to M42, as the d42 check confirms.
        drag(activity.findViewById(R.id.picker), 6)
        activity.tap(R.id.radio345)
        // M42 of Q345: Ae = 11.21 cm², N = 1121·180 = 201 780 N = 201.8 kN, l = 30d = 1260
        assertEquals("d42", activity.textOf(R.id.d))
        assertEquals("201.8", activity.textOf(R.id.N))
        assertEquals("1260", activity.textOf(R.id.l))
    }

    @Test
    fun plateTypeFromM42AndReset() {
        // At the default M24 the plate-type radio cannot be chosen.
        assertFalse(activity.findViewById<View>(R.id.radio3).isEnabled)
        drag(activity.findViewById(R.id.picker), 6)
        activity.tap(R.id.radio3)
        // M42, type 3 on C15: anchor plate 140 × 140 × 20, l = 630
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.t).visibility)
        assertEquals(listOf("140", "140", "20", "630"), listOf(R.id.cv, R.id.ch, R.id.t, R.id.l).map { activity.textOf(it) })
        activity.restoreDefaults()
        assertEquals("49.4", activity.textOf(R.id.N))
        // Reset hides the plate thickness again and returns the bolt to its default capacity.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.t).visibility)
    }
}

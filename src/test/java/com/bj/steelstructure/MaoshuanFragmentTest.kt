package com.bj.steelstructure

import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import dev.aige.wheelpicker.WheelPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MaoshuanFragmentTest {
    private lateinit var activity: ModuActivity
    private val root get() = AppDriver.fragmentOf<MaoshuanFragment>(activity).requireView()
    private fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun tap(id: Int) { root.findViewById<RadioButton>(id).performClick(); AppDriver.idle() }

    /** Drags the bolt wheel up by [rows] rows, as a finger does. */
    private fun spin(rows: Int) {
        val picker = root.findViewById<WheelPicker>(R.id.picker)
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32f, picker.resources.displayMetrics)
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 300f - rows * row, 0))
        AppDriver.idle()
    }

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Maoshuan")
    }

    @Test
    fun boltOfQ235ThenQ345() {
        // M24 of Q235 (handbook table): Ae = 3.525 cm², N = Ae·ft = 352.5·140 = 49 350 N = 49.4 kN, l = 25d = 600
        assertEquals("49.4", text(R.id.N))
        assertEquals("600", text(R.id.l))
        spin(6)
        tap(R.id.radio345)
        // M42 of Q345: Ae = 11.21 cm², N = 1121·180 = 201 780 N = 201.8 kN, l = 30d = 1260
        assertEquals("d42", text(R.id.d))
        assertEquals("201.8", text(R.id.N))
        assertEquals("1260", text(R.id.l))
    }

    @Test
    fun plateTypeFromM42AndReset() {
        assertFalse(root.findViewById<RadioButton>(R.id.radio3).isEnabled)
        spin(6)
        tap(R.id.radio3)
        // M42, type 3 on C15: anchor plate 140 × 140 × 20, l = 630
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.t).visibility)
        assertEquals(listOf("140", "140", "20", "630"), listOf(R.id.cv, R.id.ch, R.id.t, R.id.l).map { text(it) })
        shadowOf(activity).clickMenuItem(R.id.restart)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        AppDriver.idle()
        assertEquals("49.4", text(R.id.N))
        assertEquals(View.GONE, root.findViewById<View>(R.id.t).visibility)
    }
}

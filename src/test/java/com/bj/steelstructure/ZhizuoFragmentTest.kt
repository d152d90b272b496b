/*
 * Robolectric tests for the "Zhizuo" module, which computes the capacity of hinge, arc and roller
 * bearings. open() starts a full-version user before opening the module, and every test then reads
 * the answer text from the resultView as a string.
 */
package com.bj.steelstructure

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZhizuoFragmentTest {
    private lateinit var activity: ModuActivity
    /**
     * The view is looked up on every read, so each assertion sees the text at that moment. The
     * comparison is on exact strings, so the rounding shown (3660 with no decimal, 538.5 with one)
     * is part of what is tested.
     */
    private val answer get() = activity.findViewById<ResultView2>(R.id.resultView).answerTextView.text.toString()

    @Before
    fun open() {
        AppDriver.startAsFullVersionUser()
        activity = AppDriver.openModule("Zhizuo")
    }

    @Test
    fun hingeBearing() {
        activity.tap(R.id.radiojiao)
        activity.tap(R.id.radio345)
        activity.enter(R.id.d, "120")
        // 12.6.3: R = d·l·f/2 = 120·200·305/2 = 3 660 000 N = 3660 kN
        assertEquals("3660", answer)
    }

    @Test
    fun arcAndRollerBearings() {
        // 12.6.2, arc (d = 2r): R = 40·(2·150)·200·215²/206000 = 538 544 N = 538.5 kN
        assertEquals("538.5", answer)
        activity.tap(R.id.radiogun)
        // A single press of addButton gives n = 4 in the roller formula, so the stepper's default
        // is 3.
        activity.findViewById<StepperView>(R.id.n).findViewById<View>(R.id.addButton).performClick()
        // roller: R = 40·n·d·l·f²/E = 40·4·100·200·215²/206000 = 718 058 N = 718.1 kN
        assertEquals("718.1", answer)
    }

    @Test
    fun resetRestoresDefaults() {
        activity.tap(R.id.radiojiao)
        // The hinge type chosen just before the reset must not survive it: the default arc answer
        // is expected again.
        activity.restoreDefaults()
        assertEquals("538.5", answer)
    }
}

/*
 * Drives ModuActivity through Robolectric. It checks how the intent's "name" extra picks the
 * module, how the toolbar title, note dialog and home arrow behave, how the weld and fastener bars
 * swap modules and remember the choice in the "Modu" preferences, how restoring defaults resets
 * both the screen and what is stored, and how locked modules treat free and full-version users.
 * Each test starts as a free user, and tests that need locked modules call
 * AppDriver.startAsFullVersionUser first. Modules are reopened through AppDriver.openModule to see
 * what carries into a new activity.
 */
package com.bj.steelstructure

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ModuActivityTest {
    /**
     * Resets the shared isVIP flag so every test begins as a free user, whatever an earlier test
     * left in it.
     */
    @Before
    fun freeUser() {
        isVIP = false
    }

    /**
     * Reads the title from the toolbar view, so it follows the module actually shown, including
     * after a bar button swaps modules.
     */
    private fun title(activity: ModuActivity) = activity.findViewById<Toolbar>(R.id.my_toolbar).title.toString()

    /**
     * Looks the view up in the last dialog Robolectric recorded; if no dialog was shown,
     * getLatestDialog is null and this throws, so call it only after something opens one.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun opensTheModuleNamedInTheIntentWithItsNoteAndHomeArrow() {
        // Bvst belongs to no bar group, so the module bar must be hidden; the note item opens a
        // dialog carrying the enum's note, and the home item finishes the activity.
        val activity = AppDriver.openModule("Bvst")
        assertEquals("宽厚比限值", title(activity))
        assertTrue(AppDriver.fragmentOf<BvstFragment>(activity) is BvstFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.moduBar).visibility)
        shadowOf(activity).clickMenuItem(R.id.note)
        assertEquals("编制依据", dialogText(R.id.dialog_title))
        assertEquals(MODU.Bvst.note, dialogText(R.id.dialog_message))
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weldBarSwitchesTheModuleAndTheGroupReopensOnIt() {
        // Weld modules share a bar with a hidden third button; tapping the second switches to
        // DJHanfeng and stores it under "hanfeng", so a later open of JHanfeng lands on DJHanfeng.
        val activity = AppDriver.openModule("JHanfeng")
        assertEquals("角焊缝", title(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.moduBar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.button3).visibility)
        activity.tap(R.id.button2)
        assertEquals("对接焊缝", title(activity))
        assertTrue(AppDriver.fragmentOf<androidx.fragment.app.Fragment>(activity) is DJHanfengFragment)
        val prefs = activity.getSharedPreferences("Modu", Context.MODE_PRIVATE)
        assertEquals("DJHanfeng", prefs.getString("hanfeng", null))
        assertEquals("对接焊缝", title(AppDriver.openModule("JHanfeng")))
    }

    @Test
    fun fastenerBarHasThreeModules() {
        // Puluo needs the full version; its group has three modules, so button3 shows and
        // switching to it stores Maoding under "jingu".
        AppDriver.startAsFullVersionUser()
        val activity = AppDriver.openModule("Puluo")
        assertEquals("普通螺栓", title(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button3).visibility)
        activity.tap(R.id.button3)
        assertEquals("铆钉", title(activity))
        assertEquals("Maoding", activity.getSharedPreferences("Modu", Context.MODE_PRIVATE).getString("jingu", null))
    }

    @Test
    fun resetBringsBackTheDefaultSectionAndStoresTheDefaults() {
        AppDriver.startAsFullVersionUser()
        // 轴心受力构件: another size of the default style (HN), then 恢复默认
        var activity = AppDriver.openModule("Zhouxin")
        // Captured before any change so the reset can be compared with the untouched default
        // section's result.
        val defaultAnswer = activity.result().answer
        val select = activity.findViewById<SteelSelectView>(R.id.steelSelectView)
        // Index 17 is another size in the default style; the reset must bring back both the HN 400
        // x 200 x 8 x 13 label and the same answer.
        pick(select, 17)
        activity.restoreDefaults()
        assertEquals("HN 400 x 200 x 8 x 13", select.steelTextView.text.toString())
        assertEquals(defaultAnswer, activity.result().answer)
        // 锚栓: M42 of Q345, 恢复默认, reopened on M24 of Q235
        activity = AppDriver.openModule("Maoshuan")
        drag(activity.findViewById(R.id.picker), 6)
        activity.tap(R.id.radio345)
        activity.restoreDefaults()
        // Reopening checks what was stored, not only the views: if the reset touched only the
        // screen, the new activity would come back on the M42, Q345 input.
        activity = AppDriver.openModule("Maoshuan")
        assertEquals("d24", activity.textOf(R.id.d))
        assertEquals("49.4", activity.textOf(R.id.N))
    }

    @Test
    fun aLockedModuleShowsTheFreeUserDialogAndClosingItFinishes() {
        // Zheshuan is locked for free users: its dialog opens at start, cannot be cancelled, and
        // its OK button finishes the activity instead of letting the user in.
        val activity = AppDriver.openModule("Zheshuan")
        assertEquals("免费用户", dialogText(R.id.dialog_title))
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFullVersionUserOpensALockedModuleWithoutTheDialog() {
        AppDriver.startAsFullVersionUser()
        // Clears the dialogs recorded so far, so the null check below sees only what this activity
        // opened.
        ShadowDialog.reset()
        val activity = AppDriver.openModule("Zheshuan")
        assertEquals("局压与折算应力", title(activity))
        assertTrue(ShadowDialog.getLatestDialog() == null)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun leavingAModuleWhileItsKeyboardSlidesInDoesNotCrash() {
        AppDriver.startAsFullVersionUser()
        // Each listed module needs at least one focusable EditText in its fragment container, or
        // first throws NoSuchElementException.
        for (name in listOf("Bvst", "DJHanfeng", "Gaoluo", "JHanfeng", "Liangzhu", "Maoding", "Neicha",
            "Pilao", "Puban", "Ququ", "Zhengti", "Zhizuo", "Zhouxin", "Zhuxishu")) {
            val intent = Intent(AppDriver.app, ModuActivity::class.java).putExtra("name", name)
            val controller = Robolectric.buildActivity(ModuActivity::class.java, intent).setup()
            AppDriver.idle()
            // a field takes focus: the keyboard slides in for 300 ms, and the user leaves at once
            AppDriver.descendants(controller.get().findViewById(R.id.fragment_container))
                .first { it is EditText && it.isFocusable }.requestFocus()
            // Tears the activity down right after the focus, then runs the main looper past the
            // 300 ms slide, so any delayed callback runs against a destroyed activity; the test
            // passes if nothing throws.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
    }
}

/*
 * Tests the module list screen: its title, rows and locked colours, and the privacy prompt
 * remembered under yinsiShowed. It also covers the overflow menu, the purchase path through Iap
 * with request code 6666, pressing back twice to leave, and loading custom welded sections from
 * prefs. Each test launches MainActivity the way the launcher does through start, which drains the
 * main looper so that dialogs queued during startup exist before the assertions. The paid state
 * lives in the top-level isVIP and in Iap, so both are cleared around every test.
 */
package com.bj.steelstructure

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.huawei.hms.iap.Iap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The same preferences file the activity writes, read back to check what was kept.
     */
    private val prefs get() = AppDriver.app.getSharedPreferences("app", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        isVIP = false
        Iap.setPaidForTest(false)
    }

    /**
     * Also cleared after each test, so a test that reports a purchase leaves Iap unpaid even if it
     * fails partway.
     */
    @After
    fun unpaid() = Iap.setPaidForTest(false)

    private fun start(): ActivityController<MainActivity> {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(AppDriver.app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        AppDriver.idle()
        return controller
    }

    /**
     * Collects the module rows in display order from moduList's direct children.
     */
    private fun rows(activity: MainActivity) = (0 until activity.findViewById<android.view.ViewGroup>(R.id.moduList).childCount)
        .map { activity.findViewById<android.view.ViewGroup>(R.id.moduList).getChildAt(it) }

    private fun name(row: View) = row.findViewById<TextView>(R.id.item_name)

    private fun dialogTitle(dialog: Dialog) = dialog.findViewById<TextView>(R.id.dialog_title).text.toString()

    /**
     * Menu item0 opens the popup window, from which choose picks the entry with the given text.
     */
    private fun chooseMenu(activity: MainActivity, text: String) {
        shadowOf(activity).clickMenuItem(R.id.item0)
        choose(activity.popupWindow, text)
    }

    @Test
    fun startShowsTheModuleListWithLockedRowsGreyedAndOpensARow() {
        val activity = start().get()
        assertEquals("钢结构设计工具箱", activity.findViewById<Toolbar>(R.id.my_toolbar).title)
        val rows = rows(activity)
        // There are eighteen rows, including groups such as weld and fastener, with the app intro
        // last.
        assertEquals(18, rows.size)
        assertEquals(listOf("受弯构件强度", "局压与折算应力"), rows.take(2).map { name(it).text.toString() })
        assertEquals("焊缝", name(rows[6]).text)
        assertEquals("紧固件", name(rows[7]).text)
        assertEquals("应用简介", name(rows[17]).text)
        val grey = ContextCompat.getColor(activity, R.color.lightTextColor)
        val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
        assertEquals(primary, name(rows[0]).currentTextColor) // 受弯构件强度 is free
        assertEquals(grey, name(rows[1]).currentTextColor) // 局压与折算应力 is locked
        assertEquals(primary, name(rows[6]).currentTextColor) // the weld group opens 角焊缝, free

        // The fastener row opens ModuActivity with the Puluo module named in the extra.
        rows[7].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ModuActivity::class.java.name, started.component!!.className)
        assertEquals("Puluo", started.getStringExtra("name"))
    }

    @Test
    fun privacyPromptShowsOnceAndAgreeingIsStored() {
        start()
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("隐私政策提示  ⚠️", dialogTitle(prompt))
        prompt.findViewById<View>(R.id.ok_button).performClick()
        assertTrue(prefs.getBoolean("yinsiShowed", false))

        // After the dialog shadow is reset, a null latest dialog on the second start means that no
        // prompt was shown.
        ShadowDialog.reset()
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun refusingThePrivacyPromptAsksAgainNextStart() {
        start()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_button).performClick()
        assertFalse(prefs.getBoolean("yinsiShowed", false))
        ShadowDialog.reset()
        start()
        assertEquals("隐私政策提示  ⚠️", dialogTitle(ShadowDialog.getLatestDialog()))
    }

    @Test
    fun menuShowsAboutWithVersionAndPrivacyText() {
        // Marking the prompt as already seen keeps it from being the latest dialog, so the
        // assertions read the menu's dialogs.
        prefs.edit().putBoolean("yinsiShowed", true).commit()
        val activity = start().get()
        chooseMenu(activity, "关于 App")
        assertEquals("钢结构设计工具箱  v1.0", dialogTitle(ShadowDialog.getLatestDialog()))
        chooseMenu(activity, "隐私政策 & 用户协议")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("隐私政策 & 用户协议", dialogTitle(dialog))
        assertTrue(dialog.findViewById<TextView>(R.id.dialog_message).text.contains("该应用无需注册及登录"))
    }

    @Test
    fun purchaseThroughTheStandInLeavesTheUserUnpaid() {
        prefs.edit().putBoolean("yinsiShowed", true).commit()
        val activity = start().get()
        chooseMenu(activity, "购买/恢复 完整版")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("完整版购买 ￥80.00", dialogTitle(dialog))
        dialog.findViewById<View>(R.id.ok_button).performClick()
        AppDriver.idle()
        // No cashier could be shown, and a result from it reports no purchase.
        shadowOf(activity).callOnActivityResult(6666, android.app.Activity.RESULT_OK, Intent())
        assertFalse(isVIP)
        assertNull(prefs.getString("rezhaH6", null))
        val grey = ContextCompat.getColor(activity, R.color.lightTextColor)
        assertEquals(grey, name(rows(activity)[1]).currentTextColor)
    }

    @Test
    fun aPurchaseReportedPaidUnlocksEveryRowAndIsKept() {
        prefs.edit().putBoolean("yinsiShowed", true).commit()
        val activity = start().get()
        Iap.setPaidForTest(true) // the test's own call: the service reports the purchase made
        shadowOf(activity).callOnActivityResult(6666, android.app.Activity.RESULT_OK, Intent())
        assertTrue(isVIP)
        assertEquals("购买成功！", dialogTitle(ShadowDialog.getLatestDialog()))
        val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
        assertTrue(rows(activity).all { name(it).currentTextColor == primary })
        // Clearing isVIP before starting again shows that the paid state is recovered when the
        // screen starts, not only held in the variable.
        isVIP = false
        val again = start().get()
        assertTrue(isVIP)
        chooseMenu(again, "关于 App") // the full version's menu has no purchase entry
        // Two entries remain, about and privacy, because the full version drops the purchase item.
        assertEquals(2, (again.popupWindow.contentView as SelectPopupView).container.childCount)
    }

    @Test
    fun backPressedTwiceLeaves() {
        prefs.edit().putBoolean("yinsiShowed", true).commit()
        val activity = start().get()
        // The first back press only warns. The second one, right after, leaves without another
        // toast, which ShadowToast.reset makes checkable.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customWeldedSectionsStoredInPrefsAreLoaded() {
        // hzname holds comma-separated names, and hzsize holds space-separated groups of six
        // comma-separated numbers, one group per name. So hzSize[1][2] is the second section's
        // third value, 180.
        prefs.edit().putBoolean("yinsiShowed", true)
            .putString("hzname", "H 300 x 150 x 6 x 8,H 400 x 200(180) x 8 x 10")
            .putString("hzsize", "300.0,150.0,150.0,6.0,8.0,8.0 400.0,200.0,180.0,8.0,10.0,10.0").commit()
        start()
        assertEquals(listOf("H 300 x 150 x 6 x 8", "H 400 x 200(180) x 8 x 10"), SteelSelectView.hzName.toList())
        assertEquals(180.0, SteelSelectView.hzSize[1][2], 0.0)
        assertNotNull(SteelSelectView.hzSize[0])
    }
}

/*
 * Drives the activation screen: its 12-character machine code, copying that code to the clipboard,
 * and rejecting a code of the wrong length or with an invalid character. It also covers the shop
 * button and the home button.
 */
package com.bj.steelstructure

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JihuoActivityTest {
    /**
     * Each call builds and resumes a new activity, so comparing two starts shows that the code is
     * the same across instances.
     */
    private fun start() = Robolectric.buildActivity(JihuoActivity::class.java,
        Intent(AppDriver.app, JihuoActivity::class.java)).setup().get()

    @Test
    fun machineCodeCopyRefusalsShopAndBack() {
        val activity = start()
        val code = activity.binding.textView5.text.toString()
        assertEquals(12, code.length)
        assertEquals(code, start().binding.textView5.text.toString())

        activity.binding.button3.performClick()
        val clip = AppDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast())

        // Looks up a button by its visible label anywhere under the root view.
        val button = { text: String -> AppDriver.descendants(activity.binding.root).filterIsInstance<Button>().first { it.text == text } }
        // A five-character entry is refused on its length, before the characters are judged.
        activity.binding.textView4.setText("12345")
        button("激活").performClick()
        assertEquals("请输入15位激活码", ShadowToast.getTextOfLatestToast())
        // "0" is not in the code alphabet, so this 15-character code can never be valid.
        activity.binding.textView4.setText("000000000000000")
        button("激活").performClick()
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // The shop button starts an ACTION_VIEW intent, and the home item finishes the screen.
        button("购买激活码").performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}

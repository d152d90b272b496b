package com.bj.steelstructure

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app in tests the way a user does: from its own start, through its widgets. */
object AppDriver {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app as a user who bought the full version: the purchase stored as the app stores it. */
    fun startAsFullVersionUser() {
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
            .putString("rezhaH6", "100").putBoolean("yinsiShowed", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /** Opens a module as MainActivity's row does: ModuActivity with the module's name. */
    fun openModule(name: String): ModuActivity {
        // A finger-driven phone is in touch mode, where a cleared focus is not handed to the first field.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val intent = Intent(app, ModuActivity::class.java).putExtra("name", name)
        val activity = Robolectric.buildActivity(ModuActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragmentOf(activity: ModuActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as T

    /** All views below [root] (depth first). */
    fun descendants(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { descendants(root.getChildAt(it)) }
        else listOf(root)

    /** Types [text] on a MyKeyboardView key by key, then presses 确定. */
    fun type(keyboard: MyKeyboardView, text: String) {
        val keys = descendants(keyboard).filterIsInstance<TextView>()
        for (c in text) keys.first { it.text == c.toString() }.performClick()
        keys.first { it.text == "确定" }.performClick()
        idle()
    }
}

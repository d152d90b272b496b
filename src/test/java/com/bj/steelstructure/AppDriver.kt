package com.bj.steelstructure

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import dev.aige.wheelpicker.WheelPicker
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the app in tests the way a user does: from its own start, through its widgets. */
object AppDriver {
    val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs all queued main looper work, so posted reactions to a click have happened before the
     * next step.
     */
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
        // setup runs the activity through create, start and resume, as a launch does.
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
        // Each character must equal a key's text; first throws NoSuchElementException for a
        // character with no key.
        for (c in text) keys.first { it.text == c.toString() }.performClick()
        keys.first { it.text == "确定" }.performClick()
        idle()
    }
}

// What a user does on a module's screen, shared by the module tests.

/** Focuses a field (a StepperView's, or an EditText) and types [text] on the module's own keyboard. */
internal fun ModuActivity.enter(fieldId: Int, text: String) {
    val field = findViewById<View>(fieldId)
    (if (field is StepperView) field.editText else field).requestFocus()
    AppDriver.type(findViewById(R.id.mkeyboard), text)
}

/** Clicks the view [id] (a radio button, a button) and lets the app react. */
internal fun ModuActivity.tap(id: Int) = findViewById<View>(id).performClick().also { AppDriver.idle() }

/**
 * Flips a switch (a SwitchView's MaterialSwitch, or a MaterialSwitch itself) with a finger's down and up:
 * the app's switch listeners react only to a pressed switch.
 */
internal fun ModuActivity.toggle(switchId: Int) {
    val view = findViewById<View>(switchId).let { if (it is SwitchView) it.switch else it }
    val t = SystemClock.uptimeMillis()
    // Down and up at the same point, 50 ms apart, make a tap rather than a drag.
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    AppDriver.idle()
}

/** Picks [text] in a MenuDownView's popup, as a tap on the menu and then on the row does. */
internal fun ModuActivity.choose(menuId: Int, text: String) {
    val menu = findViewById<MenuDownView>(menuId)
    menu.textView.performClick()
    choose(menu.popupWindow, text)
}

/** 恢复默认 from ModuActivity's menu, confirmed in its dialog. */
internal fun ModuActivity.restoreDefaults() {
    shadowOf(this).clickMenuItem(R.id.restart)
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
    AppDriver.idle()
}

internal fun ModuActivity.result(): ResultView = findViewById(R.id.resultView)

/** The text a TextView [id] shows. */
internal fun ModuActivity.textOf(id: Int) = findViewById<TextView>(id).text.toString()

// Popups, the section selector and wheels.

internal fun latestPopup(): PopupWindow = shadowOf(AppDriver.app as android.app.Application).latestPopupWindow

/** Taps the row named [text] of a SelectPopupView popup (style menu, MenuDownView, InputSelectView). */
internal fun choose(popup: PopupWindow, text: String) {
    val rows = (popup.contentView as SelectPopupView).container
    (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.item_name).text == text }.performClick()
    AppDriver.idle()
}

internal fun chooseStyle(view: SteelSelectView, text: String) {
    view.styleTextView.performClick()
    choose(view.popupWindow, text)
}

internal fun openPicker(view: SteelSelectView): SteelPickView {
    view.steelTextView.performClick()
    AppDriver.idle()
    return view.pickViewPopupWindow.contentView as SteelPickView
}

/** Drags the wheel by [rows] rows (positive: to later items) with a finger's down, move and up. */
internal fun drag(picker: WheelPicker, rows: Int) {
    // One row is taken as 2 × 16 sp of travel; e.g. at density 1 and font scale 1, 3 rows move the
    // finger 96 px up from y 600.
    val dy = rows * 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, picker.resources.displayMetrics)
    val t = SystemClock.uptimeMillis()
    picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 600f, 0))
    picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 600f - dy, 0))
    picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 600f - dy, 0))
    AppDriver.idle()
}

/** Turns the size wheel of [view] to [row], from wherever an earlier pick left it. */
internal fun pick(view: SteelSelectView, row: Int) {
    val wheel = openPicker(view).pickViews[0]
    // The drag is relative to the current row, so the wheel lands on row from any start.
    drag(wheel, row - wheel.currentItemPosition)
}

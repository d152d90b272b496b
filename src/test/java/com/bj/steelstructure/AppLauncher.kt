package com.bj.steelstructure

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in its host as Android would (the manifest's launcher activity, by the launcher
 * intent) and prints what the screen shows. Not part of the normal test run; see README.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    /**
     * Prints the screen's content rather than asserting on it, so it never fails on what the app
     * shows.
     */
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws if the manifest declares no launcher activity. With several, the package
        // manager's first match is the one started.
        val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        // The class name makes the intent explicit, so the built activity receives the same
        // launcher intent it would get from the home screen.
        launch.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<AppCompatActivity>, launch).setup().get()
        // Idle the main looper so work posted during setup runs before the toolbar and rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.findViewById<Toolbar>(R.id.my_toolbar).title}")
        val list = activity.findViewById<android.view.ViewGroup>(R.id.moduList)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            println("  ${row.findViewById<TextView>(R.id.item_name).text}  ·  ${row.findViewById<TextView>(R.id.item_tip).text}")
        }
    }
}

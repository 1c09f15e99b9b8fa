package com.solvavo.greenlinevpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/**
 * Starts the app in its host, Robolectric, as Android does: the manifest's application, then its
 * MAIN/LAUNCHER activity, then whatever each screen starts, while the main looper runs in real
 * time as a user waits. Prints every screen it reaches. Run with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        var intent: Intent? = launcherIntent(RuntimeEnvironment.getApplication())
        while (intent != null) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println(describe(activity))
            intent = null
            // Waits as a user would, up to 10 s, for the screen to start the next one.
            for (step in 1..100) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                intent = shadowOf(activity).nextStartedActivity ?: continue
                break
            }
        }
    }

    private fun describe(activity: Activity): String {
        val shown = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotEmpty()) shown += "\"${view.text}\""
            val resId = (view as? ImageView)?.drawable?.let { shadowOf(it).createdFromResId } ?: 0
            if (resId > 0) shown += "[${activity.resources.getResourceEntryName(resId)}]"
            if (view is ViewGroup) for (index in 0 until view.childCount) walk(view.getChildAt(index))
        }
        walk(activity.window.decorView)
        return "${activity.javaClass.simpleName}: ${shown.joinToString(" ")}"
    }
}

/**
 * The MAIN/LAUNCHER intent of this package, aimed at the activity that the manifest gives it.
 */
fun launcherIntent(context: Context): Intent {
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.packageName)
    val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
    return launcher.setClassName(context, info.name)
}

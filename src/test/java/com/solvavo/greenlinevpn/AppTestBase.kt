package com.solvavo.greenlinevpn

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView

import com.solvavo.greenlinevpn.data.SharedPreferencesManager

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

import java.time.Duration

/**
 * Shared set-up of the job tests: the app as its manifest starts it in Robolectric, with this
 * test's own preferences, and RxJava's io work done at once, so a screen listens to the bus as
 * soon as it is created.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    private val controllers = mutableListOf<ActivityController<*>>()
    protected val app: Application
        get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUpApp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The manager is an object that outlives one test's application: it is pointed at this
        // test's preferences, as the app's single application would have it.
        ReflectionHelpers.setStaticField(
            SharedPreferencesManager::class.java, "sharedPreferences",
            app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        )
    }

    @After
    fun closeScreens() {
        controllers.forEach { it.close() }
        RxJavaPlugins.reset()
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        start(type, intent).get()

    protected fun <T : Activity> start(
        type: Class<T>,
        intent: Intent = Intent(app, type)
    ): ActivityController<T> {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        // Robolectric leaves the window's visibility GONE; a device shows it, which views such
        // as Chronometer wait for before they run.
        controller.get().window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        idle()
        return controller
    }

    protected fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The screen that activity started last, if any. */
    protected fun nextScreen(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    protected fun imageOf(view: ImageView): Int = shadowOf(view.drawable).createdFromResId
}

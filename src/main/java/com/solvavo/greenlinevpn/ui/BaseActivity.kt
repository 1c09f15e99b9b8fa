/*
 * Gives every activity that extends this class a status bar tinted with the app background colour
 * and dark status-bar icons. The styling runs right after the platform onCreate, before the
 * subclass inflates its own layout.
 */
package com.solvavo.greenlinevpn.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity

import com.solvavo.greenlinevpn.R

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.color.bg_color,true)
    }

    private fun setStatusBarColor(
        activity: Activity,
        @ColorRes colorId: Int,
        lightTextMode: Boolean
    ) {
        val window = activity.window
        // The status bar colour set on the next line takes effect only while the window draws the
        // system bar backgrounds, which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Passing a null theme resolves the colour resource without any theme attributes.
        window.statusBarColor = activity.resources.getColor(colorId, null)

        // Light mode replaces all UI visibility flags; otherwise the current ones are kept
        window.decorView.systemUiVisibility = if (lightTextMode) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility
        }
    }
}

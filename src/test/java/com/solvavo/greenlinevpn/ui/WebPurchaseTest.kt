/*
 * Checks the web purchase screen. The page address is filled from the passed event and the device
 * language. Any navigation starts a store purchase, which fails here. A success string on the bus
 * opens the main screen, and once the screen is destroyed it reacts to nothing.
 */
package com.solvavo.greenlinevpn.ui

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.solvavo.greenlinevpn.AppTestBase
import com.solvavo.greenlinevpn.R
import com.solvavo.greenlinevpn.billing.BillingConstants
import com.solvavo.greenlinevpn.data.SharedPreferencesManager
import com.solvavo.greenlinevpn.model.AppsFlyerEvent
import com.solvavo.greenlinevpn.util.RxEventBus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import java.util.Locale

class WebPurchaseTest : AppTestBase() {

    @Test
    fun pageCarriesTheEventAndNavigationAsksTheStoreThenSuccessOpensMainScreen() {
        val intent = Intent(app, WebPurchaseActivity::class.java)
            .putExtra("AppsFlyerEvent", AppsFlyerEvent(false, "sub-42"))
        val controller = start(WebPurchaseActivity::class.java, intent)
        val screen = controller.get()
        val webView = screen.findViewById<WebView>(R.id.web_view)
        // The language comes from the default Locale, so the expected address holds in any locale.
        val language = Locale.getDefault().language
        assertEquals(
            "https://pay.greenlinevpn.example/?organic=false&af_sub1=sub-42&lang=$language",
            shadowOf(webView).lastLoadedUrl
        )

        // Any navigation is taken over, even one with a null request: the call returns true and
        // starts the purchase of BUY_VIEW_PRODUCT_TYPE.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, null as WebResourceRequest?))
        idle()
        // The store is unreachable, so BillingManager logs the failed purchase with its product
        // id. That log shows that the purchase was tried.
        assertTrue(ShadowLog.getLogsForTag("BillingManager")
            .any { it.msg.contains(BillingConstants.BUY_VIEW_PRODUCT_TYPE) })
        assertNull(nextScreen(screen))
        assertFalse(SharedPreferencesManager.getIsPremium())

        // Success arrives as the string isSuccessful on the bus. The screen acts during publish,
        // so no idle is needed.
        RxEventBus.publish("isSuccessful")
        assertEquals(MainActivity::class.java.name, nextScreen(screen))
        assertTrue(screen.isFinishing)

        // Once the screen is gone, a later success no longer reaches it.
        controller.pause().stop().destroy()
        RxEventBus.publish("isSuccessful")
        // The earlier intent was already consumed, so null means the destroyed screen started
        // nothing new.
        assertNull(nextScreen(screen))
    }
}

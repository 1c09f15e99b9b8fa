/*
 * Follows the app from its launcher entry. The splash screen waits for an install status on the
 * event bus and routes on it. Offline or organic, the store check saves unpaid and the main screen
 * opens. Non-organic, the web purchase screen opens with the event. The internet check is tested
 * against Robolectric's network.
 */
package com.solvavo.greenlinevpn.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Parcel

import com.solvavo.greenlinevpn.AppTestBase
import com.solvavo.greenlinevpn.data.SharedPreferencesManager
import com.solvavo.greenlinevpn.launcherIntent
import com.solvavo.greenlinevpn.model.AppsFlyerEvent
import com.solvavo.greenlinevpn.model.ConnectionInfo
import com.solvavo.greenlinevpn.model.InstallStatus
import com.solvavo.greenlinevpn.model.enums.ConnectionState
import com.solvavo.greenlinevpn.util.RxEventBus
import com.solvavo.greenlinevpn.util.isInternetConnectionAvailable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class StartAndRouteTest : AppTestBase() {

    @Test
    fun offlineLauncherReachesMainScreenAfterSplashWithPremiumSavedFalse() {
        // Premium is saved true first, so the false afterwards shows that the store's unpaid
        // answer was written.
        SharedPreferencesManager.setPremium(true)
        assertEquals(SplashScreenActivity::class.java.name, launcherIntent(app).component?.className)
        val splash = launch(SplashScreenActivity::class.java, launcherIntent(app))

        // Offline, no install status arrives. The splash gives up between 3.4 s and 3.6 s, opens
        // the main screen and finishes.
        idle(3400)
        assertNull(nextScreen(splash))
        idle(200)
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        assertFalse(SharedPreferencesManager.getIsPremium())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun connectedOrganicInstallGoesThroughStoreCheckToMainScreen() {
        SharedPreferencesManager.setPremium(true)
        val splash = launch(SplashScreenActivity::class.java, launcherIntent(app))

        // A connected, organic status published on the bus moves the splash on at once, with no
        // time passing, through the store check to the main screen.
        RxEventBus.publish(
            InstallStatus(ConnectionInfo(true, ConnectionState.CONNECTED), AppsFlyerEvent(true, "null"))
        )
        idle()
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        assertFalse(SharedPreferencesManager.getIsPremium())
    }

    @Test
    fun connectedNonOrganicInstallOpensWebPurchaseWithTheEvent() {
        val splash = launch(SplashScreenActivity::class.java, launcherIntent(app))

        // A non-organic status opens the web purchase screen and carries the event in the
        // AppsFlyerEvent extra.
        RxEventBus.publish(
            InstallStatus(ConnectionInfo(true, ConnectionState.CONNECTED), AppsFlyerEvent(false, "sub-42"))
        )
        idle()
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(WebPurchaseActivity::class.java.name, started.component?.className)
        assertTrue(splash.isFinishing)
        // The event crosses to the next screen as a Parcelable, as Android hands it on.
        val parcel = Parcel.obtain()
        // Writing the intent out and reading it back sends the extra through AppsFlyerEvent's own
        // Parcelable code, so both fields are checked after the round trip.
        started.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val event = Intent.CREATOR.createFromParcel(parcel)
            .getParcelableExtra<AppsFlyerEvent>("AppsFlyerEvent")!!
        parcel.recycle()
        assertFalse(event.isOrganic)
        assertEquals("sub-42", event.afSub1)
    }

    @Test
    fun internetCountsOnlyWhenTheActiveNetworkHasIt() {
        // Robolectric's default active network lacks the internet capability, so the first answer
        // is false. Adding the capability to that same network makes the answer true.
        assertFalse(isInternetConnectionAvailable())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        assertTrue(isInternetConnectionAvailable())
    }
}

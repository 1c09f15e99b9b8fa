/*
 * Checks the server list. It shows nine countries in a fixed order with their flags. Choosing a
 * free server saves it, switches the VPN off and opens the main screen 500 ms later. A premium
 * server opens the premium screen until premium is saved.
 */
package com.solvavo.greenlinevpn.ui

import android.view.View

import com.solvavo.greenlinevpn.AppTestBase
import com.solvavo.greenlinevpn.databinding.ItemSettingsBinding
import com.solvavo.greenlinevpn.data.SharedPreferencesManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A 1000 dp tall screen lays out all nine rows, so findViewHolderForAdapterPosition finds a holder
 * for each. A row off screen would have none, and row's !! would throw.
 */
@Config(qualifiers = "h1000dp")
class ServerListTest : AppTestBase() {

    private fun row(screen: SelectServerActivity, position: Int): View =
        screen.binding.rvServers.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsNineServersAndAFreeOneIsChosenThenMainScreenOpensLater() {
        // The VPN is on first so that choosing a server is seen to switch it off.
        SharedPreferencesManager.setVpnEnabled(true)
        val screen = launch(SelectServerActivity::class.java)
        val names = (0 until 9).map { ItemSettingsBinding.bind(row(screen, it)).textView.text.toString() }
        assertEquals(
            listOf("France", "Spain", "Germany", "United Kingdom", "Ireland", "Canada",
                "United States", "Brazil", "Japan"),
            names
        )
        assertEquals(
            com.blongho.country_data.R.drawable.flag_fr,
            imageOf(ItemSettingsBinding.bind(row(screen, 0)).imageView)
        )

        row(screen, 0).performClick()
        assertEquals("France", SharedPreferencesManager.getCountryName())
        // The flag is saved as the lowercase country code.
        assertEquals("fr", SharedPreferencesManager.getCountryFlag())
        assertFalse(SharedPreferencesManager.getVpnEnabled())
        // The main screen opens exactly 500 ms after the choice: nothing has started at 499 ms,
        // and one more millisecond starts it.
        idle(499)
        assertNull(nextScreen(screen))
        idle(1)
        assertEquals(MainActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun premiumServerOpensPremiumUntilPremiumIsSaved() {
        val unpaid = launch(SelectServerActivity::class.java)
        // Row 2, Germany, is a premium server. Unpaid, it opens the premium screen and leaves the
        // saved country at the default US.
        row(unpaid, 2).performClick()
        assertEquals(PremiumActivity::class.java.name, nextScreen(unpaid))
        assertEquals("US", SharedPreferencesManager.getCountryName())

        // Paid, set by the test alone.
        SharedPreferencesManager.setPremium(true)
        // A new screen is launched after premium is saved, so it reads the paid state.
        val paid = launch(SelectServerActivity::class.java)
        row(paid, 2).performClick()
        assertEquals("Germany", SharedPreferencesManager.getCountryName())
        idle(500)
        assertEquals(MainActivity::class.java.name, nextScreen(paid))
    }
}

/*
 * Checks the main screen against the saved preferences: its default country, the screens that its
 * settings icon and server row open, and how the VPN switch drives the icon, the timer and the
 * saved flags, kept across a pause and a fresh screen.
 */
package com.solvavo.greenlinevpn.ui

import android.content.Context

import com.solvavo.greenlinevpn.AppTestBase
import com.solvavo.greenlinevpn.R
import com.solvavo.greenlinevpn.data.SharedPreferencesManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MainScreenTest : AppTestBase() {

    @Test
    fun showsDefaultCountryAndOpensSettingsAndServerList() {
        val binding = launch(MainActivity::class.java).binding

        // With no server saved, the country shows as US with the flag_us drawable.
        assertEquals("US", binding.tvCountryName.text.toString())
        assertEquals(com.blongho.country_data.R.drawable.flag_us, imageOf(binding.ivFlag))
        binding.ivSettings.performClick()
        // nextStartedActivity consumes the intent it returns, so the next check sees only the
        // server row's intent.
        assertEquals(SettingsActivity::class.java.name, nextScreen(binding.root.context as MainActivity))
        binding.llSelectServer.performClick()
        assertEquals(SelectServerActivity::class.java.name, nextScreen(binding.root.context as MainActivity))
    }

    @Test
    fun vpnSwitchRunsAndStopsTheTimerAndLeavingKeepsItsState() {
        val controller = start(MainActivity::class.java)
        val binding = controller.get().binding
        val timerStart = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

        binding.swEnableVpn.performClick()
        // 2.5 s of looper time shows as 00:00:02 because the timer counts whole seconds.
        idle(2500)
        assertEquals(R.drawable.ic_vpn_on, imageOf(binding.ivConnectVpn))
        assertEquals("00:00:02", binding.tvTime.text.toString())
        // The timer's start is saved under myChronus while the VPN is on and removed when it goes
        // off.
        assertTrue(timerStart.contains("myChronus"))
        assertTrue(SharedPreferencesManager.getVpnEnabled())

        binding.swEnableVpn.performClick()
        idle(3000)
        assertEquals(R.drawable.ic_vpn_off, imageOf(binding.ivConnectVpn))
        // Three more seconds pass but the text stays at 00:00:02, because a stopped timer keeps
        // its last reading.
        assertEquals("00:00:02", binding.tvTime.text.toString())
        assertFalse(timerStart.contains("myChronus"))
        assertFalse(SharedPreferencesManager.getVpnEnabled())

        // Opening another screen keeps the VPN on, so a new main screen shows it on.
        binding.swEnableVpn.performClick()
        // pause is what leaving for another screen does, and the saved flag must still be on
        // afterwards.
        controller.pause()
        assertTrue(SharedPreferencesManager.getVpnEnabled())
        // A fresh screen reads the saved flag and so starts with the switch checked and the on
        // icon.
        val next = launch(MainActivity::class.java).binding
        assertTrue(next.swEnableVpn.isChecked)
        assertEquals(R.drawable.ic_vpn_on, imageOf(next.ivConnectVpn))
    }
}

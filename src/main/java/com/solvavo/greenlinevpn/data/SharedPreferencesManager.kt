/*
 * Stores a few app settings in a private SharedPreferences file named app_settings: a premium
 * flag, the chosen server's name and flag strings, and a VPN-enabled flag. Each setting has a
 * setter and a getter. The preferences object is created on first use of this object from
 * MainApplication.applicationContext, so that context must be ready before any call. Setters write
 * with apply(), which returns at once and saves in the background.
 */
package com.solvavo.greenlinevpn.data

import android.content.Context
import android.content.SharedPreferences

import com.solvavo.greenlinevpn.MainApplication

object SharedPreferencesManager {
    private var sharedPreferences: SharedPreferences =
        MainApplication.applicationContext.getSharedPreferences(
            SHARED_PREFS_FILE, Context.MODE_PRIVATE
        )
    private const val SHARED_PREFS_FILE = "app_settings"
    private const val IS_PREMIUM = "is_premium_purchased"
    private const val IS_SERVER_NAME = "is_server_name"
    private const val IS_SERVER_FLAG = "is_server_flag"

    private const val IS_VPN_ENABLED = "is_vpn_enabled"

    /**
     * A later getIsPremium call in the same process already sees the new value, even though
     * apply() has not yet written it to disk.
     */
    fun setPremium(state: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(IS_PREMIUM, state)
        editor.apply()
    }

    fun getIsPremium(): Boolean {
        return sharedPreferences.getBoolean(IS_PREMIUM, false)
    }


    fun setCountryName(name: String) {
        val editor = sharedPreferences.edit()
        editor.putString(IS_SERVER_NAME, name)
        editor.apply()
    }

    fun getCountryName(): String? {
        // Falls back to "US" when no name has been saved, while getCountryFlag falls back to
        // lowercase "us".
        return sharedPreferences.getString(IS_SERVER_NAME, "US")
    }

    fun setCountryFlag(flag: String) {
        val editor = sharedPreferences.edit()
        editor.putString(IS_SERVER_FLAG, flag)
        editor.apply()
    }

    fun getCountryFlag(): String? {
        return sharedPreferences.getString(IS_SERVER_FLAG, "us")
    }


    fun setVpnEnabled( state: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(IS_VPN_ENABLED, state)
        editor.apply()
    }

    fun getVpnEnabled(): Boolean {
        return sharedPreferences.getBoolean(IS_VPN_ENABLED, false)
    }
}

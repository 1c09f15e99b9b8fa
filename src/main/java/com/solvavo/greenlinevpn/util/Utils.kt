package com.solvavo.greenlinevpn.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup

import com.solvavo.greenlinevpn.MainApplication

/**
 * True only when the active network reports internet capability; no network at all is false.
 */
fun isInternetConnectionAvailable(): Boolean {
    val connectivityManager = MainApplication.applicationContext
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

/**
 * Unselects every direct child of parent, then selects the given view, so one row shows as chosen.
 */
fun deselectChildViews(parent: ViewGroup, selected: View) {
    for (index in 0 until parent.childCount) {
        parent.getChildAt(index).isSelected = false
    }
    selected.isSelected = true
}

/*
 * Callback that reports through one Boolean whether a purchase attempt succeeded.
 */
package com.solvavo.greenlinevpn.listiner

interface PurchaseSuccessListener {
    fun onPurchaseSuccess(isSuccessful: Boolean)
}

/*
 * Callback that delivers one Boolean telling whether something is purchased.
 */
package com.solvavo.greenlinevpn.listiner

interface PurchaseStatusListener {
    fun onResult(isPurchased: Boolean)
}

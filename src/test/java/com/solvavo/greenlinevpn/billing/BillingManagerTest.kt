/*
 * Drives BillingManager's answers by hand. purchaseProduct registers the listener, and the test
 * then calls onPurchasesUpdated itself with built results and purchases. The listener's answers
 * are collected in order and compared at the end.
 */
package com.solvavo.greenlinevpn.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.solvavo.greenlinevpn.AppTestBase
import com.solvavo.greenlinevpn.listiner.PurchaseSuccessListener
import com.solvavo.greenlinevpn.ui.PremiumActivity

import org.junit.Assert.assertEquals
import org.junit.Test

class BillingManagerTest : AppTestBase() {

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * Purchase parses this JSON text, which sets the state, the acknowledgement flag and the token
     * that acknowledging sends.
     */
    private fun purchase(state: Int, acknowledged: Boolean) = Purchase(
        """{"purchaseState":$state,"acknowledged":$acknowledged,"purchaseToken":"token"}""", "signature"
    )

    /**
     * The store's answers are played by the test alone: here no store app exists.
     */
    @Test
    fun purchaseCountsOnlyWhenFinishedAndAcknowledged() {
        val answers = mutableListOf<Boolean>()
        val manager = BillingManager(launch(PremiumActivity::class.java))
        // purchaseProduct stores the listener that onPurchasesUpdated answers; without it, each
        // later call returns early and records nothing. With no store here, its connection fails
        // and adds one false.
        manager.purchaseProduct(BillingConstants.SUBSCRIPTION_WEEKLY.first, object : PurchaseSuccessListener {
            override fun onPurchaseSuccess(isSuccessful: Boolean) {
                answers += isSuccessful
            }
        })

        manager.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        manager.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(0, true)))
        manager.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(4, true)))
        // Acknowledging needs the store, which can't be reached here.
        manager.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(0, false)))
        // The failed connection and the cancel give the two leading falses. The OK acknowledged
        // state-0 purchase gives true. The state-4 one finds no PURCHASED purchase, so it answers
        // false.
        assertEquals(listOf(false, false, true, false, false), answers)
    }
}

package com.solvavo.greenlinevpn.billing

import android.app.Activity
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.solvavo.greenlinevpn.listiner.PurchaseStatusListener
import com.solvavo.greenlinevpn.listiner.PurchaseSuccessListener

/**
 * Subscriptions through the store. Every call connects first; a store that can't be reached
 * answers "not purchased", so the screens that wait on it always move on.
 */
class BillingManager(private val activity: Activity) : PurchasesUpdatedListener {
    private val billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    /**
     * Answered when the purchase flow launched by purchaseProduct ends.
     */
    private var purchaseListener: PurchaseSuccessListener? = null

    /**
     * Answers true only when the store holds a purchased subscription.
     */
    fun checkPurchaseStatus(listener: PurchaseStatusListener) {
        connect({ listener.onResult(false) }) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
                listener.onResult(result.responseCode == BillingResponseCode.OK
                        && purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
            }
        }
    }

    /**
     * Looks the subscription up and launches the store's purchase flow; the answer comes in
     * onPurchasesUpdated, or false at once when the store or the product can't be had.
     */
    fun purchaseProduct(productId: String, listener: PurchaseSuccessListener) {
        purchaseListener = listener
        connect({ purchaseFailed(productId, it, listener) }) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(productId))
                .setType(BillingClient.SkuType.SUBS)
                .build()
            billingClient.querySkuDetailsAsync(params) { result, details ->
                val skuDetails = details?.firstOrNull()
                if (result.responseCode != BillingResponseCode.OK || skuDetails == null) {
                    purchaseFailed(productId, result, listener)
                } else {
                    val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                    billingClient.launchBillingFlow(activity, flowParams)
                }
            }
        }
    }

    /**
     * A finished purchase is acknowledged before it counts; cancel and errors answer false.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val listener = purchaseListener ?: return
        val purchase = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (result.responseCode != BillingResponseCode.OK || purchase == null) {
            listener.onPurchaseSuccess(false)
        } else if (purchase.isAcknowledged) {
            listener.onPurchaseSuccess(true)
        } else {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) {
                listener.onPurchaseSuccess(it.responseCode == BillingResponseCode.OK)
            }
        }
    }

    fun trackPurchaseEvent() {
        AppsFlyerLib.getInstance().logEvent(activity, AFInAppEventType.PURCHASE, emptyMap())
    }

    fun destroy() {
        billingClient.endConnection()
    }

    private fun purchaseFailed(
        productId: String,
        result: BillingResult,
        listener: PurchaseSuccessListener
    ) {
        Log.w(TAG, "Purchase of $productId failed: ${result.responseCode} ${result.debugMessage}")
        listener.onPurchaseSuccess(false)
    }

    private fun connect(onFailure: (BillingResult) -> Unit, onReady: () -> Unit) {
        if (billingClient.isReady) {
            onReady()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingResponseCode.OK) onReady() else onFailure(result)
            }

            // The next call connects again.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    companion object {
        private const val TAG = "BillingManager"
    }
}

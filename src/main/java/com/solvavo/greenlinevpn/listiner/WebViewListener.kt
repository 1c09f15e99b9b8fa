/*
 * WebView client that starts a purchase of BillingConstants.BUY_VIEW_PRODUCT_TYPE through
 * BillingManager whenever the page tries to navigate. After a successful purchase it saves the
 * premium flag, tracks the purchase event and publishes a string on RxEventBus. purchaseProduct is
 * also annotated for calls from JavaScript.
 */
package com.solvavo.greenlinevpn.listiner

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.solvavo.greenlinevpn.billing.BillingConstants
import com.solvavo.greenlinevpn.billing.BillingManager
import com.solvavo.greenlinevpn.data.SharedPreferencesManager
import com.solvavo.greenlinevpn.util.RxEventBus

class WebViewListener(
    val context: Context,
    private val billingManager: BillingManager
) : WebViewClient() {

    /**
     * Returns true for every request, so the WebView never loads the URL itself. When view is
     * null, nothing happens.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.let {
            purchaseProduct()
            view.addJavascriptInterface(Unit, "buySubscription();")
        }
        return true
    }

    /**
     * Subscription Product/
     */
    @JavascriptInterface
    fun purchaseProduct() {
        billingManager.purchaseProduct(
            BillingConstants.BUY_VIEW_PRODUCT_TYPE,
            object : PurchaseSuccessListener {
                override fun onPurchaseSuccess(isSuccessful: Boolean) {
                    // A failed purchase is ignored: nothing is stored, tracked or published unless
                    // isSuccessful is true.
                    if (isSuccessful) {
                        SharedPreferencesManager.setPremium(isSuccessful)
                        billingManager.trackPurchaseEvent()
                        // Subscribers must match this exact string to react to a completed
                        // purchase.
                        RxEventBus.publish("isSuccessful")
                    }
                }
            })
    }
}

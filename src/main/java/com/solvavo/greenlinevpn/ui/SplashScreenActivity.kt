/*
 * Holds the splash screen until an InstallStatus event arrives on RxEventBus, then chooses the
 * next screen. A connected, non-organic install goes to WebPurchaseActivity with its attribution
 * event. Every other case asks BillingManager for the purchase status, and onResult stores the
 * premium flag and opens MainActivity. onCreate creates the subscription, and onDestroy disposes
 * it and destroys the billing manager.
 */
package com.solvavo.greenlinevpn.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.solvavo.greenlinevpn.billing.BillingManager
import com.solvavo.greenlinevpn.data.SharedPreferencesManager
import com.solvavo.greenlinevpn.databinding.ActivitySplashScreenBinding
import com.solvavo.greenlinevpn.listiner.PurchaseStatusListener
import com.solvavo.greenlinevpn.model.InstallStatus
import com.solvavo.greenlinevpn.model.enums.ConnectionState
import com.solvavo.greenlinevpn.util.RxEventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashScreenActivity : BaseActivity(), PurchaseStatusListener {

    lateinit var binding: ActivitySplashScreenBinding
    /**
     * Lazy, so BillingManager is built on first use. onDestroy calls destroy() on it, which builds
     * one even if no status check ever ran.
     */
    private val billingManager by lazy {
        BillingManager(this@SplashScreenActivity)
    }
    private lateinit var disposable: Disposable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        observeEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager.destroy()
        disposable.dispose()
    }

    /**
     * Called back after checkPurchaseStatus. It persists the flag before opening MainActivity,
     * then finishes so Back does not return to the splash screen.
     */
    override fun onResult(isPurchased: Boolean) {
        SharedPreferencesManager.setPremium(isPurchased)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun observeEvent() {
        // The work is subscribed on the io scheduler and observed on the main thread, so starting
        // activities and calling finish happen on the UI thread.
        disposable = RxEventBus.listen(InstallStatus::class.java)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { result ->

                if (result.connectionInfo.connectionState == ConnectionState.CONNECTED) {
                    // The two branches are complementary: an organic install goes to the billing
                    // check, and a non-organic one goes to the web purchase.
                    when {
                        result.appsFlyerEvent.isOrganic -> {
                            checkPremiumStatus()
                        }
                        !result.appsFlyerEvent.isOrganic -> {
                            // The event is passed as a parcelable extra under the key
                            // "AppsFlyerEvent", which WebPurchaseActivity reads back under the
                            // same key.
                            startActivity(
                                Intent(this, WebPurchaseActivity::class.java).putExtra(
                                    "AppsFlyerEvent",
                                    result.appsFlyerEvent
                                )
                            )
                            finish()
                        }
                    }
                } else {
                    // When not connected, attribution is ignored and the app goes straight to the
                    // billing check.
                    checkPremiumStatus()
                }

            }!!
    }

    private fun checkPremiumStatus() {
        billingManager.checkPurchaseStatus(this)
    }
}

/*
 * Shows a purchase web page in a JavaScript-enabled WebView, with the URL built from the
 * attribution event passed in by the splash screen and the device language. WebViewListener
 * receives this activity and its BillingManager. The activity waits for an "isSuccessful" string
 * on RxEventBus and then moves to MainActivity. onCreate subscribes before loading the page.
 */
package com.solvavo.greenlinevpn.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.solvavo.greenlinevpn.billing.BillingConstants
import com.solvavo.greenlinevpn.billing.BillingManager
import com.solvavo.greenlinevpn.databinding.ActivityWebPurchaseBinding
import com.solvavo.greenlinevpn.listiner.WebViewListener
import com.solvavo.greenlinevpn.model.AppsFlyerEvent
import com.solvavo.greenlinevpn.util.RxEventBus

import io.reactivex.disposables.Disposable

import java.util.Locale

class WebPurchaseActivity : BaseActivity() {

    /**
     * Stays empty if the activity has no intent, and that empty value is then passed to loadUrl.
     */
    private var subscriptionUrl : String = ""
    private lateinit var binding : ActivityWebPurchaseBinding

    private var appsFlyerEvent : AppsFlyerEvent? = null
    private val billingManager by lazy {
        BillingManager(this@WebPurchaseActivity)
    }
    private lateinit var  webViewEvent : Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPurchaseBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        if(intent != null){
            appsFlyerEvent = intent.getParcelableExtra<AppsFlyerEvent>("AppsFlyerEvent")
            // Fills the BUY_VIEW_DOMAIN template with the organic flag, afSub1 and the default
            // locale's language code. A missing extra makes both event arguments null.
            subscriptionUrl = String.format(BillingConstants.BUY_VIEW_DOMAIN, appsFlyerEvent?.isOrganic, appsFlyerEvent?.afSub1, Locale.getDefault().language)
        }
        observeWebViewEvent()
        setWebView(subscriptionUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager.destroy()
        webViewEvent.dispose()
    }


    /**
     * Every String posted on the bus reaches this subscriber, but only "isSuccessful" acts: it
     * opens MainActivity and finishes this screen.
     */
    private fun observeWebViewEvent(){
        webViewEvent =  RxEventBus.listen(String::class.java)
            ?.subscribe { event ->

            if(event == "isSuccessful"){
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

        }!!
    }


    private fun setWebView(subscriptionUrl : String){
        binding.webView.apply {
            settings.javaScriptEnabled = true
            loadUrl(subscriptionUrl)
            webViewClient = WebViewListener(this@WebPurchaseActivity, billingManager)
        }
    }
}

/*
 * Subscription screen where the user picks the weekly or the yearly plan and buys it. Each plan
 * row stores a product name from BillingConstants and marks itself as the selection inside
 * loBuyPro. Activate refuses to buy while no name is chosen; otherwise it starts a purchase
 * through one BillingManager. The purchase callback records the premium flag and returns to
 * MainActivity. Both price labels show the second value of each product pair.
 */
package com.solvavo.greenlinevpn.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.solvavo.greenlinevpn.billing.BillingConstants
import com.solvavo.greenlinevpn.billing.BillingManager
import com.solvavo.greenlinevpn.data.SharedPreferencesManager
import com.solvavo.greenlinevpn.databinding.ActivityPremiumBinding
import com.solvavo.greenlinevpn.listiner.PurchaseSuccessListener
import com.solvavo.greenlinevpn.util.deselectChildViews

class PremiumActivity : AppCompatActivity() {
    lateinit var binding: ActivityPremiumBinding
    /**
     * An empty string means no plan has been chosen yet, and the Activate handler checks for
     * exactly that.
     */
    var productName = ""
    private var subscriptionProductId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        bind()
    }

    private fun bind() {
        binding.loWeeklySub.setOnClickListener {
            subscriptionProductId = 0
            // The double-bang throws if the product pair holds a null name.
            productName = BillingConstants.SUBSCRIPTION_WEEKLY.first!!
            deselectChildViews(binding.loBuyPro, binding.loWeeklySub)
        }
        binding.loMounthlySub.setOnClickListener {
            // The row is named monthly, but it selects the yearly product.
            subscriptionProductId = 2
            productName = BillingConstants.SUBSCRIPTION_YEARLY.first!!
            deselectChildViews(binding.loBuyPro, binding.loMounthlySub)
        }
        // One manager instance serves every Activate tap on this screen.
        val billingManager = BillingManager(this)
        binding.btnActivate.setOnClickListener {
            if (productName == "") {
                Toast.makeText(this, "Please select a product", Toast.LENGTH_SHORT).show()
            } else {
                billingManager.purchaseProduct(productName, object : PurchaseSuccessListener {
                    override fun onPurchaseSuccess(isSuccessful: Boolean) {
                        // This runs whether or not isSuccessful is true, and the premium flag then
                        // simply takes that value, so a failed purchase stores false.
                        billingManager.trackPurchaseEvent()
                        SharedPreferencesManager.setPremium(isSuccessful)
                        startActivity(
                            Intent(
                                this@PremiumActivity, MainActivity::class.java
                            )
                        )
                    }
                })
            }

        }
        binding.tvWeekPrice.text = BillingConstants.SUBSCRIPTION_WEEKLY.second
        binding.tvMonthPrice.text = BillingConstants.SUBSCRIPTION_YEARLY.second
    }
}

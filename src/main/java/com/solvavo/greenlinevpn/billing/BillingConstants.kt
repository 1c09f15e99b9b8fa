package com.solvavo.greenlinevpn.billing

object BillingConstants {
    /**
     * Each subscription is its store product id paired with the price text shown for it.
     */
    val SUBSCRIPTION_WEEKLY = Pair("greenline_premium_weekly", "4.99 USD / week")
    val SUBSCRIPTION_YEARLY = Pair("greenline_premium_yearly", "39.99 USD / year")

    /**
     * The product bought when the web purchase page navigates.
     */
    const val BUY_VIEW_PRODUCT_TYPE = "greenline_premium_web"

    /**
     * Web purchase page, filled in order with the organic flag, af_sub1 and the device language.
     */
    const val BUY_VIEW_DOMAIN = "https://pay.greenlinevpn.example/?organic=%s&af_sub1=%s&lang=%s"
}

/*
 * Walks through the premium screen. The prices come from BillingConstants, activating needs a
 * chosen product, and only one subscription row is selected at a time. Activating with a product
 * ends on the main screen with the store's unpaid answer saved.
 */
package com.solvavo.greenlinevpn.ui

import com.solvavo.greenlinevpn.AppTestBase
import com.solvavo.greenlinevpn.billing.BillingConstants
import com.solvavo.greenlinevpn.data.SharedPreferencesManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PremiumTest : AppTestBase() {

    @Test
    fun activateNeedsAProductThenAsksTheStoreWhichAnswersUnpaid() {
        val screen = launch(PremiumActivity::class.java)
        val binding = screen.binding
        assertEquals(BillingConstants.SUBSCRIPTION_WEEKLY.second, binding.tvWeekPrice.text.toString())
        // The yearly price is shown in tvMonthPrice.
        assertEquals(BillingConstants.SUBSCRIPTION_YEARLY.second, binding.tvMonthPrice.text.toString())

        binding.btnActivate.performClick()
        // Without a chosen product, the click shows only a toast and starts no screen.
        assertEquals("Please select a product", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreen(screen))

        binding.loWeeklySub.performClick()
        assertTrue(binding.loWeeklySub.isSelected)
        // Choosing the other row unselects the first, so only one product counts.
        binding.loMounthlySub.performClick()
        assertTrue(binding.loMounthlySub.isSelected)
        assertFalse(binding.loWeeklySub.isSelected)

        // Paid beforehand by the test alone, so the store's unpaid answer is seen to be saved.
        SharedPreferencesManager.setPremium(true)
        binding.btnActivate.performClick()
        // idle runs whatever the click left queued on the main looper before the checks.
        idle()
        assertEquals(MainActivity::class.java.name, nextScreen(screen))
        assertFalse(SharedPreferencesManager.getIsPremium())
    }
}

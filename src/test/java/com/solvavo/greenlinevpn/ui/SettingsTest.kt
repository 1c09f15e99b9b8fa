/*
 * Checks the settings screen. Its four rows show their labels, and each row hands its job to
 * another app through an intent: mail, share, store review and the privacy page. Buy Pro opens the
 * premium screen. With no app to take mail or the store link, the screen shows toasts instead.
 */
package com.solvavo.greenlinevpn.ui

import android.content.Intent

import com.solvavo.greenlinevpn.AppTestBase
import com.solvavo.greenlinevpn.util.FirebaseConstants

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTestBase() {

    @Test
    fun rowsShowTheirLabelsAndHandOnTheirIntents() {
        val screen = launch(SettingsActivity::class.java)
        val binding = screen.binding
        // The rows are bindings of the same item layout, and each label is that binding's
        // textView.
        val rows = listOf(binding.itemSupport, binding.itemShare, binding.itemReview, binding.itemPrivacy)
        assertEquals(
            listOf("Support", "Share", "Review", "Privacy"),
            rows.map { it.textView.text.toString() }
        )

        binding.itemSupport.root.performClick()
        // nextStartedActivity consumes each intent, so each check below sees only the row just
        // clicked.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Support starts a chooser wrapped around a SENDTO mail intent with a mailto address and a
        // fixed subject.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
        assertEquals("GreenLineVpn Suggestion", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        binding.itemShare.root.performClick()
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Share sends text that ends with the app's store page link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=com.solvavo.greenlinevpn"))

        binding.itemReview.root.performClick()
        // Review opens the store app's market URI for this package.
        assertEquals(
            "market://details?id=com.solvavo.greenlinevpn",
            shadowOf(screen).nextStartedActivity.dataString
        )

        binding.itemPrivacy.root.performClick()
        // Privacy opens the link held in FirebaseConstants.
        assertEquals(FirebaseConstants.PRIVACY_POLICY_LINK, shadowOf(screen).nextStartedActivity.dataString)

        binding.llBuyPro.performClick()
        assertEquals(PremiumActivity::class.java.name, nextScreen(screen))
    }

    @Test
    fun supportAndReviewWithoutAnAppForThemShowToasts() {
        val screen = launch(SettingsActivity::class.java)
        // Robolectric resolves no activity for the mail chooser or the store once it checks.
        shadowOf(app).checkActivities(true)

        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The toasts show that the screen catches this for support and
        // review.
        screen.binding.itemSupport.root.performClick()
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast())
        screen.binding.itemReview.root.performClick()
        assertEquals("No app store installed.", ShadowToast.getTextOfLatestToast())
    }
}

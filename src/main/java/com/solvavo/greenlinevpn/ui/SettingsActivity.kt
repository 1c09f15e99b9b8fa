/*
 * Shows a settings screen with four rows (support, share, review, privacy) and a buy-pro button,
 * each handing off to another activity when tapped. onCreate inflates the view binding and only
 * then calls bind(), because bind() fills each row's text and icon and attaches listeners through
 * that binding. Most rows open other apps through implicit intents, while the buy-pro button opens
 * PremiumActivity in this app.
 */
package com.solvavo.greenlinevpn.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import com.solvavo.greenlinevpn.R
import com.solvavo.greenlinevpn.databinding.ActivitySettingsBinding
import com.solvavo.greenlinevpn.util.FirebaseConstants

class SettingsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before bind() runs; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivitySettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        bind()
    }

    /**
     * Each item is an included layout that exposes textView, imageView and root, so one pattern
     * covers every row: set the label and icon first, then put the click listener on the row's
     * root.
     */
    private fun bind() {

        binding.itemSupport.textView.text = "Support"
        binding.itemSupport.imageView.setImageResource(R.drawable.ic_suport)

        binding.itemShare.textView.text = "Share"
        binding.itemShare.imageView.setImageResource(R.drawable.ic_share)

        binding.itemReview.textView.text = "Review"
        binding.itemReview.imageView.setImageResource(R.drawable.ic_review)

        binding.itemPrivacy.textView.text = "Privacy"
        binding.itemPrivacy.imageView.setImageResource(R.drawable.ic_privacy)

        // Opens the privacy-policy address from FirebaseConstants with a generic ACTION_VIEW,
        // which is normally handled by a browser.
        binding.itemPrivacy.root.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(FirebaseConstants.PRIVACY_POLICY_LINK))
            startActivity(intent)
        }

        // Unlike the other rows, this stays inside the app by opening PremiumActivity with an
        // explicit intent.
        binding.llBuyPro.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }

        binding.itemSupport.root.setOnClickListener {
            sendMail()
        }

        // The market scheme with this app's own package name opens its store page in whatever
        // store app handles that scheme; without one, a toast says so.
        binding.itemReview.root.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(this, "No app store installed.", Toast.LENGTH_SHORT).show()
            }
        }

        binding.itemShare.root.setOnClickListener {
            startActivity(sharePlayStoreIntent())
        }
    }


    /**
     * ACTION_SENDTO with a mailto URI limits the targets to mail apps and pre-fills the subject.
     * The chooser lets the user pick one, and if starting it throws ActivityNotFoundException, a
     * toast is shown instead.
     */
    fun sendMail() {
        val mailIntent = Intent(Intent.ACTION_SENDTO)
        mailIntent.data = Uri.parse("mailto:support@mail.example")
        mailIntent.putExtra(Intent.EXTRA_SUBJECT , "GreenLineVpn Suggestion")
        try {
            startActivity(Intent.createChooser(mailIntent , "Send email using..."))
        } catch(ex : ActivityNotFoundException){
            Toast.makeText(this, "No email clients installed." , Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent without starting it, so the caller decides how to
     * launch it. The body is a fixed line, then a newline, then the Play Store details URL with id
     * set to this app's packageName; the subject is the app_name string.
     */
    fun sharePlayStoreIntent(): Intent {
        val appUrl =
            "https://play.google.com/store/apps/details?id=$packageName"
        val shareMessage = "Check out this awesome app\n$appUrl"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        return intent
    }

}

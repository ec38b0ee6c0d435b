/*
 * Shows the premium screen and, when it was opened from the splash flow, routes on to MainActivity
 * when closed. onCreate inflates activity_premium, checks that every required view exists
 * (throwing if one is missing), builds the binding from the root and four of those views, and sets
 * that root as content. It then posts a PremiumClickRunnable with a 20 ms delay. When FromSplash
 * is set and neither ads-removed flag is on, it also starts loading the home native ad and ignores
 * any exception that load throws.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.d1_2
import app.config.AdConfig
import app.dispatch2.ViewCompatHelper
import app.edge.EdgeToEdgeHelper
import app.premium.MultiTypeHandler
import app.premium.PremiumClickRunnable
import app.provider.ActivityContext
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R

class PremiumActivity : ActivityContext() {

    lateinit var binding: d1_2
    /**
     * Set from the FromSplash extra; handleBack and the ad load both depend on it.
     */
    var fromSplash = false


    /**
     * Only in the splash flow does closing lead to MainActivity, passed FromSplash true; in all
     * cases this screen finishes.
     */
    override fun handleBack() {
        if (fromSplash) {
            startActivity(Intent(currentActivity(), MainActivity::class.java).putExtra("FromSplash", true))
        }
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "PremiumActivity"
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_premium, null, false)
        // Bind the views, remembering the first one that is missing
        var missingId = R.id.animP
        // missingId always holds the view being checked, so the exception names the first one not
        // found. Views checked only for presence must exist in the layout but are not kept in the
        // binding.
        binding = run bind@{
            if (f_2.i(R.id.animP, view) as ImageView? == null) return@bind null
            missingId = R.id.closeBtn
            val closeButton = f_2.i(R.id.closeBtn, view) as ImageView? ?: return@bind null
            missingId = R.id.continueButton
            val continueButton = f_2.i(R.id.continueButton, view) as LinearLayout? ?: return@bind null
            missingId = R.id.linearLayout3
            if (f_2.i(R.id.linearLayout3, view) as LinearLayout? == null) return@bind null
            missingId = R.id.ly_features
            if (f_2.i(R.id.ly_features, view) as LinearLayout? == null) return@bind null
            missingId = R.id.ly_price
            if (f_2.i(R.id.ly_price, view) as LinearLayout? == null) return@bind null
            missingId = R.id.ly_title
            if (f_2.i(R.id.ly_title, view) as LinearLayout? == null) return@bind null
            val root = view as ConstraintLayout
            missingId = R.id.premiumPolicy
            val policyView = f_2.i(R.id.premiumPolicy, view) as TextView? ?: return@bind null
            missingId = R.id.premiumPrice
            val priceView = f_2.i(R.id.premiumPrice, view) as TextView? ?: return@bind null
            missingId = R.id.premiumTerms
            if (f_2.i(R.id.premiumTerms, view) as TextView? == null) return@bind null
            missingId = R.id.tvShowResult
            if (f_2.i(R.id.tvShowResult, view) as TextView? == null) return@bind null
            missingId = R.id.txt_msg
            if (f_2.i(R.id.txt_msg, view) as TextView? == null) return@bind null
            d1_2(root, closeButton, continueButton, policyView, priceView)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        EdgeToEdgeHelper.enable(this)
        setContentView(binding.a as ConstraintLayout)
        ViewCompatHelper.setInsetsListener(binding.a as ConstraintLayout, MultiTypeHandler(1))
        screenName = "PremiumActivity"
        fromSplash = intent.getBooleanExtra("FromSplash", false)
        (binding.a as ConstraintLayout).postDelayed(PremiumClickRunnable(this, 0), 20)
        // The home ad load starts only in the splash flow and only when both adsRemoved and
        // adsRemovedFlag are false.
        if (fromSplash) {
            if (!AdConfig.adsRemoved && !AdConfig.adsRemovedFlag) {
                // Any exception from getting the loader or the activity, or from starting the
                // load, is swallowed, so a failed ad load never stops this screen from opening.
                try {
                    val loader = nativeAdLoader()
                    val activity = currentActivity()
                    val showAd = AdConfig.homeAdEnabled
                    loader.setAdListener(null)
                    loader.loadAd("HOME_NATIVE_ID", activity, showAd)
                } catch (_: Exception) {
                }
            }
        }
    }
}

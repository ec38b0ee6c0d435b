/*
 * Shows the agreement screen. It inflates its layout, confirms that six required views exist,
 * passes five of them to a binding, and wires one checkbox listener and three click listeners. The
 * lookups are nested so each one runs only if the previous one succeeded, and missingId records
 * the id being checked. If any lookup returns null, the chain falls through to an exception naming
 * that id. Back simply finishes the activity.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.d1_2
import app.provider.ActivityContext
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import insets.InsetsListener
import app.ui.agreement.CheckChangeListener
import app.premium.AgreeClickListener
import app.billing.ActivityUtils
import window.EdgeToEdgeHelper

class AgreeActivity : ActivityContext() {
    lateinit var binding: d1_2
    var agreed = false

    override fun handleBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // screenName is set before super.onCreate, so it is already in place when the base
        // onCreate runs.
        screenName = "AgreeActivity"
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)

        val view = layoutInflater.inflate(R.layout.activity_agree, null, false)
        // missingId is updated just before each lookup, so when the chain stops it holds the id of
        // the first view that was absent.
        var missingId = R.id.btn_agree
        val button = f_2.i(R.id.btn_agree, view) as AppCompatButton?
        if (button != null) {
            missingId = R.id.check_agree
            val box = f_2.i(R.id.check_agree, view) as CheckBox?
            if (box != null) {
                missingId = R.id.ly_agree
                // ly_agree and scrollView2 only have to exist; neither is passed to the binding.
                if ((f_2.i(R.id.ly_agree, view) as LinearLayout?) != null) {
                    val layout = view as ConstraintLayout
                    missingId = R.id.scrollView2
                    if ((f_2.i(R.id.scrollView2, view) as ScrollView?) != null) {
                        missingId = R.id.tv_pp
                        val privacyText = f_2.i(R.id.tv_pp, view) as TextView?
                        if (privacyText != null) {
                            missingId = R.id.tv_tl
                            val termsText = f_2.i(R.id.tv_tl, view) as TextView?
                            if (termsText != null) {
                                // The binding receives the root layout, button, checkbox, privacy
                                // text and terms text, in that order.
                                binding = d1_2(layout, button, box, privacyText, termsText)
                                setContentView(layout)

                                // Apply window insets
                                ViewCompat.setOnApplyWindowInsetsListener(binding.a as ConstraintLayout, InsetsListener(24))

                                ActivityUtils.setStatusBarLight(
                                    hostActivity(),
                                    ContextCompat.getColor(hostActivity(), R.color.white),
                                    null
                                )

                                // Set activity name
                                screenName = "AgreeActivity"

                                // Setup checkbox listener
                                (binding.c as CheckBox).setOnCheckedChangeListener(CheckChangeListener(1, this, binding))

                                // Setup button listeners
                                (binding.b as AppCompatButton).setOnClickListener(AgreeClickListener(this, 0))
                                (binding.d as TextView).setOnClickListener(AgreeClickListener(this, 1))
                                (binding.e as TextView).setOnClickListener(AgreeClickListener(this, 2))
                                // Returning here skips the exception below, which is reached only
                                // when a lookup failed.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form, for example ending in
        // id/check_agree when the button exists but the checkbox does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}

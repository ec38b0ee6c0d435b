/*
 * Builds the feedback screen. After confirming that its required views exist, it binds them, sets
 * the shared top bar's title and adds one checkable chip for each preset suggestion. It then wires
 * the back and submit actions through FeedbackClickListener with indices 0 and 1. As on the other
 * screens, the required views are checked in a nested chain, and missingId names the first absent
 * view in the thrown exception.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.d1_2
import app.provider.ActivityContext
import com.bumptech.glide.f_2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.torteren.antivirus.clean.aztac.R
import insets.InsetsListener
import lists.CollectionUtils
import app.premium.FeedbackClickListener
import app.work.TopBarBinding
import window.EdgeToEdgeHelper

class FeedbackActivity : ActivityContext() {
    lateinit var binding: d1_2
    /**
     * Nine fixed labels, each shown as one chip in the listed order, so adding a string here adds
     * a chip with no other change.
     */
    val suggestions = CollectionUtils.asList(
        arrayOf("Professional", "Connection Problem", "I Recommend it", "Not Amazing", "App Not Working", "Super", "Great", "Super Amazing", "Valuable")
    )

    override fun handleBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "FeedbackActivity"
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)

        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // missingId is reassigned before every lookup, so the exception at the end reports the
        // first view that was not found.
        var missingId = R.id.btn_submit
        val button = f_2.i(R.id.btn_submit, view) as AppCompatButton?
        if (button != null) {
            missingId = R.id.chipGroup
            val group = f_2.i(R.id.chipGroup, view) as ChipGroup?
            if (group != null) {
                missingId = R.id.etSuggestions
                val input = f_2.i(R.id.etSuggestions, view) as TextInputEditText?
                if (input != null) {
                    val layout = view as ConstraintLayout
                    missingId = R.id.top_bar
                    // top_bar is looked up as a plain View and then bound with TopBarBinding,
                    // whose title and back button are used below.
                    val topBarView = f_2.i<android.view.View>(R.id.top_bar, view)
                    if (topBarView != null) {
                        val topBar = TopBarBinding.bind(topBarView)
                        missingId = R.id.tvPrompt
                        // tvPrompt must exist, but it is not kept in the binding.
                        if ((f_2.i(R.id.tvPrompt, view) as TextView?) != null) {
                            // The binding gets the root layout, submit button, chip group, text
                            // input and top-bar binding, in that order.
                            binding = d1_2(layout, button, group, input, topBar)
                            setContentView(layout)

                            // Apply window insets
                            ViewCompat.setOnApplyWindowInsetsListener(binding.a as ConstraintLayout, InsetsListener(25))

                            // Top bar title
                            ((binding.e as TopBarBinding).title as TextView).text = getString(R.string.feedback)

                            // Setup back button
                            ((binding.e as TopBarBinding).backButton as ImageView).setOnClickListener(FeedbackClickListener(this, 0))

                            // Add chips dynamically
                            for (suggestion in suggestions) {
                                val chip = Chip(this)
                                chip.text = suggestion
                                // Each chip is made checkable so the chip group can hold a
                                // selection, and clickable is set explicitly as well.
                                chip.isCheckable = true
                                chip.isClickable = true
                                // setChipCornerRadius takes pixels, so 30f is 30 px and is not
                                // scaled by screen density.
                                chip.chipCornerRadius = 30f
                                // Background and text colours are resolved as ColorStateList
                                // resources, so the colour can follow the chip's checked state,
                                // and the stroke is set transparent below.
                                chip.setChipBackgroundColorResource(R.color.feedback_chip_selector)
                                chip.chipStrokeColor = ContextCompat.getColorStateList(chip.context, android.R.color.transparent)
                                chip.setTextColor(ContextCompat.getColorStateList(chip.context, R.color.feedback_chip_text_selector))
                                (binding.c as ChipGroup).addView(chip)
                            }



                            // Setup submit button
                            (binding.b as AppCompatButton).setOnClickListener(FeedbackClickListener(this, 1))
                            // Returning skips the exception path, which runs only when a required
                            // view was missing.
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries the full resource name
        // of that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


}

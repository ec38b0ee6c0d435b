/*
 * Handles taps on the settings rows: each listener carries an action code fixed at construction,
 * and onClick branches on it to log a Firebase Analytics event and then open a screen, an external
 * store page or a rating dialog. Every branch runs inside the owning SettingsFragment via
 * with(fragment), so startActivity, requireContext, activity and prefs all resolve against that
 * fragment. The shared AnalyticsManager.firebaseAnalytics instance is created lazily by whichever
 * branch runs first and is reused afterwards. The rating dialog is built anew on each tap, wires
 * its own rating and button listeners, and dismisses itself after either button.
 */
package settings

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri

import com.bumptech.glide.f_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.core.base.MyApplication
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.FeedbackActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PrivacyPolicyActivity

import app.analytics.AnalyticsManager
import app.work.DialogRateAppBinding

/**
 * One instance per row, built with a fixed action code. The fragment must still be attached when
 * the click arrives, since every branch calls requireContext or activity on it. Codes 0 to 4 have
 * fixed targets, and any other value, including 5, opens the rating dialog.
 */
class SettingsClickListener(
    val fragment: SettingsFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {

            // 0
            0 -> {
                with(fragment) {
                    // For premium users the tap does nothing: no event is logged and no screen
                    // opens.
                    if (!prefs().isPremium()) {
                        // Log the click, creating the Firebase Analytics instance on first use
                        try {
                            // Creation is attempted only while the shared instance is null and the
                            // application context is known, so later clicks reuse the first
                            // instance.
                            if (AnalyticsManager.firebaseAnalytics == null) {
                                val context = MyApplication.appContext
                                if (context != null) {
                                    AnalyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                                }
                            }
                            // If the context was also null, the instance is still missing here;
                            // the throw is caught just below, so logging is skipped and navigation
                            // continues.
                            val firebaseAnalytics = AnalyticsManager.firebaseAnalytics
                                ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                            firebaseAnalytics.logEvent("Premium_From_Settings".trim(), Bundle())
                        } catch (e: Exception) {
                        }
                        // This runs after the try/catch, so the premium screen opens whether or
                        // not logging succeeded.
                        startActivity(Intent(requireContext(), PremiumActivity::class.java))
                    }
                }
            }

            // 1
            1 -> {
                with(fragment) {
                    // Log the click, creating the Firebase Analytics instance on first use
                    try {
                        if (AnalyticsManager.firebaseAnalytics == null) {
                            val context = MyApplication.appContext
                            if (context != null) {
                                AnalyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            }
                        }
                        val firebaseAnalytics = AnalyticsManager.firebaseAnalytics
                            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                        // Same lazy logging as action 0; a failure here never stops the feedback
                        // screen from opening.
                        firebaseAnalytics.logEvent("Feedback_Click".trim(), Bundle())
                    } catch (e: Exception) {
                    }
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }
            }

            // 2
            2 -> {
                with(fragment) {
                    // Log the click, creating the Firebase Analytics instance on first use
                    try {
                        if (AnalyticsManager.firebaseAnalytics == null) {
                            val context = MyApplication.appContext
                            if (context != null) {
                                AnalyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            }
                        }
                        val firebaseAnalytics = AnalyticsManager.firebaseAnalytics
                            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                        // Same lazy logging as action 0, followed unconditionally by the language
                        // screen.
                        firebaseAnalytics.logEvent("Select_Language_Click".trim(), Bundle())
                    } catch (e: Exception) {
                    }
                    startActivity(Intent(requireContext(), LanguageActivity::class.java))
                }
            }

            // 3
            3 -> {
                with(fragment) {
                    // Log the click, creating the Firebase Analytics instance on first use
                    try {
                        if (AnalyticsManager.firebaseAnalytics == null) {
                            val context = MyApplication.appContext
                            if (context != null) {
                                AnalyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            }
                        }
                        val firebaseAnalytics = AnalyticsManager.firebaseAnalytics
                            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                        firebaseAnalytics.logEvent("Privacy_Policy_Click_From_Settings".trim(), Bundle())
                    } catch (e: Exception) {
                    }
                    // The page address goes in the extra under the key "Url"; the receiving
                    // activity has to read that same key to get it.
                    startActivity(
                        Intent(requireContext(), PrivacyPolicyActivity::class.java)
                            .putExtra("Url", "https://sites.google.com/view/example-privacy/home")
                    )
                }
            }

            // 4
            4 -> {
                with(fragment) {
                    // Log the click, creating the Firebase Analytics instance on first use
                    try {
                        if (AnalyticsManager.firebaseAnalytics == null) {
                            val context = MyApplication.appContext
                            if (context != null) {
                                AnalyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            }
                        }
                        val firebaseAnalytics = AnalyticsManager.firebaseAnalytics
                            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                        firebaseAnalytics.logEvent("More_Apps_Click_From_Settings".trim(), Bundle())
                    } catch (e: Exception) {
                    }

                    // A plain https link to the developer listing, opened with ACTION_VIEW by
                    // whatever app handles it.
                    val uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                    val intent = Intent(Intent.ACTION_VIEW, uri)

                    try {
                        // resolveActivity returns null when no installed app can handle the
                        // intent, and then the tap does nothing; the catch also absorbs any
                        // exception from the lookup or the launch.
                        if (intent.resolveActivity(activity().packageManager) != null) {
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // 5
            else -> {
                with(fragment) {
                    // Log the click, creating the Firebase Analytics instance on first use
                    try {
                        if (AnalyticsManager.firebaseAnalytics == null) {
                            val context = MyApplication.appContext
                            if (context != null) {
                                AnalyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            }
                        }
                        val firebaseAnalytics = AnalyticsManager.firebaseAnalytics
                            ?: throw UninitializedPropertyAccessException("lateinit property firebaseAnalytics has not been initialized")
                        firebaseAnalytics.logEvent("Rate_App_Click_From_Settings".trim(), Bundle())
                    } catch (e: Exception) {
                    }

                    // A new Dialog is created on every tap and is tied to the fragment's activity,
                    // not to the application context.
                    val dialog = Dialog(activity())
                    val inflater = dialog.layoutInflater
                    // Inflated with a null parent, so the layout's own root size is not applied;
                    // the width and height are set on the window further down.
                    val dialogView = inflater.inflate(R.layout.dialog_rate_app, null, false)

                    // Bind the dialog views by hand; the first missing one is reported
                    var id = R.id.btn_maybe_later
                    // id is updated before each lookup, so when one returns null the run block
                    // yields null and the exception names that view; for example, a missing
                    // rating_bar reports rating_bar, not btn_maybe_later.
                    val dialogViewBinding = run {
                        val btnMaybeLater = f_2.i(R.id.btn_maybe_later, dialogView) as TextView? ?: return@run null
                        id = R.id.btn_submit
                        val btnSubmit = f_2.i(R.id.btn_submit, dialogView) as AppCompatButton? ?: return@run null
                        id = R.id.img_rating
                        val imgRating = f_2.i(R.id.img_rating, dialogView) as ImageView? ?: return@run null
                        id = R.id.rating_bar
                        val ratingBar = f_2.i(R.id.rating_bar, dialogView) as AppCompatRatingBar? ?: return@run null
                        // The root cast assumes the layout's top view is a CardView; any other
                        // root type throws ClassCastException here.
                        DialogRateAppBinding(dialogView as CardView, btnMaybeLater, btnSubmit, imgRating, ratingBar)
                    } ?: throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                    )

                    dialog.setCancelable(true)
                    dialog.setContentView(dialogViewBinding.root)

                    // Set dialog width to 95% of screen width
                    val displayMetrics = activity().resources.displayMetrics
                    val screenWidth = displayMetrics.widthPixels
                    // For example, a 1080 px wide screen gives (1080 * 0.95).toInt() = 1026 px;
                    // toInt truncates, so the dialog width never exceeds 95% of the screen.
                    val dialogWidth = (screenWidth * 0.95).toInt()

                    // A transparent window background lets the card's own shape show instead of
                    // the default dialog frame.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The width is fixed to the computed value and the height wraps the content.
                    dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

                    // Restyles the dialog as the rating changes: 1.0 to 4.0 inclusive gives the
                    // feedback look with a red tint, exactly 5.0 gives the store look, and
                    // anything else, such as 0.0 or 4.5, gives the unselected look.
                    dialogViewBinding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                        if (rating in 1f..4f) {
                            dialogViewBinding.apply {
                                imgRating.setImageResource(R.drawable.img_hand)
                                btnSubmit.setBackgroundResource(R.drawable.main_button)
                                btnSubmit.setTextColor("#FFFFFFFF".toColorInt())
                                btnSubmit.text = root.context.getString(R.string.submit_feedback)
                                ratingBar.progressTintList =
                                    ContextCompat.getColorStateList(root.context, R.color.colorRedProgressBar)
                            }
                        } else if (rating == 5f) {
                            dialogViewBinding.apply {
                                imgRating.setImageResource(R.drawable.img_hand)
                                btnSubmit.setBackgroundResource(R.drawable.main_button)
                                btnSubmit.setTextColor("#FFFFFFFF".toColorInt())
                                btnSubmit.text = root.context.getString(R.string.rate_in_play_store)
                                ratingBar.progressTintList =
                                    ContextCompat.getColorStateList(root.context, R.color.colorRating)
                            }
                        } else {
                            // This branch leaves progressTintList untouched, so the bar keeps the
                            // tint from the previous rating.
                            dialogViewBinding.apply {
                                imgRating.setImageResource(R.drawable.img_maybelater)
                                btnSubmit.setBackgroundResource(R.drawable.btn_unselected)
                                btnSubmit.setTextColor("#FF616161".toColorInt())
                                btnSubmit.text = root.context.getString(R.string.submit_feedback)
                            }
                        }
                    }

                    // Handle submit button click
                    dialogViewBinding.btnSubmit.setOnClickListener {
                        // Only a rating of exactly 5 goes to the store; every other value,
                        // including 0 when nothing was picked, opens FeedbackActivity.
                        if (dialogViewBinding.ratingBar.rating.toDouble() == 5.0) {
                            try {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    "market://details?id=${requireContext().packageName}".toUri()
                                )
                                // The market: scheme targets an installed store app. When none
                                // handles it, ActivityNotFoundException switches to the https
                                // store page for the same package name.
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    "https://play.google.com/store/apps/details?id=${requireContext().packageName}".toUri()
                                )
                                startActivity(intent)
                            }
                        } else {
                            startActivity(Intent(activity(), FeedbackActivity::class.java))
                        }
                        // Runs after either outcome, so the dialog closes once the next screen has
                        // been started.
                        dialog.dismiss()
                    }

                    // Handle maybe later click
                    dialogViewBinding.btnMaybeLater.setOnClickListener { dialog.dismiss() }

                    // Shown only after every listener is attached, so no early tap is missed.
                    dialog.show()
                }
            }
        }
    }
}

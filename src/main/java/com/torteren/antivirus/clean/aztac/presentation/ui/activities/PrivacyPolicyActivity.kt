/*
 * Shows a web page whose address comes from the Url intent extra. onCreate binds the progress bar
 * and WebView, throwing if either is missing, passes the progress bar to c_2.Q, and then sets a
 * DelegatingWebViewClient before loading the link. A back press only finishes the screen.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch2.ViewCompatHelper
import app.edge.EdgeToEdgeHelper
import app.fragment.effects.ActivityBinding
import app.premium.MultiTypeHandler
import app.provider.ActivityContext
import app.webclient.DelegatingWebViewClient
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R

class PrivacyPolicyActivity : ActivityContext() {
  lateinit var binding: ActivityBinding

  override fun handleBack() {
      finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    screenName = "PrivacyPolicyActivity"
    super.onCreate(savedInstanceState)
      EdgeToEdgeHelper.enable(this)
      val view = layoutInflater.inflate(R.layout.activity_privacy_policy, null, false)
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      val layout = view as ConstraintLayout
      // Bind the views, remembering the first one that is missing
      var missingId = R.id.progress_bar
      // missingId starts at progress_bar and moves to web_view, so the exception names the first
      // view not found.
      binding = run bind@{
          val progressBar = f_2.i(R.id.progress_bar, view) as ProgressBar? ?: return@bind null
          missingId = R.id.web_view
          val webView = f_2.i(R.id.web_view, view) as WebView? ?: return@bind null
          ActivityBinding(layout, progressBar, webView, 3)
      } ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(missingId)
      )
    setContentView(layout)
      ViewCompatHelper.setInsetsListener(binding.layout, MultiTypeHandler(2))
    c_2.Q(binding.progressBar)
    // A missing extra falls back to a non-null default, so loadUrl always gets a String.
    val link = intent.getStringExtra("Url") ?: ""
      with(binding.webView) {
          // The client is set before loadUrl so that it already handles this first load.
          webViewClient = DelegatingWebViewClient(this@PrivacyPolicyActivity, 1)
          loadUrl(link)
      }

  }
}

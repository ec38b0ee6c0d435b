/*
 * Handles the two buttons of the feedback screen: mode 0 closes it, and any other mode checks the
 * form and sends it by e-mail. Sending reads the chip group and the suggestion field from the
 * activity's binding. It builds a mailto address whose subject carries the app name, SDK level and
 * device model and whose body carries both inputs, then shows a chooser for an e-mail app.
 */
package app.premium

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import com.google.android.material.chip.Chip
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.FeedbackActivity

class FeedbackClickListener(
    private val activity: FeedbackActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: close the screen, else: send the feedback by e-mail
        when (mode) {
            0 ->
                activity.finish()

            else ->
                (0 until activity.binding.chipGroup.childCount).mapNotNull { index ->
                    activity.binding.chipGroup.getChildAt(index)
                        .takeIf { it is Chip }?.let { it as Chip }
                        ?.takeIf { it.isChecked }
                        ?.text?.toString()
                }.takeIf { it.isNotEmpty() }?.get(0)?.let { feedback ->
                    val suggestion =
                        activity.binding.suggestionInput.text.toString()
                    // Only the text of the first checked chip in child order is used. When no chip
                    // is checked, the chain above yields null and the run block at the end shows
                    // the same select-an-option toast. The empty check here catches a checked chip
                    // whose text is empty.
                    when {
                        feedback.isEmpty() -> {
                            Toast.makeText(
                                activity,
                                "Please select at least one option",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        suggestion.isEmpty() -> {
                            Toast.makeText(
                                activity,
                                "Please enter a suggestion",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            val body = "Feedback: $feedback\nSuggestion: $suggestion"

                            try {

                                // Subject and body each go through Uri.encode, so spaces, newlines
                                // and separators in them do not break the mailto query.
                                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                                    data =
                                        "mailto:support@feedback.example?subject=${Uri.encode("Casting Feedback: ${activity.getString(R.string.app_name)} - App Version: 25 - OS Version: ${Build.VERSION.SDK_INT} - Device Model: ${Build.MANUFACTURER} ${Build.MODEL}")}&body=${Uri.encode(body)}".toUri()
                                }
                                activity.startActivity(
                                    Intent.createChooser(emailIntent, "Send email")
                                )
                                // The screen closes only after the chooser has started. If
                                // building or starting the intent throws, the exception is
                                // swallowed and the form stays open with its input.
                                activity.finish()
                            } catch (_: Exception) {

                            }
                        }
                    }
                } ?: run {
                    Toast.makeText(
                        activity,
                        "Please select at least one option",
                        Toast.LENGTH_SHORT
                    ).show()
                }

        }
    }
}

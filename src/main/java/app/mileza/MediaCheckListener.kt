/*
 * Keeps the shared selection in step with one row's checkbox. It acts only on a pressed checkbox
 * or when the adapter's one-shot suppressNextCheck flag is set. It then adds or removes the row's
 * item in SelectedMediaStore, restyles the overlay and the checkbox, and notifies the adapter's
 * selection listener.
 */
package app.mileza

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.billing.SelectedMediaStore
import app.scan.ui.LoadingLayoutBinding
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel

class MediaCheckListener(
    private val binding: LoadingLayoutBinding,
    private val adapter: MileZaAdapter,
    private val mediaInfo: MediaInfoModel
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val checkBox = binding.checkItem
        val imageView = binding.overLayIcon
        // React only to user taps or to a change the adapter asked to pass through once
        if (checkBox.isPressed || adapter.suppressNextCheck) {
            adapter.suppressNextCheck = false
            val context = adapter.activity
            val item = mediaInfo
            if (isChecked) {
                // The contains check keeps one entry per item when a check repeats.
                if (!SelectedMediaStore.selectedMedia.contains(item)) {
                    SelectedMediaStore.selectedMedia.add(item)
                }
                imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_stroke))
                checkBox.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_checkbox_filled_blue))
            } else {
                SelectedMediaStore.selectedMedia.remove(item)
                imageView.setBackground(
                    ContextCompat.getDrawable(context, android.R.color.transparent))
                checkBox.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_checkbox_stroke_white))
            }

            adapter.selectionListener?.onSelectionChanged()

        }

    }
}

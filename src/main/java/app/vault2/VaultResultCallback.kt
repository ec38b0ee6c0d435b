/*
 * Receives activity results for VaultMediaFragment. Kinds 1 and 2 rerun the media search for the
 * current mediaType only on RESULT_OK, while kind 0 and every other kind relaunch the pending
 * intent whatever the result.
 */
package app.vault2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class VaultResultCallback(
    val fragment: VaultMediaFragment,
    val kind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> fragment.launchPendingIntent()
            1 -> if ((o as ActivityResult).resultCode == Activity.RESULT_OK) {
                fragment.mediaViewModel.search(fragment.mediaType.toString())
            }
            2 -> if ((o as ActivityResult).resultCode == Activity.RESULT_OK) {
                fragment.mediaViewModel.search(fragment.mediaType.toString())
            }
            else -> fragment.launchPendingIntent()
        }
    }
}

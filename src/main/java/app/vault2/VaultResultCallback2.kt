/*
 * Receives activity results for the video vault fragment, chosen by kind. Kinds 0 and 1 search the
 * media type again on RESULT_OK, and kind 2 and any other kind relaunch the fragment's
 * permission-checked intent. Kind 2 expects an ActivityResult and the else branch a Boolean, so
 * each callback must be paired with a launcher whose contract matches.
 */
package app.vault2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.billing.ActivityUtils

class VaultResultCallback2(
    private val fragment: VaultVideoFragment, private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                result as ActivityResult
                fragment.launchIntentWithPermission()
            }

            0 -> {
                result as ActivityResult
                // Any result other than RESULT_OK leaves the list as it is.
                if (result.resultCode == Activity.RESULT_OK) {
                    ActivityUtils.isLoading.let {
                        fragment.viewModel.search(fragment.mediaType.toString())
                    }
                }
            }

            1 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    ActivityUtils.isLoading.let {
                        fragment.viewModel.search(fragment.mediaType.toString())
                    }
                }
            }

            else -> {
                result as Boolean
                fragment.launchIntentWithPermission()
            }
        }
    }
}

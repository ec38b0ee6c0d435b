/*
 * Serves as several callbacks for the main screen at once, and mode tells an instance which case
 * to handle where one method covers more than one. Inset handling pads the view for the top and
 * side system bars and gives the bottom inset to the bottom layout instead. Result handling checks
 * the notification permission again and posts the service notification. Navigation maps a tapped
 * item to a page index and hands it to MainPageSelector.
 */
package app.premium

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.callback.ResultListener
import com.google.android.material.navigation.NavigationBarView
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity

class MainActivityCallbacks(
    private val activity: MainActivity,
    private val mode: Int,
) : OnApplyWindowInsetsListener, ActivityResultCallback<Any?>, ResultListener,
    NavigationBarView.OnItemSelectedListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        // The view's bottom padding is zero because the bottom inset goes to the bottom layout as
        // padding instead.
        view.setPadding(insets.left, insets.top, insets.right, 0)
        activity.binding.bottomLayout.setPadding(
            activity.binding.bottomLayout.paddingLeft,
            activity.binding.bottomLayout.paddingTop,
            activity.binding.bottomLayout.paddingRight,
            insets.bottom
        )
        // Returning CONSUMED keeps child views from applying the same insets again.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onActivityResult(result: Any?) {
        when (mode) {
            // Mode 1 receives the Boolean from a permission request. The value is cast, but the
            // decision reads the permission again from the system; below SDK 33 the post goes
            // ahead without that check.
            1 -> {
                // Permission request result; the service notification is posted when allowed.
                result as Boolean

                with(activity) {
                    if (Build.VERSION.SDK_INT < 33 ||
                        ContextCompat.checkSelfPermission(
                            currentActivity(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        try {
                            with(serviceHandler) {
                                // Both branches post with id 99, so a second post replaces the
                                // notification rather than adding one; any exception from posting
                                // is dropped.
                                notificationManager.notify(99, notification)
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            else -> {
                // Any other mode receives an ActivityResult and repeats the same check and post;
                // the result's contents are not read.
                result as ActivityResult
                with(activity) {
                    if (Build.VERSION.SDK_INT < 33 ||
                        ContextCompat.checkSelfPermission(
                            currentActivity(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        with(serviceHandler) {
                            try {
                                notificationManager.notify(99, notification)
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    /** Mode 3: a bottom-navigation tap shows its page (home 0, tools 1, settings 2). */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val page = when (item.itemId) {
            R.id.nav_home -> 0
            R.id.nav_tools -> 1
            else -> 2
        }
        // A new selector is built and invoked at once for each tap; returning true lets the bar
        // show the item as selected.
        MainPageSelector(page, activity)()
        return true
    }
}

package app.billing

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.i0
import app.cleaner.model.SizeState
import app.contextwrap.AppContextWrapper
import app.contextwrap.ToastCompat
import app.ui.adapter.AppDiffCallback
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import java.lang.reflect.Field
import app.dispatch2.r1_2
import app.dispatch2.s1_2
import app.dispatch2.t1_2

object ActivityUtils {

    @JvmField
    var isEnabled: Boolean = true

    @JvmField
    var isSelected: Boolean = false

    @JvmField
    var isProcessing: Boolean = false

    @JvmField
    val purchaseState = i0(false)

    @JvmField
    val dialogState = i0(false)

    @JvmField
    val loadingState = i0(false)

    @JvmField
    val sizeState = i0(SizeState(0, 0))

    @JvmField
    val updateState = i0(false)

    @JvmField
    val completeState = i0(false)

    @JvmField
    val visibilityState = i0(false)

    @JvmField
    var defaultAlbumName = "Photos"

    // Names other callers use: premiumState is purchaseState, selectionState is sizeState,
    // itemCountState is refreshState, enabled is isEnabled.
    @JvmField
    var isLoading: Boolean = false

    @JvmField
    val refreshState = i0(false)

    @JvmField
    val errorState = i0(false)

    @JvmField
    val progressState = i0(false)

    @JvmField
    val sortRequest = i0(false)

    @JvmField
    val trashRequest = i0(false)

    val premiumState get() = purchaseState

    val selectionState get() = sizeState

    val itemCountState get() = refreshState

    var enabled: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    @JvmStatic
    fun formatSize(decimals: Int, bytes: Long): String = TimeFormatter.formatBytes(decimals, bytes)

    @JvmStatic
    fun setLightStatusBar(activity: Activity, statusBarColor: Int, statusView: View?) =
        setStatusBarLight(activity, statusBarColor, statusView)

    @JvmStatic
    fun setStatusBar(activity: Activity, statusBarColor: Int, statusView: View?) =
        setStatusBarDark(activity, statusBarColor, statusView)

    @JvmField
    val eventSignal = AppDiffCallback(11)

    // ─── UI Utilities ───────────────────────────────────────────────────────

    @JvmStatic
    fun startResultActivity(activity: Activity, from: String?, resultMsg: String?, mbMsg: String) {
        activity.startActivity(Intent(activity, ResultActivity::class.java).apply {
            putExtra("From", from)
            putExtra("ResultMsg", resultMsg)
            putExtra("MbMsg", mbMsg)
        })
    }

    @JvmStatic
    fun showFinishedResult(activity: Activity, from: String?) {
        startResultActivity(
            activity, from,
            activity.getString(R.string.finished),
            activity.getString(R.string.no_action_needed)
        )
    }

    @JvmStatic
    fun showToast(activity: Activity, message: String) {
        try {
            val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            val view = toast.view
            val safeContext = AppContextWrapper(activity)
            // On API 25 the toast view's context is swapped for a wrapper.
            if (Build.VERSION.SDK_INT == 25) {
                try {
                    val declaredField: Field = View::class.java.getDeclaredField("mContext")
                    declaredField.isAccessible = true
                    declaredField.set(view, safeContext)
                } catch (_: Throwable) {
                }
            }
            ToastCompat(activity, toast).show()
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun setStatusBarLight(activity: Activity, statusBarColor: Int, statusView: View?) {
        try {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
            statusView?.setBackgroundColor(statusBarColor)
            com.bumptech.glide.c_2.Y(window, false)
            val keyboardController = of.d_2(window.decorView)
            val sdkInt = Build.VERSION.SDK_INT
            val insetsController: com.bumptech.glide.e_2 = if (sdkInt >= 35) {
                t1_2(window, keyboardController, 1)
            } else if (sdkInt >= 30) {
                r1_2(window, keyboardController, 1)
            } else if (sdkInt >= 26) {
                s1_2(window, keyboardController, 0)
            } else {
                r1_2(window, keyboardController, 0)
            }
            insetsController.z(true)
            insetsController.y(true)
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun setStatusBarDark(activity: Activity, statusBarColor: Int, statusView: View?) {
        try {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
            statusView?.setBackgroundColor(statusBarColor)
            com.bumptech.glide.c_2.Y(window, false)
            val keyboardController = of.d_2(window.decorView)
            val sdkInt = Build.VERSION.SDK_INT
            val insetsController: com.bumptech.glide.e_2 = if (sdkInt >= 35) {
                t1_2(window, keyboardController, 1)
            } else if (sdkInt >= 30) {
                r1_2(window, keyboardController, 1)
            } else if (sdkInt >= 26) {
                s1_2(window, keyboardController, 0)
            } else {
                r1_2(window, keyboardController, 0)
            }
            insetsController.z(false)
            insetsController.y(true)
        } catch (_: Exception) {
        }
    }
}

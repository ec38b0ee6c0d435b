package app.ads

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.provider.ProviderType

/** The screens' fragment base ([app.provider.InjectedFragment]) under the name they extend. */
abstract class BaseFragment : app.provider.Result() {

    private var pendingPermissionCallback: Any? = null

    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { finishPermissionRequest() }

    private val overlaySettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finishPermissionRequest() }

    /**
     * Asks for the permission of [type] if it is missing (the notification permission on API 33+,
     * drawing over other apps through its settings screen) and then runs [callback], a function or
     * an ActionHandler; when the permission is already held, callback runs at once.
     */
    fun requestPermission(type: ProviderType, callback: Any) {
        val context = requireContext()
        pendingPermissionCallback = callback
        when (type) {
            ProviderType.NOTIFICATION ->
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    return
                }
            ProviderType.OVERLAY ->
                if (!Settings.canDrawOverlays(context)) {
                    overlaySettingsLauncher.launch(
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                    )
                    return
                }
        }
        finishPermissionRequest()
    }

    private fun finishPermissionRequest() {
        val callback = pendingPermissionCallback
        pendingPermissionCallback = null
        when (callback) {
            is action.ActionHandler -> callback.runAction()
            is Function0<*> -> callback()
        }
    }
}

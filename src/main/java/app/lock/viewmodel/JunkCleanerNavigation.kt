package app.lock.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens the system's all-files access screen for this app, as the junk screen's Allow button does
 * (Android 11 and newer; older versions ask at runtime from the screen itself).
 */
fun JunkCleanerViewModel.invokeNavigateAllFilesActivity() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
    val context = loadJunksUseCase.context
    context.startActivity(
        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

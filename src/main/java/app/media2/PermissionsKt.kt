/*
 * Helpers that read package data from PackageManager (requested permissions, icon, label, whether
 * a package is installed), turn UsageStatsManager data into a relative last-used text, and group
 * media into date sections. The settings helpers never start an activity themselves.
 * openFileAccessSettings and the two dialog functions hand an Intent, a permission name or "" to a
 * callback, and the caller decides what to launch or request. hasFileAccess checks the same two
 * paths that openFileAccessSettings opens: all-files access from Android R on, and the
 * WRITE_EXTERNAL_STORAGE grant below it.
 */
package app.media2

import android.app.Activity
import android.app.Dialog
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.R.id as ViewId
import common.MatchResultPair
import app.dispatch.PackageQueryFlags
import app.cleaner.model.MediaModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns a new list of the permissions the package declares, or an empty list when it declares
 * none; getPackageInfo throws NameNotFoundException for a package that isn't installed, and
 * nothing here catches it.
 */
fun getRequestedPermissions(context: Context, pkgName: String): ArrayList<String> {
    val permissions = ArrayList<String>()
    val packageManager = context.packageManager
    val packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS)
    val requestedPermissions = packageInfo.requestedPermissions
    if (requestedPermissions != null && requestedPermissions.isNotEmpty()) {
        permissions.addAll(requestedPermissions.toList())
    }
    return permissions
}

fun getLastUsageInfo(context: Context, packageName: String): MatchResultPair {
    val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    val currentTime = System.currentTimeMillis()
    // 86400000 ms is one day, so the query covers the last 365 days.
    val beginTime = currentTime - (86400000L * 365) // 365 days

    // Without usage access granted, queryUsageStats returns an empty list, which ends in the "No
    // usage available" branch.
    val usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, beginTime, currentTime)

    // Takes the yearly bucket for the package with the most recent lastTimeUsed.
    val usageStats = usageStatsList?.filter { it.packageName == packageName }?.maxByOrNull { it.lastTimeUsed }
    val value = if (usageStats != null && usageStats.lastTimeUsed > 0) {
        val lastUsed = usageStats.lastTimeUsed
        val timeDifference = System.currentTimeMillis() - lastUsed

        // Thresholds are in milliseconds: a minute, an hour, a day, 30 days and 365 days. Each
        // tier divides by its unit and truncates, so 5,400,000 ms (90 minutes) gives "1 hours ago"
        // and 40 days gives "1 months ago".
        val usageString = when {
            timeDifference < 60000 -> "just now"
            timeDifference < 3600000 -> "${timeDifference / 60000} minutes ago"
            timeDifference < 86400000 -> "${timeDifference / 3600000} hours ago"
            timeDifference < 2592000000 -> "${timeDifference / 86400000} days ago"
            timeDifference < 31536000000 -> "${timeDifference / 2592000000} months ago"
            else -> "${timeDifference / 31536000000} years ago"
        }
        MatchResultPair(usageString, usageStats.lastTimeUsed)

    } else {
        // A missing bucket and a lastTimeUsed of 0 both end here, paired with 0 in place of a
        // timestamp.
        MatchResultPair("No usage available", 0L)
    }

    return value
}

/**
 * Flattens media into one list of date sections. For each distinct formatted day it adds a row
 * with mediaId -1, the date text as its name and last field 1, then copies of that day's items
 * with last field 2. mutableMapOf keeps insertion order, so sections follow the order in which
 * each date first appears in mediaList, not date order, and items with the same date that sit far
 * apart still share one section. isPhotoSelected goes only into the section rows.
 */
fun groupByDate(mediaList: ArrayList<MediaModel>, isPhotoSelected: Boolean): ArrayList<MediaModel>{
    val groupedList = mutableListOf<MediaModel>()

    val groupedMediaMap = mutableMapOf<String, MutableList<MediaModel>>()
    for (item in mediaList) {
        // Days are split by the default locale and time zone, so two items on either side of local
        // midnight land in different sections.
        val androidDateFormat = SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault())
        val dateString = androidDateFormat.format(Date(item.fileDateTime))


        if (!groupedMediaMap.containsKey(dateString)) {
            groupedMediaMap[dateString] = mutableListOf()
        }
        groupedMediaMap[dateString]?.add(item)
    }
    groupedMediaMap.forEach { (key, value) ->
        groupedList.add(MediaModel(-1, key, "", "", Uri.EMPTY, "", 0L, "", isPhotoSelected, 0L, 1))
        value.forEach { items ->
            groupedList.add(
                MediaModel(items.mediaId, items.mediaName, items.bucketName, items.size, items.uri, items.imagePath, items.longSize, items.sizeInMb, items.isPhoto, items.fileDateTime, 2)
            )
        }
    }
    return groupedList as ArrayList<MediaModel>
}

/**
 * Gives true when getPackageInfo succeeds and false for a missing package or any other exception.
 * From API 33 the flag goes through PackageInfoFlags; below that it uses the int overload.
 */
fun isPackageInstalled(c: Context, packageName: String): Boolean {
    return try {
        val pm = c.packageManager
        if (Build.VERSION.SDK_INT >= 33) {
            pm.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
            )
        } else {
            pm.getPackageInfo(
                packageName,
                PackageManager.GET_ACTIVITIES
            )
        }
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    } catch (e: Exception) {
        false
    }
}

/**
 * Callback contract: on R and later it receives (intent, "") when this package's all-files access
 * screen resolves, or (null, "") after a toast when it doesn't. Below R it receives (null,
 * WRITE_EXTERNAL_STORAGE), so the caller can request the runtime permission instead.
 */
fun openFileAccessSettings(activity: Activity, callback: (Intent?, String) -> Any?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.parse("package:${activity.packageName}")

        // resolveActivity checks that some activity handles the intent; starting an unresolvable
        // intent would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            callback.invoke(intent, "")
        } else {
            Toast.makeText(activity, "Unable to open file access settings on your device.", Toast.LENGTH_LONG).show()
            callback.invoke(null, "")
        }
    } else {
        val readPermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        callback.invoke(null, readPermission)
    }
}

/**
 * Any failure falls back to the bundled apk_icon drawable. OutOfMemoryError needs its own catch
 * because it is an Error, not an Exception.
 */
fun getAppIcon(context: Context, pkgName: String): Drawable? {
    return try {
        val icon = context.packageManager.getApplicationIcon(pkgName)
        icon
    } catch (e: OutOfMemoryError) {
        val appIcon = ContextCompat.getDrawable(context, R.drawable.apk_icon)
        appIcon
    } catch (e: Exception) {
        val appIcon = ContextCompat.getDrawable(context, R.drawable.apk_icon)
        appIcon
    }
}

/**
 * Returns the app label, or the package name itself when lookup fails. The cast to String sits
 * inside the try, so a label that is a CharSequence other than a String also yields the package
 * name.
 */
fun getAppLabel(context: Context, pkgName: String): String {
    return try {
        val pm = context.packageManager
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(pkgName, PackageQueryFlags.applicationInfoFlags())
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)
        }

        pm.getApplicationLabel(applicationInfo) as String
    } catch (e: Exception) {
        pkgName
    }
}

fun hasFileAccess(activity: Activity): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        val readPermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ContextCompat.checkSelfPermission(activity, readPermission) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Shows a non-cancelable dialog that points at this app's details screen. The callback gets that
 * Intent from the settings button or "" from the close icon, and both dismiss the dialog.
 */
fun showSettingsPermissionDialog(activity: Activity, callback: (Any) -> Unit) {
    val dialog = Dialog(activity)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_settings_permission)

    val window = dialog.window
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    val btnGoSettings = dialog.findViewById<AppCompatButton>(ViewId.btn_goto_settings)
    val imgCross = dialog.findViewById<ImageView>(ViewId.img_cross)

    btnGoSettings.setOnClickListener {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        callback.invoke(intent)
        dialog.dismiss()
    }

    imgCross.setOnClickListener {
        callback.invoke("")
        dialog.dismiss()
    }

    // Showing a dialog on a finishing or destroyed activity throws a BadTokenException, so show is
    // skipped in that case.
    if (!activity.isFinishing && !activity.isDestroyed && !dialog.isShowing) {
        dialog.show()
    }
}

/**
 * Layout choice from resId: 4 or 12 opens the files dialog, 0 the overlay dialog and 8 the usage
 * access dialog, because bit 4 is tested before bit 8.
 */
fun showPermissionDialog(activity: Activity, callback: (Any) -> Any?, resId: Int) {
    // Bit 4 selects the files layout; bit 8 unset selects the overlay layout
    val isPhotoSelected = resId and 4 != 0
    val isVideoSelected = resId and 8 == 0

    val dialog = Dialog(activity)
    // Back presses and outside taps don't close the dialog; only the allow button or the close
    // icon do, and each calls the callback once before dismissing.
    dialog.setCancelable(false)

    val layoutResId = when {
        isPhotoSelected -> {
            R.layout.dialog_files_permission
        }

        isVideoSelected -> {
            R.layout.dialog_display_over_apps
        }

        else -> {
            R.layout.dialog_usage_access_permission
        }
    }
    dialog.setContentView(layoutResId)

    val window = dialog.window
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    val btnAllow = dialog.findViewById<TextView>(ViewId.btn_allow)
    val imgCross = dialog.findViewById<ImageView>(ViewId.img_cross)

    btnAllow.setOnClickListener {
        when {
            // Files go to file access and overlay to the overlay settings. The callback receives an Intent, a
            // permission name (below R), or "" when no settings screen resolves, which is the same
            // value the close button sends.
            isPhotoSelected -> {
                openFileAccessSettings(activity) { intent, permission ->
                    callback.invoke(intent ?: permission)
                }
            }

            isVideoSelected -> {
                // The package: data URI opens the overlay toggle for this app directly.
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
                callback.invoke(intent)
            }

            else -> {
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                callback.invoke(intent)
            }
        }
        dialog.dismiss()
    }

    imgCross.setOnClickListener {
        callback.invoke("")
        dialog.dismiss()
    }

    // Exceptions from show are swallowed, so a failed show leaves the callback never called.
    try {
        if (!activity.isFinishing && !activity.isDestroyed && !dialog.isShowing) {
            dialog.show()
        }
    } catch (ex: Exception) {
    }
}

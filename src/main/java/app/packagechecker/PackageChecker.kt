package app.packagechecker

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.cleaner.model.LockAppModel

/** Installed-app lookups for the app locker. */
object PackageChecker {

    /**
     * Every app with a launcher entry except this one, once per package, unlocked. A null context
     * gives an empty list.
     */
    @JvmStatic
    fun getInstalledApps(context: Context?): List<LockAppModel> {
        if (context == null) return emptyList()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return context.packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.packageName }
            .filter { it != context.packageName }
            .distinct()
            .map { pkg ->
                val name = getAppName(context, pkg)
                LockAppModel(name, pkg, getAppIcon(context, pkg), false, com.bumptech.glide.c_2.I(name))
            }
    }

    /** The app's label, or the package name when it is not installed. */
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    /** The app's icon, or null when it is not installed. */
    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

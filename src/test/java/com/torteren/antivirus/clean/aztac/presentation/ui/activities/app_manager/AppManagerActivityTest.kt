package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Installed tab: select all, uninstall through the system screen, then the result screen. */
@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    /** Idles the main looper while the scan's IO work runs, until [done] or about ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        for (step in 0 until 200) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    @Test
    fun uninstallingTheSelectedAppEndsOnTheResultScreen() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes" }
        })
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        idleUntil { activity.isReady }
        assertEquals("1", activity.binding.countText.text.toString())

        activity.binding.selectView.performClick()
        activity.binding.badge.performClick()
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.notes", uninstall.dataString)

        shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, null)
        var result: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { result = it } != null }
        assertEquals(ResultActivity::class.java.name, result?.component?.className)
        assertEquals("AppManager", result?.getStringExtra("From"))
    }
}

/*
 * Builds MainActivity the way its tests need it. start sets storage and memory figures, stores the
 * agreement flag, runs the full lifecycle and idles once before returning the activity. idle is
 * the step callers repeat after each action.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.torteren.antivirus.clean.aztac.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/** Starts MainActivity as a phone does: storage and memory figures, the terms already agreed (unless [agreed] is false). */
object MainHost {
    fun start(intent: Intent? = null, agreed: Boolean = true): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The data directory reports 8,000,000 blocks in all, with 3,000,000 free and 3,000,000
        // available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8_000_000, 3_000_000, 3_000_000)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 3L shl 29 })
        // commit writes synchronously, so the value is stored before the activity is built.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putBoolean("isAgreement", agreed).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

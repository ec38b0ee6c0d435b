package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data

import android.content.Context
import kotlin.coroutines.Continuation

/** The device photo/video pickers' "show this screen again" choice, kept in shared preferences. */
class DeviceDataPreferences(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("device_data", Context.MODE_PRIVATE)

    var showAgainThisScreen: Boolean
        get() = prefs.getBoolean(KEY_SHOW_AGAIN, true)
        set(value) {
            prefs.edit().putBoolean(KEY_SHOW_AGAIN, value).apply()
        }

    /** Saves [show]; called with the caller's continuation, it finishes at once and returns Unit. */
    fun updateShowAgainThisScreen(show: Boolean, continuation: Continuation<*>): Any? {
        showAgainThisScreen = show
        return Unit
    }

    private companion object {
        const val KEY_SHOW_AGAIN = "show_again_this_screen"
    }
}

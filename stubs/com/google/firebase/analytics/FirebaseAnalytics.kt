// Stands in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which is not
// served: events are accepted and dropped, nothing is sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
    }

    fun a(params: Bundle?, name: String) = logEvent(name, params)

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

package com.applovin.impl.sdk.ad

import android.app.Activity
import callback.PermissionCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import remoteconfig.ConfigCallback

/**
 * The app's listener for two SDK calls (kept in this package by the shrinker); kind picks the job:
 * 3: the consent state is known, so show the consent form if one is required, then report to
 * the callback; 5: a remote-config fetch finished, and a failed one is reported as unavailable.
 */
class e_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val callback: Any?) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener, OnCompleteListener<Void?> {

    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            3 -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(target as Activity) { error ->
                (callback as PermissionCallback).onResult(error)
            }
            else -> throw AssertionError(kind)
        }
    }

    override fun onComplete(task: Task<Void?>) {
        when (kind) {
            5 -> if (!task.isSuccessful) (callback as ConfigCallback).onUnavailable()
            else -> throw AssertionError(kind)
        }
    }
}

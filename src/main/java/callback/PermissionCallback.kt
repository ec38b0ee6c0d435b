package callback

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** Called once a consent request has finished; [error] is null on success. */
fun interface PermissionCallback {
    fun onResult(error: FormError?)
}

/**
 * One listener object for several callers; kind picks the job:
 * 10 passes a failed consent update on to the PermissionCallback [target];
 * 18 is the reconnect consent request's end (the screen [target] needs nothing more);
 * 23 hands a successful task's result to the function [target] (the in-app update check).
 */
class PermissionCallbackHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    PermissionCallback, ConsentInformation.OnConsentInfoUpdateFailureListener, OnSuccessListener<Any?> {

    override fun onResult(error: FormError?) {
        when (kind) {
            10 -> (target as PermissionCallback).onResult(error)
            18 -> Unit
            else -> throw AssertionError(kind)
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) = onResult(error)

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind) {
            23 -> (target as (Any?) -> Unit).invoke(result)
            else -> throw AssertionError(kind)
        }
    }
}

fun PermissionCallback(target: Any?, kind: Int): PermissionCallbackHandler = PermissionCallbackHandler(target, kind)

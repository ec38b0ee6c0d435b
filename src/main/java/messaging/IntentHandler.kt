package messaging

import android.content.Intent

/** Handles one incoming intent. */
fun interface IntentHandler {
    fun handleIntent(intent: Intent)
}

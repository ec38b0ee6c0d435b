package contracts

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** An activity-result contract whose saved result (code and Intent) can be parsed again on restore. */
abstract class ResultLauncher : ActivityResultContract<Any?, Any?>() {
    fun rebuild(resultCode: Int, intent: Intent?): Any? = parseResult(resultCode, intent)
}

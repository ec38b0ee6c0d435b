package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * App-own activity-result contract picked by [kind]: 1 asks for several permissions (an
 * Array<String>, result Map<String, Boolean>, also when the result reaches a recreated screen);
 * 2 asks for a permission (a String, result Boolean) or for several (an Array<String>); 3 starts an
 * Intent and 4 an IntentSenderRequest (both give the ActivityResult).
 */
class d1_2(private val kind: Int) : ActivityResultContract<Any?, Any?>() {

    @Suppress("UNCHECKED_CAST")
    private fun contract(input: Any?): ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.RequestMultiplePermissions()
        2 -> if (input is Array<*>) ActivityResultContracts.RequestMultiplePermissions()
        else ActivityResultContracts.RequestPermission()
        3 -> ActivityResultContracts.StartActivityForResult()
        4 -> ActivityResultContracts.StartIntentSenderForResult()
        else -> throw IllegalArgumentException("Unknown contract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    /** The input of the last launch; parseResult reads the answer in the same form. */
    private var lastInput: Any? = null

    override fun createIntent(context: Context, input: Any?): Intent {
        lastInput = input
        return contract(input).createIntent(context, input)
    }

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? {
        lastInput = input
        return contract(input).getSynchronousResult(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        contract(lastInput).parseResult(resultCode, intent)
}

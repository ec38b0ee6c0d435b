package screens

import app.premium.PremiumClickRunnable
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity
import kotlin.coroutines.Continuation

/**
 * Collects the premium screen's purchase state (kind 3): once it reports a purchase, the screen
 * closes with the purchase result. Called as a suspend (Any?) -> Unit.
 */
class PurchaseStateCollector(
    @JvmField val activity: PremiumActivity,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int
) : (Any?, Continuation<Unit>) -> Any? {
    override fun invoke(value: Any?, continuation: Continuation<Unit>): Any? {
        if (kind == 3 && value == true) {
            activity.runOnUiThread(PremiumClickRunnable(activity, 1))
        }
        return Unit
    }
}

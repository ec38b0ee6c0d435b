package callbacks

import app.premium.PremiumClickRunnable
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PremiumActivity

/** Acts on a screen when an observed value changes; kind 21: the premium screen closes once purchased. */
class ActivityAction(@JvmField val activity: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            21 -> if (value == true) PremiumClickRunnable(activity as PremiumActivity, 1).run()
        }
    }
}

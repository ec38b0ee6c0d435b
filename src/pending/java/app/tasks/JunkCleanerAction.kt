package app.tasks

import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity

/**
 * What the junk screen does once its category rows have faded out; kind 1 ends the cleaning and
 * shows the cleaning-done layout in their place.
 */
class JunkCleanerAction(private val activity: JunkCleanerActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                activity.cleaning = false
                c_2.Q(activity.binding.lyCleaningDone)
            }
        }
    }
}

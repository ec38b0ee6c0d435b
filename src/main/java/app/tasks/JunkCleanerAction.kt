package app.tasks

import adflow.AdFlowScreen
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity

/**
 * What the junk screen does once its category rows have faded out; kind 1 ends the cleaning and
 * shows the cleaning-done layout in their place. Kind 6 is the step after the result interstitial
 * (UiActionCoroutine kind 1): the clean's count-down goes on to the done layout by itself, so the
 * screen just carries on.
 */
class JunkCleanerAction(private val activity: JunkCleanerActivity, private val kind: Int) :
    () -> Unit, Runnable, AdFlowScreen {
    override fun invoke() {
        when (kind) {
            1 -> {
                activity.cleaning = false
                c_2.Q(activity.binding.lyCleaningDone)
            }
        }
    }

    override fun run() = invoke()

    override fun continueFlow() = invoke()
}

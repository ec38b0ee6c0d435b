package runnables

import ads.AdManager
import android.app.Activity

/** [ads.DelayedShowRunnable] with the mode first, as the language screen builds it. */
class DelayedShowRunnable(mode: Int, manager: AdManager, activity: Activity) :
    ads.DelayedShowRunnable(manager, activity, mode)

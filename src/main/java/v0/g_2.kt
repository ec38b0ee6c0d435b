package v0

import android.view.View

/** A view that is taken off its parent when ActionRunnable (kind 22) runs. */
class g_2(@JvmField val a: View)

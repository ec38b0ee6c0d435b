package app.vault2

import android.view.View
import app.billing.ActivityUtils

/**
 * The vault top bar: kind 0 (the trash icon) asks the visible grid to open its trash, any other
 * kind (the menu icon) to show the sort dialog. The grid resets the request once handled.
 */
class TopBarClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) ActivityUtils.trashRequest.f(true) else ActivityUtils.sortRequest.f(true)
    }
}

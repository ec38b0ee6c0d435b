package accessibility

import android.view.View

/** An accessibility action on a pager: go to the next page. */
fun interface ViewCommand {
    fun advanceToNextPage(view: View): Boolean
}

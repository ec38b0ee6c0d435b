/*
 * Feeds the app locker's ViewPager2 with two tab fragments: the all-apps list at position 0 and
 * the locked-apps list at position 1. The host fragment is taken but not used; paging state is
 * tied to the given fragment manager and lifecycle.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import applocker.AllAppsFragment
import applocker.LockedAppsFragment

/** The app locker's two tabs: all apps, then the locked ones. */
class HomePagerAdapter(
    @Suppress("UNUSED_PARAMETER") host: Fragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * This fixed count must match the positions createFragment handles; raising it without a new
     * branch would give more locked-apps pages.
     */
    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 gives the locked-apps list, and each call builds a fresh fragment
     * for the adapter to own.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) AllAppsFragment() else LockedAppsFragment()
}

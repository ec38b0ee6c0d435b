package blocker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.notifications.NotificationAppsFragment
import app.notifications.NotificationHideFragment

/** The notification blocker's two tabs: the apps with their block switches, then the blocked notifications. */
class FragmentAdapter(activity: FragmentActivity, owner: LifecycleOwner) :
    FragmentStateAdapter(activity.supportFragmentManager, owner.lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) NotificationAppsFragment() else NotificationHideFragment()
}

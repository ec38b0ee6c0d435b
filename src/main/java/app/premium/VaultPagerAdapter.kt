package app.premium

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.HomeFragment
import app.ui2.ToolsFragment
import app.vault2.VaultMediaFragment
import app.vault2.VaultVideoFragment
import settings.SettingsFragment

/**
 * Pages of two pagers: mode 0 is MainActivity's Home, Tools and Settings; mode 1 is the media
 * vault's Photos and Videos tabs.
 */
class VaultPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mode: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = if (mode == 0) 3 else 2

    override fun createFragment(position: Int): Fragment =
        if (mode == 0) {
            when (position) {
                0 -> HomeFragment()
                1 -> ToolsFragment()
                else -> SettingsFragment()
            }
        } else {
            // Each grid reads its media type from the "media_type" argument.
            if (position == 0) VaultMediaFragment().apply { arguments = bundleOf("media_type" to "Photos") }
            else VaultVideoFragment().apply { arguments = bundleOf("media_type" to "Videos") }
        }
}

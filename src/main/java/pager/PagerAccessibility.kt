package pager

import androidx.viewpager2.widget.ViewPager2

/** The pager whose accessibility page actions are handled. */
class PagerAccessibility(@JvmField val viewPager: ViewPager2)

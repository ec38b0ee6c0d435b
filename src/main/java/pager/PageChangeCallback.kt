/*
 * Handles ViewPager2 page selection for several screens. The kind value picks the screen, and
 * target is cast to that screen's type. For kind 1 it rebuilds the exit sheet's page dots, for
 * kind 3 it checks the matching bottom-navigation item, and for kind 5 it stores the shown album
 * tab's name.
 */
package pager

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.d1_2
import androidx.viewpager2.widget.ViewPager2
import app.billing.ActivityUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torteren.antivirus.clean.aztac.R
import exitscreen.ExitBottomSheet

/**
 * Page-change callback shared by several pagers; kind picks the screen:
 * 1 the exit sheet (redraws its page dots), 3 the main screen (checks the bottom-navigation item
 * of the page shown), 5 the media vault home (records which album tab is shown).
 */
class PageChangeCallback(@JvmField val target: Any, @JvmField val kind: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Any kind other than 1, 3 or 5 throws an AssertionError carrying that kind.
        when (kind) {
            1 -> {
                val sheet = target as ExitBottomSheet
                // pageIndex is stored before the container check, so it stays current even when
                // the sheet has no binding.
                sheet.pageIndex = position
                val container = sheet.binding?.indicatorContainer as LinearLayout? ?: return
                // All dots are removed and redrawn on each selection; without this, every page
                // change would add another full row.
                container.removeAllViews()
                val size = sheet.resources.getDimensionPixelSize(R.dimen._10sdp)
                // With pageCount 3 and position 1, this adds three dots and only the middle one
                // gets the selected drawable; setMargins takes raw pixels, not dp.
                for (i in 0 until sheet.pageCount) {
                    val params = FrameLayout.LayoutParams(size, size).apply {
                        setMargins(12, 5, 12, 5)
                        gravity = Gravity.CENTER
                    }
                    val dot = FrameLayout(container.context)
                    dot.setBackgroundResource(
                        if (i == position) R.drawable.ic_selected_indicator else R.drawable.ic_un_selected_indicator
                    )
                    container.addView(dot, params)
                }
            }
            3 -> {
                val menu = ((target as d1_2).b as BottomNavigationView).menu
                // If a position is past the last menu item, the checked item is left unchanged
                // instead of calling getItem out of range.
                if (position < menu.size()) menu.getItem(position).isChecked = true
            }
            // Position 0 records "Photos"; every other position records "Videos".
            5 -> ActivityUtils.defaultAlbumName = if (position == 0) "Photos" else "Videos"
            else -> throw AssertionError(kind)
        }
    }
}

package app.vault2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import binding.AdItemBinding

/** A vault tab (0 = photos, 1 = videos) shows its page; the page callback restyles the tabs. */
class TabClickListener(val binding: AdItemBinding, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (binding.viewPager as ViewPager2).currentItem = index
    }
}

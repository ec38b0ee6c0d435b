/*
 * Switches the main screen to one page and restyles its bars to match, with mode as the page
 * index. Page 0 gets a dark status bar in the activity's theme color and a white bottom layout.
 * Page 1 and all other values get a light status bar and a bottom layout in theme_white, and every
 * value other than 0 or 1 shows page 2. The class is a function object, so callers build it and
 * invoke it at once, as MainActivityCallbacks does.
 */
package app.premium

import androidx.core.content.ContextCompat
import app.billing.ActivityUtils
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity

class MainPageSelector(
    private val mode: Int,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // The mode is the page index to show.
        when (mode) {
            0 ->
                        with(activity) {
                            ActivityUtils.setStatusBarDark(
                                currentActivity(), themeColor,
                                binding.topLayout
                            )
                            binding.bottomLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    currentActivity(),
                                    R.color.white
                                )
                            )
                            // The pager is moved only when it shows another page, so picking the
                            // shown page again does not set the current item again.
                            if (binding.viewPager.currentItem != 0) {
                                binding.viewPager.currentItem = 0
                            }
                        }


            // Pages 1 and 2 are styled the same way and differ only in the pager index they
            // select.
            1 ->
                        with(activity) {
                            ActivityUtils.setStatusBarLight(
                                currentActivity(),
                                ContextCompat.getColor(currentActivity(), R.color.theme_white),
                                binding.topLayout
                            )
                            binding.bottomLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    currentActivity(),
                                    R.color.theme_white
                                )
                            )
                            if (binding.viewPager.currentItem != 1) {
                                binding.viewPager.currentItem = 1
                            }
                        }


            else ->
                        with(activity) {
                            ActivityUtils.setStatusBarLight(
                                currentActivity(),
                                ContextCompat.getColor(currentActivity(), R.color.theme_white),
                                binding.topLayout
                            )
                            binding.bottomLayout.setBackgroundColor(
                                ContextCompat.getColor(
                                    currentActivity(),
                                    R.color.theme_white
                                )
                            )
                            // Any value outside 0 and 1, for example 5, also lands on page 2.
                            if (binding.viewPager.currentItem != 2) {
                                binding.viewPager.currentItem = 2
                            }
                        }

        }
    }
}

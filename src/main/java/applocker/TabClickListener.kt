/*
 * Routes a click on the app locker home screen by index, either to going back or to a ViewPager2
 * page.
 */
package applocker

import android.view.View

// 0: back, 1: all apps tab, 2: locked apps tab
class TabClickListener(private val homeFragment: AppLockerHomeFragment, private val index: Int):
    View.OnClickListener {

    override fun onClick(view: View) {
        when(index){

            0 -> {
                homeFragment.fragmentReplace.onClear()
            }

            1 -> {
                homeFragment.binding!!.statsBinding.setCurrentItem(0)
            }

            else -> {
                // Any index other than 0 and 1 lands here and shows page 1.
                homeFragment.binding!!.statsBinding.setCurrentItem(1)
            }
        }
    }

}

/*
 * Hosts the app locker screen: a top bar with a back button, a native ad slot, and two tabs over a
 * ViewPager2 filled by HomePagerAdapter. onCreateView requires every view and packs them into an
 * AppLockerHomeBinding under different field names, which onViewCreated and TabClickListener then
 * use. Tab taps go through TabClickListener to setCurrentItem, and the page change callback
 * recolours the tabs through highlightTab, so swipes and taps end in the same highlighting. The
 * back button reaches the host activity through fragmentReplace, which onAttach sets.
 */
package applocker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdConfig
import app.callbacks.ResultListener
import app.pager.HomePagerAdapter
import app.scan.ui.ScanningBinding
import app.ui.BaseFragment
import app.work.TopBarBinding
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppLockerHomeFragment: BaseFragment() {

    /**
     * Set by casting the host context in onAttach, so the host activity must implement
     * ResultListener or attaching throws ClassCastException.
     */
    lateinit var fragmentReplace: ResultListener
    /**
     * Non-null only from onCreateView to onDestroyView; TabClickListener reads it with binding!!,
     * so taps must arrive while the view exists.
     */
    var binding: AppLockerHomeBinding? = null
    var allAppsFragment: AllAppsFragment? = null
    var lockedAppsFragment: LockedAppsFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentReplace = context as ResultListener
    }

    /**
     * Gives the selected tab's text main_blue and passes its bar to c_2.Q, then gives the other
     * text medium_dark_gray and passes its bar to c_2.O. Callers pass each pair with the selected
     * item first.
     */
    fun highlightTab(selectedText: TextView, otherText: TextView, selectedBar: View, otherBar: View){
        selectedText.setTextColor(ContextCompat.getColor(hostActivity(), R.color.main_blue))
        c_2.Q(selectedBar)
        otherText.setTextColor(ContextCompat.getColor(hostActivity(), R.color.medium_dark_gray))
        c_2.O(otherBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_app_locker_home, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.bar_tab_all
        // The ten lookups form one chain, and the first null result skips straight to the throw.
        // For example, a layout lacking txt_tab_blocked fails naming that id even though every
        // earlier view was found.
        val barTabAll = f_2.i<View>(R.id.bar_tab_all, view)
        if (barTabAll != null) {
            missingId = R.id.bar_tab_blocked
            val barTabBlocked = f_2.i<View>(R.id.bar_tab_blocked, view)
            if (barTabBlocked != null) {
                missingId = R.id.native_container
                val nativeContainer = f_2.i(R.id.native_container, view) as LinearLayout?
                if (nativeContainer != null) {
                    missingId = R.id.tabAll
                    val tabAll = f_2.i(R.id.tabAll, view) as LinearLayout?
                    if (tabAll != null) {
                        missingId = R.id.tab_bar_line
                        val tabBarLine = f_2.i<View>(R.id.tab_bar_line, view)
                        if (tabBarLine != null) {
                            missingId = R.id.tabBlocked
                            val tabBlocked = f_2.i(R.id.tabBlocked, view) as LinearLayout?
                            if (tabBlocked != null) {
                                missingId = R.id.tab_layout
                                // tab_layout is only required to exist; it is not kept in the
                                // binding.
                                if (f_2.i(R.id.tab_layout, view) as LinearLayout? != null) {
                                    missingId = R.id.top_bar
                                    val topBar = f_2.i<View>(R.id.top_bar, view)
                                    if (topBar != null) {
                                        // The top bar gets its own TopBarBinding; onViewCreated
                                        // sets its titleText and back button.
                                        val topBarBinding = TopBarBinding.bind(topBar)
                                        missingId = R.id.txt_tab_all
                                        val txtTabAll = f_2.i(R.id.txt_tab_all, view) as TextView?
                                        if (txtTabAll != null) {
                                            missingId = R.id.txt_tab_blocked
                                            val txtTabBlocked = f_2.i(R.id.txt_tab_blocked, view) as TextView?
                                            if (txtTabBlocked != null) {
                                                missingId = R.id.viewPager
                                                val viewPager = f_2.i(R.id.viewPager, view) as ViewPager2?
                                                if (viewPager != null) {
                                                    val rootView = view as ConstraintLayout
                                                    // Views are stored under binding names that differ
                                                    // from their ids. bar_tab_all and bar_tab_blocked
                                                    // become actionButton and secondaryBar, and tabAll
                                                    // and tabBlocked become scanningBar and
                                                    // autoMetadata. txt_tab_all and txt_tab_blocked
                                                    // become animationView and rootLayout,
                                                    // native_container becomes iconView, and viewPager
                                                    // becomes statsBinding.
                                                    val homeBinding = AppLockerHomeBinding()
                                                    homeBinding.actionButton = barTabAll
                                                    homeBinding.secondaryBar = barTabBlocked
                                                    homeBinding.iconView = nativeContainer
                                                    homeBinding.scanningBar = tabAll
                                                    homeBinding.lineView = tabBarLine
                                                    homeBinding.autoMetadata = tabBlocked
                                                    homeBinding.resultCardBinding = topBarBinding
                                                    homeBinding.animationView = txtTabAll
                                                    homeBinding.rootLayout = txtTabBlocked
                                                    homeBinding.statsBinding = viewPager
                                                    binding = homeBinding
                                                    return rootView
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            resultCardBinding.apply {
                titleText.text = getString(R.string.app_locker)
                // Index 0 makes TabClickListener call fragmentReplace.onClear() on the host.
                backButton.setOnClickListener(TabClickListener(this@AppLockerHomeFragment, 0))
            }
            // The ad goes into native_container, held here as iconView.
            loadNativeAd(AdConfig.appLockerNativeType, "APP_LOCKER_NATIVE_ID", AdConfig.appLockerNativeEnabled, iconView)

            // The adapter gets this fragment's childFragmentManager and lifecycle rather than the
            // activity's.
            statsBinding.adapter = HomePagerAdapter(this@AppLockerHomeFragment, this@AppLockerHomeFragment.childFragmentManager, this@AppLockerHomeFragment.lifecycle)
            statsBinding.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Page 0 highlights txt_tab_all and bar_tab_all, and any other page swaps the
                    // roles. For example, tapping tabBlocked sets item 1, and this becomes
                    // highlightTab(txt_tab_blocked, txt_tab_all, bar_tab_blocked, bar_tab_all).
                    if(position == 0){
                        highlightTab(animationView, rootLayout, actionButton, secondaryBar)
                    }else{
                        highlightTab(rootLayout, animationView, secondaryBar, actionButton)

                    }
                }
            })
            // tabAll maps to page 0 and tabBlocked to page 1 through TabClickListener's indices 1
            // and 2.
            scanningBar.setOnClickListener(TabClickListener(this@AppLockerHomeFragment, 1))
            autoMetadata.setOnClickListener(TabClickListener(this@AppLockerHomeFragment, 2))
        }
    }
}

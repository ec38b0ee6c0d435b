/*
 * Builds the media vault home screen: a top bar, a native ad container and Photos and Videos tabs
 * over a ViewPager2. onAttach takes the host as a ResultListener, onCreateView looks up the views
 * and keeps them in an AdItemBinding, onViewCreated wires that binding to listeners, the pager
 * adapter and shared LiveData, and onDestroyView drops it. The binding is non-null only between
 * onCreateView and onDestroyView, and onViewCreated asserts it. highlightTab switches the colours
 * and underlines between a selected tab and an unselected one.
 */
package app.vault2

import app.tasks.ActionFunction
import actions.MultiClickListener
import app.premium.VaultPagerAdapter
import ads.AdConfig
import binding.AdItemBinding
import app.clicks.ClickDispatcher
import app.coroutines.ActionHandler
import app.callbacks.ResultListener
import pager.PageChangeCallback
import app.billing.ActivityUtils
import app.work.TopBarBinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R

class MileZaHomeFragment : BaseFragment() {


    /**
     * Holds the views found in onCreateView, is null before that and after onDestroyView, and is
     * read with non-null assertions in onViewCreated.
     */
    var binding: AdItemBinding? = null

    /**
     * Set in onAttach from the host context, so fragmentReplace throws if it is read before
     * attach.
     */
    var navigationListener: ResultListener? = null

    // The name the back click uses for the host.
    val fragmentReplace: ResultListener get() = navigationListener!!

    /**
     * Backing value for isVaultReady, which reads and writes it unchanged, and it starts false.
     */
    var allSelected = false

    // The name the select-all click toggles.
    var isVaultReady: Boolean
        get() = allSelected
        set(value) {
            allSelected = value
        }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ResultListener makes this cast throw ClassCastException
        // during attach.
        navigationListener = context as ResultListener
    }
    // Looks up every required child view and fails with the missing view's name.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val root = inflater.inflate(R.layout.fragment_media_vault_home, container, false)
        // missingId is moved to each id just before its lookup, so when a lookup returns null the
        // final throw names that id.
        var missingId = R.id.line1
        val line1 = f_2.i<View>(R.id.line1, root)
        if (line1 != null) {
            missingId = R.id.line2
            val line2 = f_2.i<View>(R.id.line2, root)
            if (line2 != null) {
                missingId = R.id.native_container
                val nativeContainer = f_2.i(R.id.native_container, root) as LinearLayout?
                if (nativeContainer != null) {
                    missingId = R.id.tab_layout
                    // tab_layout is only checked for presence, and the binding does not keep it.
                    if (f_2.i(R.id.tab_layout, root) as LinearLayout? != null) {
                        missingId = R.id.tab_photos
                        val tabPhotos = f_2.i(R.id.tab_photos, root) as LinearLayout?
                        if (tabPhotos != null) {
                            missingId = R.id.tab_txt_photos
                            val tabTxtPhotos = f_2.i(R.id.tab_txt_photos, root) as TextView?
                            if (tabTxtPhotos != null) {
                                missingId = R.id.tab_txt_videos
                                val tabTxtVideos = f_2.i(R.id.tab_txt_videos, root) as TextView?
                                if (tabTxtVideos != null) {
                                    missingId = R.id.tab_videos
                                    val tabVideos = f_2.i(R.id.tab_videos, root) as LinearLayout?
                                    if (tabVideos != null) {
                                        missingId = R.id.top_bar
                                        val topBarView = f_2.i<View>(R.id.top_bar, root)
                                        if (topBarView != null) {
                                            val topBar = TopBarBinding.bind(topBarView)
                                            // missingId still names top_bar here, and it is
                                            // switched to viewPager below only when this lookup
                                            // returns null.
                                            val viewPager = f_2.i(R.id.viewPager, root) as ViewPager2?
                                            if (viewPager != null) {
                                                // The cast requires the layout's root to be a
                                                // ConstraintLayout, otherwise it throws
                                                // ClassCastException.
                                                val layout = root as ConstraintLayout
                                                val itemBinding = AdItemBinding()
                                                itemBinding.topBarLine = line1
                                                itemBinding.topLine = line2
                                                itemBinding.nativeContainer = nativeContainer
                                                itemBinding.tabPhotos = tabPhotos
                                                itemBinding.tabTxtPhotos = tabTxtPhotos
                                                itemBinding.tabTxtVideos = tabTxtVideos
                                                itemBinding.tabVideos = tabVideos
                                                itemBinding.topBar = topBar
                                                itemBinding.viewPager = viewPager
                                                binding = itemBinding
                                                return layout
                                            }
                                            missingId = R.id.viewPager
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tab_videos is absent, missingId still holds R.id.tab_videos, and the
        // message ends with its full resource name of the form package:id/tab_videos.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view tree be collected while the fragment
        // instance may still live on.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local is the whole AdItemBinding, not just the top bar, and it relies on
        // onCreateView having filled binding.
        val topBarBinding = binding!!
        val topBar = topBarBinding.topBar as TopBarBinding
        (topBar.title as TextView).text = getString(R.string.media_vault)
        (topBar.back as ImageView).setOnClickListener(ClickDispatcher(this, 12))
        val search = topBar.search as ImageView
        c_2.Q(search)
        val menu = topBar.menu as ImageView
        c_2.O(menu)

        // The ad id and enabled flag come from AdConfig and are passed, with a key string and the
        // container to fill, to loadNativeAd.
        val nativeAdId = AdConfig.mileZaNativeId
        val nativeAdEnabled = AdConfig.mileZaNativeEnabled
        loadNativeAd(nativeAdId, "MEDIA_VAULT_NATIVE_ID", nativeAdEnabled, binding!!.nativeContainer as LinearLayout)


        // The child fragment manager and this fragment's lifecycle are given to the pager adapter.
        val adapter = VaultPagerAdapter(childFragmentManager, lifecycle, 1)
        val viewPager = topBarBinding.viewPager as ViewPager2
        viewPager.adapter = adapter
        // The shared album name is reset to Photos on every view creation, and
        // VaultFragmentCallbacks compares this value with Videos before acting on trash and sort
        // requests.
        ActivityUtils.defaultAlbumName = "Photos"
        // The page callback is registered on the pager of the current view, so a recreated view
        // registers again on its new pager.
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this, 5))

        (topBarBinding.tabPhotos as LinearLayout).setOnClickListener(TabClickListener(topBarBinding, 0))
        (topBarBinding.tabVideos as LinearLayout).setOnClickListener(TabClickListener(topBarBinding, 1))
        (topBar.selectAll as CheckBox).setOnClickListener(MultiClickListener(17, this, topBarBinding))
        search.setOnClickListener(TopBarClickListener(0))

        menu.setOnClickListener(TopBarClickListener(1))
        // Both observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are
        // not stacked when the view is recreated.
        ActivityUtils.selectionState.observe(viewLifecycleOwner, CallbackObserver(ActionFunction(12, topBarBinding, this), 0))
        ActivityUtils.itemCountState.observe(viewLifecycleOwner, CallbackObserver(ActionHandler(topBarBinding, 23), 0))
    }
    /**
     * Marks one tab selected: its text turns main_blue and its line becomes visible, while the
     * other tab's text turns dark_gray and its line becomes INVISIBLE, which keeps the line's
     * space so the tab row does not shift.
     */
    fun highlightTab(
        selectedText: TextView,
        unselectedText: TextView,
        selectedLine: View,
        unselectedLine: View
    ) {
        selectedText.setTextColor(ContextCompat.getColor(hostContext(), R.color.main_blue))
        selectedLine.visibility = View.VISIBLE
        unselectedText.setTextColor(ContextCompat.getColor(hostContext(), R.color.dark_gray))
        unselectedLine.visibility = View.INVISIBLE
    }
}

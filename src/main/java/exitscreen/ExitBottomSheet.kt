/*
 * Shows a full-height bottom sheet with a pager of four feature cards, page dots, cancel and exit
 * buttons, and a native ad slot. onCreateView finds every required view and stores them in
 * binding. Later methods read the views through binding!!, so the binding must exist from
 * onViewCreated until onDestroy clears it. onViewCreated attaches featureAdapter and
 * pageChangeCallback to the pager, wires the two buttons and sets the base class's ad fields
 * before loadExitNativeAd. It then fills features and pushes them into the adapter, while onStart
 * forces the sheet open at full height.
 */
package exitscreen

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.scan.ui.LoadingLayoutBinding
import callbacks.PageChangeCallback
import com.bumptech.glide.f_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torteren.antivirus.clean.aztac.R
import config.AdConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExitBottomSheet : BaseExitFragment() {

    /**
     * Set only when every required view is found in onCreateView, and set back to null in
     * onDestroy after the pager callback is removed.
     */
    var binding: LoadingLayoutBinding? = null

    /**
     * Created on first access, which is when onViewCreated attaches it to the pager.
     */
    val featureAdapter by lazy {
        ExitFeatureAdapter(app.coroutines.ActionHandler(this, 19))
    }
    /**
     * Gets four FeatureItem entries in onViewCreated, and the adapter then takes this same list
     * object as its items.
     */
    val features = ArrayList<FeatureItem>()

    /**
     * pageCount sets how many dots are drawn, and pageIndex picks the one that gets the selected
     * drawable; both are read once in onViewCreated.
     */
    val pageCount = 4
    var pageIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_exit_bottom_sheet, container, false)
        // missingId is moved to each ID just before that view is looked up, so it names the first
        // absent view; for example, a missing btn_exit leaves missingId at R.id.btn_exit when the
        // nested checks fall through.
        var missingId = R.id.bottom_native_container
        val bottomNativeContainer = f_2.i(R.id.bottom_native_container, view) as LinearLayout?
        if (bottomNativeContainer != null) {
            missingId = R.id.bottom_part
            // bottom_part, ly_buttons and ly_exit_confirm are only checked for presence and are
            // not kept in the binding.
            if ((f_2.i(R.id.bottom_part, view) as LinearLayout?) != null) {
                missingId = R.id.btn_cancel
                val cancelButton = f_2.i(R.id.btn_cancel, view) as AppCompatButton?
                if (cancelButton != null) {
                    missingId = R.id.btn_exit
                    val exitButton = f_2.i(R.id.btn_exit, view) as AppCompatButton?
                    if (exitButton != null) {
                        missingId = R.id.center_native_container
                        val centerNativeContainer = f_2.i(R.id.center_native_container, view) as LinearLayout?
                        if (centerNativeContainer != null) {
                            missingId = R.id.indicators
                            val indicators = f_2.i(R.id.indicators, view) as LinearLayout?
                            if (indicators != null) {
                                missingId = R.id.ly_buttons
                                if ((f_2.i(R.id.ly_buttons, view) as LinearLayout?) != null) {
                                    missingId = R.id.ly_exit_confirm
                                    if ((f_2.i(R.id.ly_exit_confirm, view) as LinearLayout?) != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        val root = view as ConstraintLayout
                                        missingId = R.id.viewPager
                                        val viewPager = f_2.i(R.id.viewPager, view) as ViewPager2?
                                        if (viewPager != null) {
                                            binding = LoadingLayoutBinding(
                                                root,
                                                bottomNativeContainer,
                                                cancelButton,
                                                exitButton,
                                                centerNativeContainer,
                                                indicators,
                                                viewPager
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * binding must still be non-null here, because the pager is reached through it to unregister
     * the callback before binding is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        (binding!!.viewPager as ViewPager2).unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The safe cast and null checks leave the sheet unchanged if the dialog is not a
        // BottomSheetDialog or has no design_bottom_sheet view.
        val bottomSheet = (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val params = it.layoutParams
            // MATCH_PARENT height plus STATE_EXPANDED opens the sheet at full height, and
            // skipCollapsed makes a downward drag skip the collapsed peek state.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page values are taken now; the indicators are drawn after a short delay
        val selectedIndex = pageIndex
        val count = pageCount
        // lifecycleScope cancels this coroutine with the fragment's lifecycle, and the 100 ms
        // delay means the dots are built after the rest of onViewCreated has run.
        lifecycleScope.launch {
            delay(100)
            (binding!!.indicatorContainer as LinearLayout).removeAllViews()
            // A single _10sdp-square LayoutParams object is shared by every dot, with margins of
            // 12 px on the sides and 5 px on the top and bottom.
            val params = FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen._10sdp),
                resources.getDimensionPixelSize(R.dimen._10sdp)
            ).apply {
                setMargins(12, 5, 12, 5)
                gravity = Gravity.CENTER
            }
            // Only the dot at selectedIndex gets the selected drawable; with count 4 and
            // selectedIndex 0, the row shows one selected dot and three unselected ones.
            for (i in 0 until count) {
                val indicator = FrameLayout(requireContext()).apply {
                    if (i == selectedIndex) {
                        setBackgroundResource(R.drawable.ic_selected_indicator)
                    } else {
                        setBackgroundResource(R.drawable.ic_un_selected_indicator)
                    }
                }
                (binding!!.indicatorContainer as LinearLayout).addView(indicator, params)
            }
        }
        val viewPager = binding!!.viewPager as ViewPager2
        viewPager.adapter = featureAdapter
        // This is the same callback object that onDestroy unregisters.
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        (binding!!.cancelButton as AppCompatButton).setOnClickListener(ExitSheetClickListener(this, 0))
        (binding!!.exitButton as AppCompatButton).setOnClickListener(ExitSheetClickListener(this, 1))
        // The ad goes into the bottom container unless AdConfig.exitNativeCentered moves it to the
        // center container.
        var nativeContainer = binding!!.nativeContainer as LinearLayout
        if (AdConfig.exitNativeCentered) {
            nativeContainer = binding!!.centerContainer as LinearLayout
        }
        val exitNativeOn = AdConfig.exitNativeOn
        val exitNativeFullScreen = AdConfig.exitNativeFullScreen
        // The key, both flags, the container and isStaged are all assigned before
        // loadExitNativeAd() is called.
        nativeAdKey = "EXIT_NATIVE_ID"
        isNativeExitOn = exitNativeOn
        isNativeExitFullScreenOn = exitNativeFullScreen
        nativeAdContainer = nativeContainer
        isStaged = true
        loadExitNativeAd()

        // Cards get IDs 1 to 4, and the order in which they are added sets the pager's page order,
        // which matches pageCount.
        features.add(
            FeatureItem(
                1,
                R.drawable.ic_virus_scan,
                getString(R.string.full_scan),
                getString(R.string.scan_apps_files)
            )
        )
        features.add(
            FeatureItem(
                2,
                R.drawable.ic_junk_clean,
                getString(R.string.junk_cleaner),
                getString(R.string.junk_cleaner_short_desc)
            )
        )
        features.add(
            FeatureItem(
                3,
                R.drawable.ic_media_vault,
                getString(R.string.media_vault),
                getString(R.string.media_vault_short_desc)
            )
        )
        features.add(
            FeatureItem(
                4,
                R.drawable.ic_app_locker,
                getString(R.string.app_locker),
                getString(R.string.app_locker_short_desc)
            )
        )
        // The adapter holds the same list object, and notifyDataSetChanged makes the pager rebind
        // every page.
        featureAdapter.items = features
        featureAdapter.notifyDataSetChanged()
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated
     * registers it.
     */
    val pageChangeCallback = PageChangeCallback(this, 1)

}

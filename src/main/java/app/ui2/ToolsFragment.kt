/*
 * Shows the Tools screen: two grids of tool entries, a bottom native ad slot and a premium icon.
 * onCreateView inflates the layout, checks the required views and keeps some of them in a
 * PhotoVideoAdapter binding until onDestroyView clears it. onViewCreated and onResume therefore
 * only work between those two calls. onViewCreated rebuilds the shared ToolItemHolder.items list,
 * sends slices of it to toolsAdapter1 and toolsAdapter2, and gives each adapter and the icon a
 * handler bound to this fragment. launchWithInterstitial either starts an intent directly or lets
 * the interstitial controller run the ad unit first.
 */
package app.ui2

import android.content.Intent
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdConfig
import app.cleaner.model.FeaturesModel
import app.cleaner.model.ToolType
import app.clicks.ClickDispatcher
import app.dispatch2.TypedWrapper
import app.media2.ToolItemHolder
import app.model.CollectionUtils
import app.premium.MultiActionHandler
import app.premium.ResultCallback
import app.tasks.ActionSupplier
import app.text.StringSearch
import app.ui.adapter.ToolsAdapter
import com.torteren.antivirus.clean.aztac.R

class ToolsFragment : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below assumes it is
     * called within that window.
     */
    private var binding: PhotoVideoAdapter? = null

    /**
     * Assigned in injectMembers, not at construction, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolsAdapter1: ToolsAdapter

    lateinit var toolsAdapter2: ToolsAdapter

    /**
     * Calls super first, then replaces both adapters with fresh instances each time it runs.
     */
    override fun injectMembers() {
        super.injectMembers()
        toolsAdapter1 = ToolsAdapter()
        toolsAdapter2 = ToolsAdapter()
    }

    /** The shared main view model, as the state collectors of the Home and Tools pages read it. */
    val viewModelLazy = viewModels<models.MainViewModel>()

    companion object {

        /** Java-style entry to [launchWithInterstitial] for the tool click handlers. */
        @JvmStatic
        fun openWithInterstitial(fragment: ToolsFragment, intent: Intent, adUnitId: String, isReward: Boolean) =
            fragment.launchWithInterstitial(intent, adUnitId, isReward)

        // Starts the intent directly when no ad unit is set, otherwise after the interstitial.
        @JvmStatic
        fun ToolsFragment.launchWithInterstitial(
            intent: Intent,
            adUnitId: String,
            isReward: Boolean
        ) {
            if (StringSearch.isBlank(adUnitId)) {
                startActivity(intent)
                return
            }
            // The ActionSupplier captures this fragment and the intent inside a ResultCallback,
            // which is handed to the controller with the activity and the reward flag.
            // requireActivity throws if the fragment is not attached.
            interstitialController.handleAdInterval(
                adUnitId,
                requireActivity(),
                isReward,
                ResultCallback(ActionSupplier(12, this, intent), 10)
            )
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing attachToRoot false leaves adding the view to the fragment manager.
        val rootView = inflater.inflate(R.layout.fragment_tools, container, false)
        val nativeContainer = rootView.findViewById<LinearLayout>(R.id.native_container)
        val nativeContainerBottom = rootView.findViewById<LinearLayout>(R.id.native_container_bottom)
        val premiumIcon = rootView.findViewById<ImageView>(R.id.premiumIcon)
        val recFeatures1 = rootView.findViewById<RecyclerView>(R.id.rec_features_1)
        val recFeatures2 = rootView.findViewById<RecyclerView>(R.id.rec_features_2)
        val title = rootView.findViewById<TextView>(R.id.title)
        // The first required view that is missing from the layout
        val missingId = when {
            // The checks run in this order, so only the first absent view is reported even when
            // several are missing.
            nativeContainer == null -> R.id.native_container
            nativeContainerBottom == null -> R.id.native_container_bottom
            premiumIcon == null -> R.id.premiumIcon
            recFeatures1 == null -> R.id.rec_features_1
            recFeatures2 == null -> R.id.rec_features_2
            title == null -> R.id.title
            else -> null
        }
        if (missingId != null) {
            // getResourceName gives the full package:type/entry form used in the error message.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Only the bottom native container, the icon and the two lists are kept. The root must be
        // a ConstraintLayout, or this cast throws ClassCastException.
        binding = PhotoVideoAdapter(
            rootView as ConstraintLayout,
            nativeContainerBottom,
            premiumIcon,
            recFeatures1,
            recFeatures2
        )

        // Return the root view of the fragment
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, because the fragment object can outlive
        // its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase made elsewhere takes effect when the user returns
        // to this screen.
        if (prefs().hasPurchasedAds()) {
            binding!!.premiumIcon.invisible()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the bottom container is passed, so nativeContainer is checked in onCreateView but
        // never filled here.
        showNativeAd(
            AdConfig.toolsNativeMode,
            "TOOLS_NATIVE_ID",
            AdConfig.toolsNativeEnabled,
            binding!!.nativeContainerBottom
        )
        // ClickDispatcher gets this fragment and the number 20 as they stand.
        binding!!.premiumIcon.setOnClickListener(ClickDispatcher(this, 20))
        requireContext().run {
            // items is shared, so it is cleared before refilling; otherwise each view recreation
            // would append duplicates. The list has 16 entries at indices 0–15. Entries with id 0,
            // icon 0 and no ToolType carry only a title.
            ToolItemHolder.items.apply {
                clear()
                addAll(
                    CollectionUtils.listOfItems(
                        FeaturesModel(0, 0, this@run.getString(R.string.advance_cleaning)),
                        FeaturesModel(
                            4,
                            R.drawable.ic_video_clean,
                            this@run.getString(R.string.video_clean),
                            ToolType.VideoClean
                        ),
                        FeaturesModel(
                            5,
                            R.drawable.ic_photo_clean,
                            this@run.getString(R.string.photo_clean),
                            ToolType.PhotoClean
                        ),
                        FeaturesModel(
                            6,
                            R.drawable.ic_duplicate_files,
                            this@run.getString(R.string.duplicate_files_cleaner),
                            ToolType.DuplicateFiles
                        ),
                        FeaturesModel(0, 0, this@run.getString(R.string.utilities)),
                        FeaturesModel(
                            7,
                            R.drawable.ic_device_info,
                            this@run.getString(R.string.device_info),
                            ToolType.DeviceInfo
                        ),
                        FeaturesModel(
                            8,
                            R.drawable.ic_app_usage,
                            this@run.getString(R.string.app_usage),
                            ToolType.AppUsage
                        ),
                        FeaturesModel(
                            9,
                            R.drawable.ic_battery_info,
                            this@run.getString(R.string.battery_info),
                            ToolType.BatteryInfo
                        ),
                        FeaturesModel(
                            10,
                            R.drawable.ic_wifi_info,
                            this@run.getString(R.string.wifi_info),
                            ToolType.WifiInfo
                        ),
                        FeaturesModel(
                            11,
                            R.drawable.ic_app_manager,
                            this@run.getString(R.string.app_manager),
                            ToolType.AppManager
                        ),
                        FeaturesModel(0, 0, this@run.getString(R.string.security)),
                        FeaturesModel(
                            12,
                            R.drawable.ic_media_vault,
                            this@run.getString(R.string.media_vault),
                            ToolType.MileZa
                        ),
                        FeaturesModel(
                            13,
                            R.drawable.ic_app_locker,
                            this@run.getString(R.string.app_locker),
                            ToolType.AppLocker
                        ),
                        FeaturesModel(
                            14,
                            R.drawable.ic_noti_blocker,
                            this@run.getString(R.string.notification_blocker_2),
                            ToolType.NotificationBlocker
                        ),
                        FeaturesModel(0, 0, ""),
                        FeaturesModel(0, 0, ""),
                    )
                )
            }
        }

        // Both adapters' sortOrder values are bound to this fragment. Both adapters are created in
        // injectMembers, so that must run before this.
        binding!!.apply {
            toolsAdapter1.sortOrder = MultiActionHandler(this@ToolsFragment, 15)
            toolsAdapter2.sortOrder = TypedWrapper(this@ToolsFragment, 9)
        }.apply {
            val featureAdapter1 = toolsAdapter1
            val featureAdapter2 = toolsAdapter2

            val toolsList = ToolItemHolder.items

            // With spanCount 3 and span size 2, two items need 4 > 3 spans, so each row holds
            // exactly one item covering two thirds of the width.
            val layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 2
                    }
                }
            }

            // Span size 3 fills all three spans, so each item takes a full row.
            val layoutManager2 = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 3
                    }
                }
            }

            rec_features_1.apply {
                this.layoutManager = layoutManager
                this.adapter = featureAdapter1
            }
            // subList is a view on the shared list, and toList copies it; the submitted list is
            // then unaffected when items is cleared on the next onViewCreated. Indices 0–3 are the
            // advance-cleaning title plus video, photo and duplicate cleaning.
            featureAdapter1.submitList(toolsList.subList(0, 4).toList())

            rec_features_2.apply {
                this.layoutManager = layoutManager2
                this.adapter = featureAdapter2
            }
            // Indices 4–14 run from the utilities title through the notification blocker and
            // include the first blank entry. Index 15 is not submitted to either adapter.
            featureAdapter2.submitList(toolsList.subList(4, 15).toList())

        }


    }
}

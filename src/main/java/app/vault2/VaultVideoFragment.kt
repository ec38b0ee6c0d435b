/*
 * Shows the vault's videos as a four-column grid and keeps its visibility, selection bar and
 * shared screen state in step with the view model's list. onCreateView inflates the binding and
 * reads the media_type argument. onViewCreated then builds the adapter over videos, starts a
 * search or reuses the current list, and wires up the observers, refresh coroutine and buttons.
 * Callbacks, observers and listeners are each built with this fragment and an integer, and they
 * reach back through its public properties. Launching the settings intent first checks file
 * access, and onResume finishes the launch once access is granted.
 */
package app.vault2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.d1_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.ActivityUtils
import app.billing.GridSpacingItemDecoration
import app.billing.SelectedMediaStore
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import app.cleaner.model.SizeState
import app.cleaner.model.SortMode
import app.gallery.MediaListViewModel
import app.media2.hasFileAccess
import app.media2.showPermissionDialog
import app.mileza.MileZaAdapter
import app.misc.TaggedHolder
import app.premium.MultiActionHandler
import app.scan.ui.MileZaBinding
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

class VaultVideoFragment : BaseFragment() {

    /**
     * Backing list for the grid, also exposed as selectedItems; the cast to ArrayList of
     * MediaInfoModel in onViewCreated succeeds because mutableListOf builds an ArrayList.
     */
    val videos = mutableListOf<Any>()
    var itemDecoration: GridSpacingItemDecoration? = null
    var mediaType: String? = null
    /**
     * True when the last check found the list empty; it is published to ActivityUtils.refreshState
     * on every resume.
     */
    var emptyFlag: Boolean = false
    /**
     * Stays true while file access is still missing, so that each onResume retries launching
     * intent.
     */
    var needsPermission: Boolean = false

    val viewModel by viewModels<MediaListViewModel>()

    var pendingRequest: TaggedHolder? = null
    var binding: MileZaBinding? = null

    var adapter: MileZaAdapter? = null
    /**
     * Must be assigned before launchIntentWithPermission or a granted onResume launches it, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var intent: Intent

    companion object {
        private const val DEFAULT_GRID_SPAN = 4
    }

    var sortOrder = SortMode.NAME_AZ

    // The names the shared vault callbacks use for this grid's dialog, sort order and list.
    var progressDialog: TaggedHolder
        get() = pendingRequest!!
        set(value) {
            // Reading progressDialog throws NullPointerException until pendingRequest has been
            // given a value.
            pendingRequest = value
        }
    var sortOption: SortMode
        get() = sortOrder
        set(value) {
            sortOrder = value
        }
    val selectedItems: MutableList<Any> get() = videos
    var isListEmpty: Boolean
        get() = emptyFlag
        set(value) {
            emptyFlag = value
        }

    /**
     * With file access, launches intent on settingsLauncher at once; without it, raises
     * needsPermission and shows the permission dialog, and onResume finishes the launch.
     */
    fun launchIntentWithPermission() {
        if (!hasFileAccess(hostActivity())) {
            needsPermission = true // Flag that we are waiting for permission

            showPermissionDialog(hostActivity(), ActionCallback(this, 1), 14)
        } else {
            needsPermission = false
            settingsLauncher.launch(intent)
        }
    }

    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment is started; each one gets a ResultCallback with its own integer.
     */
    val settingsLauncher = registerForActivityResult(d1_2(3), ResultCallback(this, 0))

    val mediaPickerLauncher = registerForActivityResult(d1_2(3), ResultCallback(this, 1))

    val documentLauncher = registerForActivityResult(
        d1_2(3), ResultCallback(this, 2)
    )

    val permissionLauncher = registerForActivityResult(d1_2(2), ResultCallback(this, 3))

    // The launcher the settings-result callback opens the all-files settings screen with.
    val intentLauncher get() = documentLauncher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MileZaBinding.inflate(inflater, container)
        mediaType = arguments?.getString("media_type")
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding stays null until the next onCreateView, so onViewCreated and updateEmptyState
        // must not run in between.
        binding = null // Release view references

    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.refreshState.f(emptyFlag)


        if (needsPermission) {
            val host = hostActivity()
            // From API level R, access means all-files access; below it, access means the
            // WRITE_EXTERNAL_STORAGE grant.
            val hasAccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    host,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            // If access is still missing, the flag stays set and the check runs again on the next
            // resume.
            if (hasAccess) {
                needsPermission = false
                settingsLauncher.launch(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = binding!!
        val recyclerView = b.photoList
        val nomedia = b.noMediaLayout
        val loadingIndicator = b.loadingIndicator

        b.noMediaImage.setImageResource(R.drawable.ic_no_video)
        b.noTitleText.setText(getString(R.string.no_videos_in_vault))
        b.noGuideText.setText(getString(R.string.video_guide_vault))

        // The three shared ActivityUtils states are observed for the view's lifetime, each through
        // its own ActionCallback integer.
        ActivityUtils.dialogState.observe(viewLifecycleOwner, ObserverWrapper(ActionCallback(this, 3), 2))
        ActivityUtils.errorState.observe(viewLifecycleOwner, ObserverWrapper(ActionCallback(this, 4), 2))
        ActivityUtils.progressState.observe(viewLifecycleOwner, ObserverWrapper(ActionCallback(this, 5), 2))

        val vaultVideoFiles = videos
        adapter = MileZaAdapter(
            hostActivity(), vaultVideoFiles as ArrayList<MediaInfoModel>, MultiActionHandler(this, 3)
        )
        // Removing the old decoration first keeps the spacing from stacking when the view is
        // recreated on the same fragment.
        if (itemDecoration != null) recyclerView.removeItemDecoration(itemDecoration!!)
        //Force the spacing based on the fixed 4-column span
        val gridLayoutManager = GridLayoutManager(hostActivity(), DEFAULT_GRID_SPAN)
        val itemMargin = recyclerView.resources.getDimensionPixelSize(R.dimen.recycler_item_margin_6sdp)

        itemDecoration =
            GridSpacingItemDecoration(DEFAULT_GRID_SPAN, itemMargin)
                .also(recyclerView::addItemDecoration)
        recyclerView.setLayoutManager(gridLayoutManager)
        recyclerView.setAdapter(adapter)

        val vm = viewModel
         // When vm.loading is false, a search for mediaType is started. Otherwise the current
         // contents of videos decide between the empty layout and the grid, and emptyFlag and
         // refreshState are set to match.
         if (!vm.loading) {
                c_2.Q(loadingIndicator)
                c_2.O(nomedia)
                c_2.O(recyclerView)
                // A null mediaType is passed on as the text "null".
                val mediatype: String = mediaType.toString()
                vm.search(mediatype)
            }else{
                if (vaultVideoFiles.isEmpty()){
                    c_2.Q(nomedia)
                    c_2.O(recyclerView)
                    emptyFlag = true
                    ActivityUtils.refreshState.f(true)
                    c_2.O(loadingIndicator)
                }else{
                    c_2.O(nomedia)
                    c_2.Q(recyclerView)
                    emptyFlag = false
                    ActivityUtils.refreshState.f(false)
                    c_2.O(loadingIndicator)
                }
            }

        // The grid follows the view model's list for as long as the view lives.
        viewLifecycleOwner.lifecycleScope.launch { VaultRefreshCoroutine(0, this@VaultVideoFragment).run() }

        b.addMediaView.setOnClickListener(ClickListener(this, 0))
        b.trashButton.setOnClickListener(ClickListener(this, 1))
        b.unHideButton.setOnClickListener(ClickListener(this, 2))

        val vau = viewModel.liveData
        // Observing with viewLifecycleOwner ends with the view, so each onViewCreated adds this
        // observer afresh.
        vau.observe(viewLifecycleOwner, ObserverWrapper(ActionCallback(this, 0), 2))

    }

    /**
     * Publishes a SizeState of the selected count and the adapter's item count (0 without an
     * adapter). It then switches between actionLayout and addMediaView by whether
     * SelectedMediaStore holds any selection, and it needs a live binding.
     */
    fun updateEmptyState() {
        val b = binding!!
        val addview = b.addMediaView
        val actionLayout = b.actionLayout
        ActivityUtils.sizeState.f(SizeState(SelectedMediaStore.selectedMedia.size, adapter?.mediaItems?.size ?: 0))
        if (SelectedMediaStore.selectedItems().isNotEmpty()){
            c_2.Q(actionLayout)
            c_2.O(addview)
        }else
        {
            c_2.O(actionLayout)
            c_2.Q(addview)
        }
    }

}

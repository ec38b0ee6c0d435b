/*
 * Shows the vault's media of one type in a four-column grid, loads it through a view model, and
 * keeps the selection bar and empty-state views in step. The media type comes from the
 * "media_type" argument. The grid adapter is given selectedItems itself, so changes to that list
 * show once the adapter is notified. Adding media goes through launchPendingIntent, which asks for
 * file access first; while access is pending a flag stays set, and onResume launches the stored
 * intent once the permission is present. The activity-result launchers are created as fields
 * because registration must happen before the fragment is started.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.GenericListener
import app.billing.ActivityUtils
import app.billing.GridSpacingItemDecoration
import app.billing.SelectedMediaStore
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import app.cleaner.model.SizeState
import app.cleaner.model.SortMode
import app.gallery.MediaListViewModel
import app.media.vault.SuspendTask2
import app.media2.hasFileAccess
import app.media2.showPermissionDialog
import app.mileza.MileZaAdapter
import app.misc.TaggedHolder
import app.scan.ui.MileZaBinding
import com.torteren.antivirus.clean.aztac.R
import kotlinx.coroutines.launch

class VaultMediaFragment : VaultBaseFragment() {
    /**
     * Cleared in onDestroyView; every !! below assumes the view still exists.
     */
    var binding: MileZaBinding? = null
    var mediaType: String? = null
    var adapter: MileZaAdapter? = null
    var itemDecoration: GridSpacingItemDecoration? = null
    /**
     * Must be assigned before launchPendingIntent or onResume uses it, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intent: Intent

    // The names the vault click callbacks use for the launch intent and the view model.
    var pendingIntent: Intent
        get() = intent
        set(value) {
            intent = value
        }
    val viewModel: MediaListViewModel get() = mediaViewModel

    // Set while waiting for the user to grant file access
    var pendingPermission = false
    /**
     * Published to ActivityUtils.refreshState when the list state is decided and again on every
     * resume.
     */
    var isListEmpty = false

    var progressDialog: TaggedHolder? = null
    var sortOption = SortMode.NAME_AZ

    val selectedItems = arrayListOf<Any>()

    val mediaViewModel: MediaListViewModel by viewModels()

    /**
     * Each launcher gives its callback a different kind, so one callback class handles all four
     * results.
     */
    val permissionLauncher =
        registerForActivityResult(d1_2(3), VaultResultCallback(this, 1))

    val trashLauncher =
        registerForActivityResult(d1_2(3), VaultResultCallback(this, 2))

    val manageStorageLauncher =
        registerForActivityResult(d1_2(3), VaultResultCallback(this, 3))
    val storageLauncher =
        registerForActivityResult(d1_2(2), VaultResultCallback(this, 0))

    // The launcher the settings-result callback opens the all-files settings screen with.
    val intentLauncher get() = manageStorageLauncher

    fun launchPendingIntent() {
        val activity = hostActivity
        if (!hasFileAccess(activity)) {
            pendingPermission = true
            // The flag is set before the dialog is shown, so that onResume, on return from
            // settings, knows a launch is still waiting.
            showPermissionDialog(activity, FragmentCallback(this, 2), 14)
        } else {
            pendingPermission = false
            permissionLauncher.launch(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MileZaBinding.inflate(inflater, container)
        mediaType = arguments?.getString("media_type")
        // The binding was assigned just above, so this !! cannot fail.
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old view
        // hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.refreshState.value = isListEmpty
        // Resume the pending launch once file access has been granted
        if (pendingPermission) {
            val activity = hostActivity
            // From API 30 the check is all-files access; below that it is the write-storage
            // permission. If the permission is still missing, the flag stays set and the check
            // repeats on the next resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    pendingPermission = false
                    permissionLauncher.launch(intent)
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    pendingPermission = false
                    permissionLauncher.launch(intent)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding!!.photoList
        val noMediaLayout = binding!!.noMediaLayout
        val loadingIndicator = binding!!.loadingIndicator

        // Observe ActivityUtils LiveData
        ActivityUtils.dialogState.observe(
            viewLifecycleOwner,
            ObserverWrapper(FragmentCallback(this,0) , 1)
        )

        ActivityUtils.errorState.observe(
            viewLifecycleOwner,
            ObserverWrapper(FragmentCallback(this , 3) , 1)
        )

        ActivityUtils.progressState.observe(
            viewLifecycleOwner,
            ObserverWrapper(FragmentCallback(this , 4) , 1)
        )

        // Initialize the adapter
        val onItemLongPress = GenericListener(this , 5)
        // The adapter gets the selectedItems list object itself rather than a copy, because a cast
        // does not copy.
        adapter = MileZaAdapter(hostActivity, selectedItems as ArrayList<MediaInfoModel>, onItemLongPress)
        val recyclerView1 = binding!!.photoList
        // itemDecoration outlives the view, so the earlier decoration is removed first to keep the
        // spacing from stacking when the view is created again.
        itemDecoration?.let { recyclerView1.removeItemDecoration(it) }
        val gridLayoutManager = GridLayoutManager(hostActivity, 4)
        val margin6 = recyclerView1.resources.getDimensionPixelSize(R.dimen.recycler_item_margin_6sdp)
        itemDecoration = GridSpacingItemDecoration(4, margin6)
        recyclerView1.addItemDecoration(itemDecoration!!)
        recyclerView1.layoutManager = gridLayoutManager
        recyclerView1.adapter = adapter

        // When the view model's loading flag is true, no search starts here and the current size
        // of selectedItems picks the empty layout or the grid. When it is false, only the spinner
        // shows and a search for the media type begins.
        if (mediaViewModel.loading) {
            if (selectedItems.isEmpty()) {
                noMediaLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                isListEmpty = true
                ActivityUtils.refreshState.value = isListEmpty
                loadingIndicator.visibility = View.GONE
            } else {
                noMediaLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                isListEmpty = false
                ActivityUtils.refreshState.value = isListEmpty
                loadingIndicator.visibility = View.GONE
            }
        } else {
            loadingIndicator.visibility = View.VISIBLE
            noMediaLayout.visibility = View.GONE
            recyclerView.visibility = View.GONE
            // A missing argument becomes the text "null" through toString(), and that text is what
            // gets searched.
            mediaViewModel.search(mediaType.toString())
        }

        viewLifecycleOwner.lifecycleScope.launch(block = SuspendTask2(this, null, 13))

        binding!!.addMediaView.setOnClickListener(VaultClickListener(this, 0))
        binding!!.trashButton.setOnClickListener(VaultClickListener(this, 1))
        binding!!.unHideButton.setOnClickListener(VaultClickListener(this, 2))

        // Observe the view model's media list
        mediaViewModel.liveData.observe(viewLifecycleOwner, ObserverWrapper(FragmentCallback(this , 5) , 1))
    }

    companion object {
        /** The name the grid's selection listener calls. */
        @JvmStatic
        fun refreshEmptyState(fragment: VaultMediaFragment) = updateEmptyState(fragment)

        /** Empties the selection after a move or an unhide, then shows the emptied state. */
        fun resetSelection(fragment: VaultMediaFragment) {
            SelectedMediaStore.clear()
            updateEmptyState(fragment)
        }

        /**
         * Publishes the selected count and the total item count, then shows the action layout when
         * something is selected and the add button otherwise. For example, 3 of 20 items selected
         * gives SizeState(3, 20) and a visible action layout; a null adapter counts as 0 items.
         */
        fun updateEmptyState(fragment: VaultMediaFragment) {
            val layout = fragment.binding!!.actionLayout
            val layout2 = fragment.binding!!.addMediaView
            val size1 = SelectedMediaStore.selectedList.size
            val size2 = fragment.adapter?.mediaItems?.size ?: 0
            ActivityUtils.sizeState.value = SizeState(size1, size2)
            if (SelectedMediaStore.getSelectedMedia().isNotEmpty()) {
                layout.visibility = View.VISIBLE
                layout2.visibility = View.GONE
            } else {
                layout.visibility = View.GONE
                layout2.visibility = View.VISIBLE
            }
        }
    }

}

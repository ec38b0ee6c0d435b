/*
 * Lets the user browse device photos on two grid screens. The root screen shows selectedPhotos
 * through selectedAdapter in three columns. The album screen shows filteredPhotos through
 * mediaAdapter in four columns. onCreate builds the binding, creates both adapters, subscribes to
 * the view model's liveData through a PhotoDirectoryObserver, starts a lifecycle coroutine and,
 * unless a load is already running, starts the view model's loader on the IO scheduler. allPhotos
 * is the unfiltered source; filterByAlbum copies a slice of it into the list the grid adapter
 * holds. isRootScreen decides both the adapter setupRecyclerView installs and how handleBackPress
 * behaves, so it must be set before the grid is rebuilt.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.GridSpacingItemDecoration
import app.billing.SelectedMediaStore
import app.callbacks.ItemRepository
import app.concurrent.CoroutineLauncher
import app.coroutines.ActivityDelaySuspendLambda
import app.dispatch2.ViewCompatHelper
import app.edge.EdgeToEdgeHelper
import app.gallery.PhotosViewModel
import app.media.adapter.MediaSelectionAdapter
import app.mileza.MileZaAdapter
import app.mileza.listeners.MultiCallback
import app.mileza.listeners.PhotoDirectoryObserver
import app.mileza.listeners.PhotoHideClickListener
import app.mileza.listeners.PhotoHideCoroutine
import app.misc.TaggedHolder
import app.provider.ActivityContext
import app.scan.ui.ProgressBinding
import app.scheduling.IoScheduler
import app.tasks.ClickHandler
import app.vault.ObserverDelegate
import app.views.NoMediaBinding
import app.work.TopBarBinding
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity, and the viewModels() delegate below returns the same PhotosViewModel
 * across recreation, which the loading check in onCreate relies on.
 */
@AndroidEntryPoint
class DevicePhotosActivity : ActivityContext() {
    /**
     * The album-screen grid adapter; it stays null until onCreate finishes, so every use goes
     * through a null check.
     */
    var mediaAdapter: MileZaAdapter? = null
    var selectedAdapter: MediaSelectionAdapter? = null
    /**
     * Both decorations are kept so that setupRecyclerView can detach the previous one before
     * adding a new one; without that, spacing would stack on every screen switch.
     */
    var spanThreeDecoration: GridSpacingItemDecoration? = null
    var spanFourDecoration: GridSpacingItemDecoration? = null
    /**
     * A null value means no album is open; handleBackPress resets it when returning to the root
     * screen.
     */
    var selectedAlbum: String? = null
    var isHideEnabled = false

    /**
     * Assigned only after every required view is found in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressBinding
    val viewModel: PhotosViewModel by viewModels()

    var dialogHolder: TaggedHolder? = null

    /**
     * mediaAdapter keeps this exact list, so filtering clears and refills it in place. Assigning a
     * new list would leave the adapter showing the old one.
     */
    val filteredPhotos = arrayListOf<Any>()
    /**
     * The full, unfiltered media that filterByAlbum draws from; other code fills it through
     * allItems.
     */
    val allPhotos = arrayListOf<Any>()
    val selectedPhotos = arrayListOf<Any>()
    companion object {
        /** The state the loaders read before starting (the default screen state). */
        const val STATE_DEFAULT = 0
    }

    var isRootScreen = true  // true = root/summary, false = raw all media

    // The names the album and hide callbacks use for these fields and steps.
    var currentDirectory: String?
        get() = selectedAlbum
        set(value) {
            selectedAlbum = value
        }
    var isAlbumsShown: Boolean
        get() = isRootScreen
        set(value) {
            isRootScreen = value
        }
    /**
     * Reading this before a holder has been assigned throws NullPointerException from the !!, so
     * the holder must be set first.
     */
    var progressDialog: TaggedHolder
        get() = dialogHolder!!
        set(value) {
            dialogHolder = value
        }

    fun loadDirectory(album: String) = filterByAlbum(album)

    fun refreshViews() = setupRecyclerView()

    // The names the state updater uses for the album list and the unfiltered media.
    val selectedItems: ArrayList<Any> get() = selectedPhotos

    // The "show this screen again" choice that SuspendTask kinds 17/18 flip and save.
    val deviceDataPreferences: DeviceDataPreferences? by lazy { DeviceDataPreferences(this) }
    /**
     * Reads and writes go straight to the lazily created preferences object, which is built on
     * first access with this activity as context.
     */
    var shouldShowThisScreen: Boolean
        get() = deviceDataPreferences!!.showAgainThisScreen
        set(value) {
            deviceDataPreferences!!.showAgainThisScreen = value
        }
    val allItems: ArrayList<Any> get() = allPhotos

    /**
     * Back works in three steps: on the root screen it finishes, in an album with a selection it
     * only clears the selection, otherwise it returns to the root screen. For example, with two
     * photos selected in an album, the first press clears them, the second shows the albums and
     * the third closes the activity.
     */
    override fun handleBackPress() {
        if (isRootScreen) {
            finish()
            return
        }

        // Deselect items if any selected
        if (SelectedMediaStore.selectedMedia.isNotEmpty()) {
            // The shared store is cleared only when the grid adapter exists, but the press is
            // consumed either way.
            mediaAdapter?.let { adapter ->
                SelectedMediaStore.clear()
                // The selection lives outside the adapter, so every cell must rebind to drop its
                // checked state, and the listener is told so that selection-driven UI can reset.
                adapter.notifyDataSetChanged()
                adapter.selectionListener?.onSelectionCleared()
            }
            return
        }

        // The status text goes through c_2.Q, while the select layout and action button go through
        // c_2.O, the same two helpers onCreate applies to the progress bar and content.
        com.bumptech.glide.c_2.Q(binding.statusText)
        com.bumptech.glide.c_2.O(binding.statsView.selectLayout)
        com.bumptech.glide.c_2.O(binding.actionButton)

        (binding.statsView.titleText as TextView).text = getString(R.string.add_photos)

        // Set before setupRecyclerView so that it picks the three-column layout and
        // selectedAdapter.
        isRootScreen = true
        selectedAlbum = null // reset album filter

        setupRecyclerView()

        // The root adapter is notified because it was detached while an album was open and its
        // tiles need to rebind.
        selectedAdapter?.notifyDataSetChanged()
    }

    /**
     * "All Photos" copies every item. Any other name keeps only items whose directoryName matches
     * exactly. For example, with five photos of which two are in "Camera", filterByAlbum("Camera")
     * leaves two, and an unknown name leaves none. An element that is not a MediaInfoModel throws
     * ClassCastException.
     */
    fun filterByAlbum(album: String) {
        filteredPhotos.clear()
        filteredPhotos.addAll(
            if (album == "All Photos") allPhotos
            else allPhotos.filter { (it as MediaInfoModel).directoryName == album }
        )
        mediaAdapter?.notifyDataSetChanged()
    }

    /**
     * Rebuilds the grid for the current screen: it removes whichever decorations exist, then adds
     * one whose span count matches the new GridLayoutManager. Moving from root to an album
     * replaces the three-column layout and spacing with four-column ones.
     */
    fun setupRecyclerView() {
        val recyclerView = binding.listView

        // Remove old decorations safely
        spanThreeDecoration?.let { recyclerView.removeItemDecoration(it) }
        spanFourDecoration?.let { recyclerView.removeItemDecoration(it) }

        val layoutManager: GridLayoutManager
        if (isRootScreen) {
            // Root screen → 3 columns
            layoutManager = GridLayoutManager(this, 3)
            // Both layouts use the same spacing dimension; only the span count given to the
            // decoration changes, so the gaps divide across the right number of columns.
            val spacingPx = recyclerView.resources.getDimensionPixelSize(R.dimen.recycler_item_margin_6sdp)
            spanThreeDecoration = GridSpacingItemDecoration(3, spacingPx).also {
                recyclerView.addItemDecoration(it)
            }
        } else {
            // All photos → 4 columns
            layoutManager = GridLayoutManager(this, 4)
            val spacingPx = recyclerView.resources.getDimensionPixelSize(R.dimen.recycler_item_margin_6sdp)
            spanFourDecoration = GridSpacingItemDecoration(4, spacingPx).also {
                recyclerView.addItemDecoration(it)
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = if (isRootScreen) selectedAdapter else mediaAdapter
    }

    /**
     * Builds the screen by hand: it inflates the layout, finds each required view by id, wraps
     * them in ProgressBinding, and only then wires adapters, observers, listeners and the initial
     * load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge
        EdgeToEdgeHelper.enable(this)

        // Inflated without a parent and not attached; setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_device_photos, null, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.btn_hide_files
        // Each lookup runs only if the previous one returned non-null. The first null leaves
        // missingId on that view's id and falls through to the throw at the end.
        val hideButton = com.bumptech.glide.f_2.i(R.id.btn_hide_files, view) as AppCompatButton?
        if (hideButton != null) {
            missingId = R.id.ly_data
            val dataLayout = com.bumptech.glide.f_2.i(R.id.ly_data, view) as ConstraintLayout?
            if (dataLayout != null) {
                missingId = R.id.ly_no_media
                val noMediaView = com.bumptech.glide.f_2.i<android.view.View>(R.id.ly_no_media, view)
                if (noMediaView != null) {
                    val noMediaBinding = NoMediaBinding.bind(noMediaView)
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.pg_bar
                    val progressView = com.bumptech.glide.f_2.i(R.id.pg_bar, view) as ProgressBar?
                    if (progressView != null) {
                        missingId = R.id.rec_media
                        val recyclerView = com.bumptech.glide.f_2.i(R.id.rec_media, view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = R.id.top_bar
                            val topBarView = com.bumptech.glide.f_2.i<android.view.View>(R.id.top_bar, view)
                            if (topBarView != null) {
                                val topBarBinding = TopBarBinding.bind(topBarView)
                                missingId = R.id.txt_albums
                                val albumsText = com.bumptech.glide.f_2.i(R.id.txt_albums, view) as TextView?
                                if (albumsText != null) {
                                    // Reached only when all seven views were found; the arguments
                                    // follow the ProgressBinding constructor order.
                                    binding = ProgressBinding(
                                        rootLayout, hideButton, dataLayout, noMediaBinding,
                                        progressView, recyclerView, topBarBinding, albumsText
                                    )
                                    setContentView(rootLayout)

                                    with(binding) {
                                        // Setup edge-to-edge insets
                                        ViewCompatHelper.setOnApplyWindowInsetsListener(rootLayout, MultiCallback(0))
                                        // The adapter receives filteredPhotos by reference, which
                                        // is why filterByAlbum mutates that list rather than
                                        // replacing it.
                                        mediaAdapter = MileZaAdapter(
                                            this@DevicePhotosActivity, filteredPhotos as ArrayList<MediaInfoModel>,
                                            ItemRepository(this@DevicePhotosActivity, 9)
                                        )
                                        selectedAdapter =
                                            MediaSelectionAdapter(
                                                this@DevicePhotosActivity, selectedPhotos,
                                                PhotoDirectoryObserver(this@DevicePhotosActivity, 0)
                                            )

                                        // Called after both adapters exist, so the initial root
                                        // screen gets a non-null selectedAdapter.
                                        setupRecyclerView()
                                        // Observed with the activity as LifecycleOwner, so updates
                                        // arrive only while it is started and the observer is
                                        // dropped on destroy.
                                        viewModel.liveData.observe(
                                            this@DevicePhotosActivity,
                                            ObserverDelegate(PhotoDirectoryObserver(this@DevicePhotosActivity, 1), 1)
                                        )

                                        // Launched in lifecycleScope, so the coroutine is
                                        // cancelled when the activity is destroyed.
                                        CoroutineLauncher.launch(
                                            lifecycleScope, null, null,
                                            PhotoHideCoroutine(this@DevicePhotosActivity, null, 0), 3
                                        )

                                        statsView.backButton.setOnClickListener(
                                            PhotoHideClickListener(this@DevicePhotosActivity, 0)
                                        )

                                        (statsView.titleText as TextView).text = getString(R.string.add_photos)

                                        statsView.selectAllCheck.setOnClickListener(
                                            ClickHandler(2, this@DevicePhotosActivity, binding)
                                        )

                                        // Action button listener
                                        actionButton.setOnClickListener(
                                            PhotoHideClickListener(this@DevicePhotosActivity, 1)
                                        )

                                        // Load media
                                        if (!viewModel.loading) {
                                            // A load already running in the retained view model,
                                            // for example after a rotation, is not started a
                                            // second time. A new one runs in viewModelScope on the
                                            // IO scheduler, so it outlives activity recreation.
                                            com.bumptech.glide.c_2.Q(progressBar)
                                            com.bumptech.glide.c_2.O(contentLayout)

                                            val photosViewModel = viewModel
                                            CoroutineLauncher.launch(
                                                photosViewModel.viewModelScope, IoScheduler.instance, null,
                                                ActivityDelaySuspendLambda(photosViewModel, 22), 2
                                            )
                                        }
                                    }
                                    // Returning here skips the throw below, which only fires when
                                    // some lookup failed.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name, such as the package's
        // id/rec_media.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clears the decoration references; the RecyclerView itself is released with the activity's
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        spanThreeDecoration = null
        spanFourDecoration = null
    }
}

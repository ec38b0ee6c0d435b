/*
 * Shows the vault trash as a four-column grid. onCreate looks up each required view in turn and
 * throws with the name of the first one that is missing. It then builds the binding, wires the
 * click listeners and adapter, and starts a trash load unless one is already running. A coroutine
 * collects trashViewModel.currentMediaList, toggles the empty and data layouts, and copies each
 * non-empty list into selectedItems, the list handed to the adapter. Back clears any selection
 * held in SelectedMediaStore before it will finish with RESULT_OK. injectDependencies copies the
 * base class's collaborators from the app graph once.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault

import android.app.Activity
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.work.TopBarBinding
import app.coroutines.ActionHandler
import app.tasks.ActivityInjector
import app.tasks.ViewAndValueAdapters
import c.EdgeToEdgeHelper
import com.torteren.antivirus.clean.aztac.R
import app.vault.ObserverDelegate
import app.vault.VaultClickListener
import app.vault.VaultTrashInjector
import app.misc.TaggedHolder
import kotlinx.coroutines.launch
import app.provider.ActivityContext
import app.provider.ActivityGraph
import app.billing.GridSpacingItemDecoration
import app.billing.SelectedMediaStore
import app.mileza.MileZaAdapter
import app.cleaner.model.MediaModel
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import app.cache.CacheDelegate
import app.gallery.TrashViewModel
import app.gallery.VaultLoaderViewModel

class VaultTrashActivity : ActivityContext() {

    lateinit var binding: TopBarBinding
    var adapter: MileZaAdapter? = null
    /**
     * Kept so that a later setup can remove the old decoration before adding a new one, rather
     * than stacking the spacing twice.
     */
    var itemDecoration: GridSpacingItemDecoration? = null
    companion object {
        const val defaultIndex = 0
    }

    val trashViewModel: TrashViewModel by viewModels()
    val loaderViewModel: VaultLoaderViewModel by viewModels()
    /**
     * Null until something assigns it; reading progressDialog before then throws.
     */
    var trashLoader: TaggedHolder? = null

    // The name the trash callbacks use for the progress dialog.
    var progressDialog: TaggedHolder
        get() = trashLoader!!
        set(value) {
            // Writing through progressDialog stores into trashLoader, so both names always refer
            // to the same holder.
            trashLoader = value
        }
    var isDeleteMode: Boolean = false
    var isAllSelected = false
    /**
     * Filled with each non-empty list emitted by currentMediaList, replacing the old contents, and
     * passed to the adapter when it is built.
     */
    val selectedItems = ArrayList<MediaInfoModel>()
    /**
     * Overwritten in onCreate from the "From" extra; it selects which load runs first.
     */
    var fromScreen = "Photos"
    init {
        // Registered in init so it is already in place when the context becomes available during
        // onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    override fun handleBack() {
        // With a selection, the first back press only clears it and refreshes the grid. For
        // example, with 3 items selected, the first press clears them and the second press
        // finishes. If adapter is still null, this press does nothing.
        if (SelectedMediaStore.selectedMedia.size > 0) {
            adapter?.let {
                SelectedMediaStore.clear()
                it.notifyDataSetChanged()
                it.selectionListener?.onSelectionChanged()
            }
        }else{
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    var injected = false
    override fun injectDependencies() {
        // The flag makes repeated calls a no-op, so providers are resolved at most once per
        // activity instance.
        if (!injected) {
            injected = true
            val appGraph = ((generatedComponent() as VaultTrashInjector) as ActivityGraph).appGraph
            configRepository = appGraph.configRepositoryProvider.get()
            prefsStore = appGraph.prefsStoreProvider.get()
            notificationHolder = appGraph.notificationHolderProvider.get()
            networkChecker = appGraph.networkCheckerProvider.get()
            // Resolved for their side effects only; the results are not kept
            appGraph.networkSettingsHolderProvider.get()
            appGraph.splashAdListenerProvider.get()
            adManager = appGraph.adManagerProvider.get()
            nativeAdLoader = appGraph.nativeAdLoaderProvider.get()
            consentHelper = appGraph.consentHelperProvider.get()
            billingManager = appGraph.billingManagerProvider.get()
            subscriptionPurchaseHandler = appGraph.subscriptionPurchaseHandlerProvider.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = VaultTrashActivity::class.java.simpleName
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        val view = layoutInflater.inflate(R.layout.activity_vault_trash, null, false)

        // Each lookup records its id so that a missing view can be reported below
        var missingId = R.id.btn_delete
        val deleteButton = com.bumptech.glide.f_2.i(R.id.btn_delete, view) as AppCompatButton?
        if (deleteButton != null) {
            missingId = R.id.btn_restore
            val restoreButton = com.bumptech.glide.f_2.i(R.id.btn_restore, view) as AppCompatButton?
            if (restoreButton != null) {
                missingId = R.id.ly_action
                val actionLayout = com.bumptech.glide.f_2.i(R.id.ly_action, view) as LinearLayout?
                if (actionLayout != null) {
                    missingId = R.id.ly_data
                    val dataLayout = com.bumptech.glide.f_2.i(R.id.ly_data, view) as ConstraintLayout?
                    if (dataLayout != null) {
                        missingId = R.id.ly_no_trash
                        val noTrashLayout = com.bumptech.glide.f_2.i(R.id.ly_no_trash, view) as LinearLayout?
                        if (noTrashLayout != null) {
                            // This cast runs only after every child lookup above has succeeded, so
                            // the throw at the end can report the missing id instead.
                            val rootLayout = view as ConstraintLayout
                            missingId = R.id.recyclerView2
                            val recyclerView = com.bumptech.glide.f_2.i(R.id.recyclerView2, view) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.top_bar
                                val topBarView = com.bumptech.glide.f_2.i<android.view.View>(R.id.top_bar, view)
                                if (topBarView != null) {
                                    val topBarBinding = TopBarBinding.bind(topBarView)
                                    binding = TopBarBinding(
                                        rootLayout, deleteButton, restoreButton, actionLayout,
                                        dataLayout, noTrashLayout, recyclerView, topBarBinding
                                    )
                                    setContentView(rootLayout)

                                    ViewCompat.setOnApplyWindowInsetsListener(
                                        binding.rootView as ConstraintLayout,
                                        ViewAndValueAdapters(29)
                                    )

                                    // toString on a missing extra yields the text "null", which is
                                    // not "Photos", so that case takes the loadPrevious branch
                                    // below.
                                    fromScreen = intent.getStringExtra("From").toString()

                                    ((binding.titleOrTopBar as TopBarBinding).titleOrTopBar as TextView).text =
                                        getString(R.string.trash)
                                    // Q and O are used in opposite pairs throughout this method.
                                    // Here Q is applied to the top bar's layout before any data
                                    // arrives.
                                    com.bumptech.glide.c_2.Q((binding.titleOrTopBar as TopBarBinding).noTrashOrSelectLayout as LinearLayout)

                                    ((binding.titleOrTopBar as TopBarBinding).selectAllOrRestoreButton as CheckBox)
                                        .setOnClickListener(VaultClickListener(this, 0))

                                    ((binding.titleOrTopBar as TopBarBinding).backOrDeleteButton as ImageView)
                                        .setOnClickListener(VaultClickListener(this, 1))

                                    (binding.backOrDeleteButton as AppCompatButton).setOnClickListener(VaultClickListener(this, 2))

                                    (binding.selectAllOrRestoreButton as AppCompatButton).setOnClickListener(VaultClickListener(this, 3))

                                    // The adapter receives selectedItems itself, which the
                                    // collector below refills in place.
                                    adapter = MileZaAdapter(this, selectedItems, CacheDelegate(this, 10))

                                    // The span of 4 must match the span given to
                                    // GridSpacingItemDecoration below, or the spacing will not
                                    // line up with the columns.
                                    val layoutManager =
                                        GridLayoutManager(activityContext(), 4)

                                    (binding.recyclerView as RecyclerView).apply {
                                        // On a first creation itemDecoration is still null, so
                                        // nothing is removed.
                                        itemDecoration?.let {
                                            removeItemDecoration(itemDecoration!!)
                                        }
                                        itemDecoration = GridSpacingItemDecoration(
                                            4,
                                            resources.getDimensionPixelSize(R.dimen.recycler_item_margin_6sdp)
                                        )
                                        addItemDecoration(itemDecoration!!)

                                        setLayoutManager(layoutManager)
                                        setAdapter(this@VaultTrashActivity.adapter)
                                    }

                                    // If a load is already running, no second load is started.
                                    if (!trashViewModel.loading) {
                                        // "Photos" calls loadNext; any other value, including
                                        // "null", calls loadPrevious.
                                        if (fromScreen == "Photos"){
                                            trashViewModel.loadNext()

                                        }else{
                                            trashViewModel.loadPrevious()
                                        }
                                    }else{
                                        // With a load in progress, the layouts follow the current
                                        // contents of selectedItems until the collector below
                                        // emits a list.
                                        if (selectedItems.isEmpty()) {
                                            com.bumptech.glide.c_2.Q(binding.noTrashOrSelectLayout as LinearLayout)
                                            com.bumptech.glide.c_2.O((binding.titleOrTopBar as TopBarBinding).noTrashOrSelectLayout as LinearLayout)
                                            com.bumptech.glide.c_2.O(binding.dataLayout as ConstraintLayout)
                                        }else {
                                            com.bumptech.glide.c_2.O(binding.noTrashOrSelectLayout as LinearLayout)
                                            com.bumptech.glide.c_2.Q((binding.titleOrTopBar as TopBarBinding).noTrashOrSelectLayout as LinearLayout)
                                            com.bumptech.glide.c_2.Q(binding.dataLayout as ConstraintLayout)
                                        }
                                    }

                                    // The collector lives as long as lifecycleScope. Each emission
                                    // chooses the layouts: an empty list applies Q to the no-trash
                                    // layout and O to the top bar layout and the data layout, and
                                    // a non-empty list reverses all three.
                                    lifecycleScope.launch {
                                        // The cast is unchecked, so an element of another type
                                        // fails only when it is used.
                                        trashViewModel.currentMediaList.collect { list -> val data = list as List<MediaInfoModel>
                                            // An empty emission only switches the layouts;
                                            // selectedItems and the adapter keep their previous
                                            // contents.
                                            if (data.isEmpty()){
                                                com.bumptech.glide.c_2.Q(binding.noTrashOrSelectLayout as LinearLayout)
                                                com.bumptech.glide.c_2.O((binding.titleOrTopBar as TopBarBinding).noTrashOrSelectLayout as LinearLayout)
                                                com.bumptech.glide.c_2.O(binding.dataLayout as ConstraintLayout)
                                            }else {

                                                com.bumptech.glide.c_2.O(binding.noTrashOrSelectLayout as LinearLayout)
                                                com.bumptech.glide.c_2.Q((binding.titleOrTopBar as TopBarBinding).noTrashOrSelectLayout as LinearLayout)
                                                com.bumptech.glide.c_2.Q(binding.dataLayout as ConstraintLayout)

                                                // Clearing and refilling keeps the same list object
                                                // instead of assigning a new one, so the list handed
                                                // to the adapter at construction sees the new items.
                                                selectedItems.clear()
                                                selectedItems.addAll(data)
                                                adapter?.notifyDataSetChanged()
                                            }
                                        }
                                    }

                                    // Observed with this activity as the lifecycle owner, so
                                    // updates arrive only while the activity is active and
                                    // observation stops when it is destroyed.
                                    loaderViewModel.liveData.observe(this, ObserverDelegate(ActionHandler(this, 5),
                                        defaultIndex
                                    ))
                                    // Returning here is the only path that skips the throw below.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first lookup that returned null. For example, if btn_restore is
        // absent, missingId was set to btn_restore just before that lookup, so its resource name
        // is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}

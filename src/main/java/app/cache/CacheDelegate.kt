/*
 * One class implements many unrelated callback interfaces over a single untyped target, and the
 * integer kind picks the branch in the methods that switch on it. Most methods cast target to the
 * type they need and forward the call, so an instance may only be used through the interface that
 * matches the target it was built with. The companion supplies default targets per kind: a
 * one-shot latch, a map, null, or a state holder that starts uninitialized and backs setState and
 * getState. The cache helpers turn URLs into file names, keep a cache directory under the
 * context's cache dir, find finished entries as JSON, ZIP or GZIP, and stream downloads into
 * temp-named files.
 */
package app.cache

import action.ActionHandler
import adflow.AdFlowRunnable
import adflow.AdFlowScreen
import ads.AdEventListener
import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.work.impl.WorkDatabase
import appcontext.ContextHolder
import applocker.AppLockNavigator
import assetloader.AssetFetcherFactory
import assetloader.AssetUriLoader
import assetloader.ModelLoader
import assetloader.ModelLoaderFactory
import assetloader.MultiModelLoaderFactory
import com.bumptech.glide.load.data.j
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.notification_blocker.NotificationBlockerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.wifi_info.WifiInfoActivity
import common.ContextProvider
import common.ViewGroupBinding
import coroutine.PendingContinuation
import delegate.WindowDelegate
import devicecategory.DeviceCategories
import factory.DataSourceFactory
import flow.MutableValue
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import loader.DataSource
import loader.LoaderParams
import mediation.VideoAdapter
import medialoader.MediaLoaderRunnable
import menu.CascadingMenuInfo
import menu.CascadingMenuPopup
import menu.MenuBuilder
import menu.MenuBuilderCallback
import menu.MenuItemImpl
import menu.MenuPresenterCallback
import menu.SubMenuHoverRunnable
import notificationblocker.NotificationBlockerRunnable
import omid.DeviceCategorySwitchMap
import omid.OmidJsonUtil
import options.SourceOptions
import org.json.JSONException
import org.json.JSONObject
import repository.DeviceMediaRepository
import repository.VaultRepository
import result.ResultFailures
import selection.SelectionListener
import source.SourceConfig
import store.DataState
import store.FinalState
import store.ReadErrorState
import store.State
import store.Transformer
import store.TransformerInput
import store.UninitializedState
import toolbar.ToolbarItemClickListener
import uimode.UiModeHolder
import unboxed.EnumOrdinals
import vault.VaultSelection
import video.VideoEventListener
import widget.MenuItemHoverListener
import wifiinfo.WifiInfoRunnable
import com.airbnb.lottie.network.FileExtension

/**
 * target is the object each forwarding method casts, so a wrong kind and target pair fails with a
 * ClassCastException at the first call. kind is fixed at construction and only matters in the
 * methods that branch on it.
 */
class CacheDelegate(@JvmField var target : Any?, @JvmField val kind : Int) :  DataSourceFactory , Transformer , ActionHandler , OnCompleteListener<Any?>, SelectionListener, VideoEventListener, MenuPresenterCallback, OnSuccessListener<Any?>, OnFailureListener,
    OnCanceledListener, ModelLoaderFactory, AssetFetcherFactory, MenuItemHoverListener, MenuBuilderCallback, AdEventListener,
    (Boolean) -> Unit
{
    // Repository kinds: 18 wraps the vault repository and 19 the device media repository.
    // dataSource hands the repository back unchanged.
    constructor(repository : VaultRepository) : this(repository, 18)
    constructor(repository : DeviceMediaRepository) : this(repository, 19)
    // A raw context is wrapped in a ContextHolder. getNetworkCacheDir later reads the context back
    // through ContextProvider.
    constructor(context : Context) : this(ContextHolder(context, 0), 16)
    constructor(workDatabase : WorkDatabase) : this(workDatabase, 15)

    companion object {

        @JvmStatic
        fun cacheFileName(url: String, fileType: FileExtension, isTemp: Boolean): String {
            var extension = fileType.extension
            if (isTemp) {
                extension = ".temp$extension"
            }
            var nameHash = url.replace("\\W+".toRegex(), "")
            // Overlong names are replaced by their MD5 hex digest,
            // or cut to the limit if MD5 is unavailable.
            val maxLength = 242 - extension.length
            if (nameHash.length > maxLength) {
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    val bytes = digest.digest(nameHash.toByteArray())
                    val sb = StringBuilder()
                    for (i in bytes.indices) {
                        val b = bytes[i]
                        // Each digest byte becomes two lowercase hex digits. The formatter treats
                        // a negative Byte as unsigned, so -1 prints "ff", and the 16-byte digest
                        // always gives 32 characters.
                        sb.append(String.format("%02x", b))
                    }
                    nameHash = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    nameHash = nameHash.substring(0, maxLength)
                }
            }
            return "lottie_cache_$nameHash$extension"
        }


        // Kind 20 gets a latch of count 1, so the first onSuccess, onFailure or onCanceled
        // releases any waiter and later calls change nothing. Every kind other than 20, 23 and 24
        // gets a MutableValue holding UninitializedState, which is the target setState and
        // getState cast to.
        private fun initialTarget(kind : Int): Any? = when(kind)
        {
            20-> CountDownLatch(1)
            23-> HashMap<Any, Any>()
            24-> null
            else-> MutableValue(UninitializedState)
        }
    }


    // Builds an instance from the kind alone, taking its target from initialTarget.
    constructor(kind : Int) : this(initialTarget(kind), kind)

    /** The repository a repository kind (18 vault, 19 device media) wraps. */
    val dataSource: Any? get() = target

    // Only kind 27 handles selection. Providers are asked in list order and the first that accepts
    // the item ends the search with true. A null listener, or no provider accepting, gives false.
    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed during
    // dispatch do not disturb the loop.
    override fun onMenuItemSelected(
        menuBuilder: MenuBuilder,
        menuItem: MenuItem
    ): Boolean {
        when(kind){
            27->{
                val clickListener=(target as ActionMenuView).z
                if (clickListener != null) {
                    for (provider in ((clickListener as ToolbarItemClickListener).toolbar as Toolbar).G.c as CopyOnWriteArrayList<MenuProvider>) {
                        if (provider.a.p(menuItem)) {
                            return true
                        }
                    }
                }
                return false
            }
            else->{
                return false
            }
        }
    }


    override fun openAssetFetcher(
        assetManager: AssetManager,
        path: String
    ): com.bumptech.glide.load.data.DataFetcher<*> {
        return j(assetManager, path, 0)
    }

    // The target must be an AssetManager. This instance passes itself to the loader as the
    // AssetFetcherFactory.
    override fun createFetcher(multiFactory: MultiModelLoaderFactory): ModelLoader =
        AssetUriLoader(
            0,
            target as AssetManager,
            this
        )
    // The target must be LoaderParams, and each call builds a new DataSource from its source and
    // options.
    override fun createDataSource(): Any {
        val renderTask=(target as LoaderParams)

        return DataSource(renderTask.source as SourceConfig, renderTask.options as SourceOptions)
    }

    // The target must be a one-argument function, and its result is returned as is.
    override fun transform(input: TransformerInput): Any? {
        return (target as (TransformerInput) -> Any?).invoke(input)
    }

    override fun onEmptyEvent() {
    }

    // Cancellation, failure and success all count the latch down, so a waiter is released by any
    // outcome of the task.
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    // The exception is checked first. A failed task resumes the continuation with a wrapped
    // failure, a canceled task without an exception cancels it, and any other task resumes it with
    // its result.
    override fun onComplete(task: Task<Any?>) {
        val exp = task.exception
        if (exp == null) {
            if (task.isCanceled) {
                (target as PendingContinuation).cancel(null)
            } else {
                (target as PendingContinuation).resumeWith(task.result)
            }
        } else {

            (target as PendingContinuation).resumeWith(ResultFailures.create(exp))
        }

    }

    // Each video event is forwarded to the adapter's listener. The end event is reported as
    // onVideoComplete.
    override fun onVideoPlay() {
        (target as VideoAdapter).listener.onVideoPlay()
    }    override fun onVideoPause() {
        (target as VideoAdapter).listener.onVideoPause()
    }    override fun onVideoEnd() {
        (target as VideoAdapter).listener.onVideoComplete()
    }    override fun onVideoMute() {
        (target as VideoAdapter).listener.onVideoMute()
    }    override fun onVideoUnmute() {
        (target as VideoAdapter).listener.onVideoUnmute()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    // Kinds 4, 8 and 14 pick their screen's runnable, and every other kind falls through to the
    // Wi-Fi info runnable. Each runnable is queued on the main looper about 10 ms later instead of
    // running inside the close callback.
    override fun onAdClosed() {

       when(kind){
           4->{
               val handle= Handler(Looper.getMainLooper())
               handle.postDelayed(AdFlowRunnable(target as AdFlowScreen, 0),
                   10)
           }
           8->{
               val handle = Handler(Looper.getMainLooper())
               handle.postDelayed(MediaLoaderRunnable(target as MediaLoaderActivity, 2),
                   10)
           }
           14->{
               val handle= Handler(Looper.getMainLooper())
               handle.postDelayed(
                   NotificationBlockerRunnable(target as NotificationBlockerActivity, 1),
                   10)
           }
           else->{
               val handle=Handler(Looper.getMainLooper())
               handle.postDelayed(
                   WifiInfoRunnable(target as WifiInfoActivity, 2),
                   10
               )

           }
       }
    }

    // The target must be a no-argument function. Its return value is dropped.
    override fun runAction() {
        (target as () -> Any?).invoke()

    }

    // Kind 29: the app locker's overlay permission request is settled, granted or not, so the
    // lock flow goes on.
    override fun invoke(granted: Boolean) {
        (target as AppLockNavigator).invoke()
    }

    override fun onAdLoaded() {
    }

    // Only the UI mode type 4, which is Android's television type, selects
    // DeviceCategories.TELEVISION. Every other mode, and a missing UiModeManager, falls back to 2.
    // A mapped value of 1 sets noOutputDevice to true and any other value sets it to false. A
    // failing put is only logged, and the view state is still returned.
    fun buildOmidDeviceInfo(adView: View): JSONObject {
        val result = OmidJsonUtil.createViewState(0, 0, 0, 0)

        val uiModeManager=UiModeHolder.uiModeManager
        when (DeviceCategorySwitchMap.mapping[EnumOrdinals.ordinalOf(uiModeManager?.let {uiModeManager.currentModeType.let{currentModeType ->
            if (currentModeType != 1 && currentModeType == 4) {
                DeviceCategories.TELEVISION
            }
            else{
                2
            }
        } } ?: 2
        )]
        ){
            1 -> {
                try {
                    result.put("noOutputDevice", true)
                } catch (e: JSONException) {
                    Log.e("OMIDLIB", "Error with setting output device status", e)
                }
            }
            else -> {
                try {
                    result.put("noOutputDevice", false)
                } catch (e: JSONException) {
                    Log.e("OMIDLIB", "Error with setting output device status", e)
                }
            }
        }
        return result
    }

    // Kind 10 serves the vault trash screen, 9 the photo picker, and any other kind the video
    // picker. "All selected" needs an adapter with items and a selected count equal to the item
    // count, so an empty list with nothing selected counts as all selected (0 == 0). The checkbox
    // follows selectedItems, while the action control is switched by whether selectedFiles() is
    // empty.
    override fun updateSelectAllState() {
        when(kind){
            10->{
                val activityVaultBinding =  (target as VaultTrashActivity).binding

                val vaultActionContainer = activityVaultBinding.actionLayout as LinearLayout
                val selectedSize = VaultSelection.selectedItems.size
                val leftSize = (target as VaultTrashActivity).adapter?.items?.size
                (target as VaultTrashActivity).isAllSelected =
                    (target as VaultTrashActivity).adapter !=null && (target as VaultTrashActivity).adapter?.items!=null && selectedSize == leftSize

                val bottomBarBinding = (target as VaultTrashActivity).binding.selectAllLayout as ViewGroupBinding

                (bottomBarBinding.selectAllCheckBox as CheckBox).isChecked = (target as VaultTrashActivity).isAllSelected
                if (VaultSelection.selectedFiles().isNotEmpty() ) {
                    com.bumptech.glide.c_2.Q(vaultActionContainer)
                } else {
                    com.bumptech.glide.c_2.O(vaultActionContainer)
                }
            }
            // Unlike the other two branches, this one sets only the checkbox and stores no
            // isAllSelected flag on the activity.
            9->{
                // The photo picker, as the video picker below: its select-all box and hide button
                // follow the selection.
                val activity = target as DevicePhotosActivity
                val items = activity.mediaAdapter?.items
                (activity.binding.selectAllLayout.selectAllCheckBox as CheckBox).isChecked =
                    items != null && VaultSelection.selectedItems.size == items.size
                if (VaultSelection.selectedFiles().isNotEmpty()) {
                    com.bumptech.glide.c_2.Q(activity.binding.actionButton)
                } else {
                    com.bumptech.glide.c_2.O(activity.binding.actionButton)
                }
            }
            else->{
                val activityVaultBinding =  (target as DeviceVideosActivity).binding

                val vaultActionContainer = activityVaultBinding.actionButton
                val selectedSize = VaultSelection.selectedItems.size
                val leftSize = (target as DeviceVideosActivity).adapter?.items?.size
                (target as DeviceVideosActivity).isAllSelected =
                    (target as DeviceVideosActivity).adapter !=null && (target as DeviceVideosActivity).adapter?.items!=null && selectedSize == leftSize

                val bottomBarBinding = (target as DeviceVideosActivity).binding.selectAllLayout

                (bottomBarBinding.selectAllCheckBox as CheckBox).isChecked = (target as DeviceVideosActivity).isAllSelected
                if (VaultSelection.selectedFiles().isNotEmpty() ) {
                    com.bumptech.glide.c_2.Q(vaultActionContainer)
                } else {
                    com.bumptech.glide.c_2.O(vaultActionContainer)
                }
            }
        }
    }

    // A submenu is resolved to its root, because panels hold root menus. If no panel owns that
    // menu, nothing happens. Closing a submenu reports the panel closed with the root menu and
    // then always closes the whole panel. A root menu is closed according to allMenusAreClosing.
    override fun onMenuClosed(
        menuBuilder: MenuBuilder,
        allMenusAreClosing: Boolean
    ) {

        val appCompatDelegateImpl=(target as WindowDelegate)
        val rootMenu = menuBuilder.rootMenu
        val isSubMenu = rootMenu !== menuBuilder
        val menu=if(isSubMenu){rootMenu}  else {menuBuilder}


        val panels = appCompatDelegateImpl.panels
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        // The match is by identity, and the first match wins.
        for (i in 0 until count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === menu) {
                panel = candidate
                break
            }
        }
        if (panel == null) return

        if (isSubMenu) {
            appCompatDelegateImpl.callOnPanelClosed(panel.featureId, panel, rootMenu)
            // Then call the close method with the appropriate params
            appCompatDelegateImpl.closePanel(panel, true)
        } else {
            appCompatDelegateImpl.closePanel(panel, allMenusAreClosing)
        }
    }

    // Kind 27 forwards the update to the view's presenter if there is one. Otherwise the Toolbar's
    // providers are told only when there is no presenter or no overflow menu is waiting to be
    // shown.
    override fun notifyMenuUpdated(menuBuilder: MenuBuilder) {
        when(kind) {
            27->{
                (target as ActionMenuView).u?.notifyMenuUpdated(menuBuilder)
            }
            else-> {
                val me = target as Toolbar
                val presenter = me.a.t
                if (presenter == null || !presenter.isOverflowMenuShowPending()) {
                    for (feedBack in me.G.c as CopyOnWriteArrayList<MenuProvider>) {
                        feedBack.a.t(menuBuilder)
                    }
                }
            }
        }
    }

    // The menu is the token that scheduleSubMenuOpen gives to postAtTime, so removing by it drops
    // only that menu's delayed hover action.
    override fun cancelPendingAction(menuBuilder: MenuBuilder, menuItem: MenuItem) {
        // Drop the callbacks posted for this menu
        (target as CascadingMenuPopup).handler.removeCallbacksAndMessages(
            menuBuilder
        )
    }

    // Clearing every callback happens before the lookup, so even an unknown menu cancels any
    // pending hover action. The menu just after the hovered one in showingMenus is passed on, or
    // null when the hovered menu is last. For showing menus [A, B], a hover in A passes B and a
    // hover in B passes null.
    override fun scheduleSubMenuOpen(menuBuilder: MenuBuilder, menuItem: MenuItemImpl) {
        val me=(target as CascadingMenuPopup)

        // Remove all pending callbacks of the popup
        me.handler.removeCallbacksAndMessages(null)
        val items = me.showingMenus
        val itemCount = items.size

        // Find the position of the given menu
        var menuIndex = -1
        for (i in 0 until itemCount) {
            if (menuBuilder === (items[i] as CascadingMenuInfo).menu) {
                menuIndex = i
                break
            }
        }

        if (menuIndex == -1) {
            // The menu is not among the showing ones
            return
        }

        val nextIndex = menuIndex + 1
        val firstVisible: CascadingMenuInfo? =
            if (nextIndex < items.size) (items[nextIndex] as CascadingMenuInfo) else null

        // Run the hover action 200 ms from now, tagged with the menu
        me.handler.postAtTime(
            SubMenuHoverRunnable(this, firstVisible, menuItem, menuBuilder),
            menuBuilder,
            SystemClock.uptimeMillis() + 200L
        )
    }

    // Only a root menu opened while the window has an action bar, a callback and no destroyed
    // state is reported to the window callback. The result is always true.
    override fun onSubMenuOpened(menuBuilder: MenuBuilder): Boolean {
        val appCompatDelegateImpl=(target as WindowDelegate)

                if (menuBuilder === menuBuilder.rootMenu && appCompatDelegateImpl.hasActionBar) {
                    val callback = appCompatDelegateImpl.window.callback
                    if ( callback!=null && !appCompatDelegateImpl.isDestroyed) {
                         callback.onMenuOpened(108, menuBuilder)

                    }
                }
        return true
    }

    // A plain file at the cache path is deleted so that the directory can be created in its place.
    // The mkdirs result is not checked. The directory is resolved again on every lookup and write.
    fun getNetworkCacheDir(): File {
        val cacheFile = File((target as ContextProvider).context.cacheDir, "lottie_network_cache")
        if (cacheFile.isFile) {
            cacheFile.delete()
        }
        if (!cacheFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheFile.mkdirs()
        }
        return cacheFile
    }

    // Only final names are looked for, in the order JSON, ZIP, GZIP, and the first existing file
    // wins. Temp-named files from writeToCache never match here.
    fun findCachedFile(url: String): File? {
        var file = File(
            getNetworkCacheDir(),
            cacheFileName(url, FileExtension.JSON, false)
        )
        if (file.exists()) {
            return file
        }
        file = File(
            getNetworkCacheDir(),
            cacheFileName(url, FileExtension.ZIP, false)
        )
        if (file.exists()) {
            return file
        }
        file = File(
            getNetworkCacheDir(),
            cacheFileName(url, FileExtension.GZIP, false)
        )
        if (file.exists()) {
            return file
        }
        return null
    }

    // The compare-and-set loop retries with a fresh read whenever another thread changed the value
    // in between. For example, a current DataState at version 3 keeps itself against an incoming
    // version 2 or 3 and is replaced by version 4. Any other current state type throws.
    fun setState( state: State) {
        var prevValue: Any?
        var nextValue: State
        val mutableSharedFlow=target as MutableValue
        do {
            prevValue = mutableSharedFlow.value
            val current = prevValue as State
            // Errors and the initial state are replaced, newer data wins, the final state stays
            nextValue = when {
                current is ReadErrorState || current == UninitializedState -> state
                current is DataState -> if (state.version > current.version) state else current
                current is FinalState -> current
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!mutableSharedFlow.compareAndSet(prevValue, nextValue))
    }
    // The cast assumes the target is the MutableValue that initialTarget gives the default kinds.
    fun getState(): State {
        return (target as MutableValue).value as State
    }

    // The bytes go to the temp-named entry, and an existing file with that name is overwritten.
    // Both streams are closed by use, even when reading or writing throws, so the caller gives up
    // the input stream. An IOException propagates to the caller, and the temp file is returned.
    @Throws(IOException::class)
    fun writeToCache(
        url: String,
        `is`: InputStream,
        fileType: FileExtension
    ): File {
        val file = File(
            getNetworkCacheDir(),
            cacheFileName(url, fileType, true)
        )
        `is`.use { `is` ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read : Int
                // read gives -1 only at end of stream. Each chunk of up to 1024 bytes is written
                // with its actual length.
                while ((`is`.read(
                        buffer
                    ).also { read = it }) != -1
                ) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }

}

/*
 * Collects flow emissions and applies each one to target, with kind choosing both the type target
 * is cast to and how value is read. Kind 0 ignores value and refreshes a StoreImpl unless its
 * state is final. Kinds 1 to 3 rebuild a trash list or a device photo or video album list, and
 * kind 4 forwards an ObservedState to a StateObserver. Kind 5 and every other kind update a
 * VaultMediaFragment or VaultVideoFragment. A target whose type does not match its kind fails with
 * ClassCastException at the first cast.
 */
package app.media.vault

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.billing.ActivityUtils
import app.cleaner.model.DirectoryInfo
import app.vault2.VaultMediaFragment
import app.vault2.VaultVideoFragment
import bindings.ViewBindingHolder
import collections.CollectionUtils
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.models.MediaInfoModel
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.VaultTrashActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DevicePhotosActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_vault.device_data.DeviceVideosActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import observing.ObservedState
import observing.StateObserver
import observing.UpdateKind

class VaultStateUpdater(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val store = target as StoreImpl
                // Once the store holds a FinalState, emissions here do nothing.
                if (store.stateHolder.current() !is FinalState) {
                    StoreImpl.refresh(store, true)
                }
            }
            1 -> {
                val updatedList = value as List<*>
                val activity = target as VaultTrashActivity

                val binding = activity.binding
                val selectedItems = activity.selectedItems

                val lyData = binding.constraintLayout as ConstraintLayout
                val lyTopCheckAll = binding.nestedBinding as ViewBindingHolder
                val lyNoTrash = binding.linearLayout as LinearLayout

                // Both branches pass the same three views to c_2.Q and c_2.O in mirrored roles. On
                // an empty list, selectedItems and the adapter are left as they were.
                if (updatedList.isEmpty()) {
                    c_2.Q(lyNoTrash)
                    c_2.O(lyTopCheckAll.linearLayout as LinearLayout)
                    c_2.O(lyData)
                } else {
                    c_2.O(lyNoTrash)
                    c_2.Q(lyData)
                    c_2.Q(lyTopCheckAll.linearLayout as LinearLayout)

                    selectedItems.clear()
                    // selectedItems is cleared first so it ends up holding exactly the emitted
                    // items.
                    selectedItems.addAll(updatedList as List<MediaInfoModel>)
                    activity.adapter?.notifyDataSetChanged()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val clipboardData = value as List<MediaInfoModel>
                val activity = target as DevicePhotosActivity
                val selectedItems = activity.selectedItems
                val allItems = activity.allItems

                val progressBar = activity.binding.progressBar
                val imagesLayout = activity.binding.contentLayout
                val lyNoImages = activity.binding.emptyView.layout as ConstraintLayout

                // An empty list sets the empty view's icon and text and leaves allItems and
                // selectedItems as they were.
                if (clipboardData.isEmpty()) {
                    val ivEmpty = activity.binding.emptyView.icon as ImageView
                    val tvEmpty = activity.binding.emptyView.label as TextView
                    ivEmpty.setImageResource(R.drawable.ic_no_image)
                    tvEmpty.text = activity.getString(R.string.no_images_found)
                    c_2.Q(lyNoImages)
                    c_2.O(imagesLayout)
                    c_2.O(progressBar)
                } else {
                    c_2.O(progressBar)
                    c_2.O(lyNoImages)
                    c_2.Q(imagesLayout)
                    // allItems becomes a copy of the emission, and selectedItems is rebuilt from
                    // it as directory entries rather than media items.
                    allItems.clear()
                    allItems.addAll(clipboardData)
                    selectedItems.clear()

                    // Add "All Photos" first
                    val allCount = allItems.size
                    // The "All Photos" entry carries the total count and the path from
                    // CollectionUtils.elementOrNull of allItems, or an empty string when that is
                    // null.
                    val allPath = (CollectionUtils.elementOrNull(allItems) as MediaInfoModel?)?.path ?: ""
                    selectedItems.add(DirectoryInfo("All Photos", allCount, allPath))

                    // Group by directory, keeping the order in which directories first appear
                    val grouped = allItems.groupByTo(mutableMapOf()) { (it as MediaInfoModel).directoryName }
                    // Example: items in directories A, B, A give All Photos with count 3, then A
                    // with 2 and B with 1, each path taken from CollectionUtils.element of its
                    // group.
                    grouped.forEach { (name, list) ->
                        val count = list.size
                        val path = (CollectionUtils.element(list) as MediaInfoModel).path
                        selectedItems.add(DirectoryInfo(name, count, path))
                    }

                    // On the root screen the album list is only redrawn; otherwise the current
                    // album filter is reapplied, and the default name matches the entry added
                    // above.
                    if (activity.isRootScreen) {
                        activity.selectedAdapter?.notifyDataSetChanged()
                    } else {
                        val currentAlbum = activity.selectedAlbum ?: "All Photos"
                        activity.filterByAlbum(currentAlbum)
                    }
                }
            }
            // Mirrors kind 2 step for step, with video resources and an "All Videos" entry.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val clipboardData = value as List<MediaInfoModel>
                val activity = target as DeviceVideosActivity
                val selectedItems = activity.selectedItems
                val allItems = activity.allItems

                val progressBar = activity.binding.progressBar
                val videosLayout = activity.binding.contentLayout
                val lyNoVideo = activity.binding.emptyView.layout as ConstraintLayout

                if (clipboardData.isEmpty()) {
                    val ivEmpty = activity.binding.emptyView.icon as ImageView
                    val tvEmpty = activity.binding.emptyView.label as TextView
                    ivEmpty.setImageResource(R.drawable.ic_no_video)
                    tvEmpty.text = activity.getString(R.string.no_videos_found)

                    c_2.Q(lyNoVideo)
                    c_2.O(videosLayout)
                    c_2.O(progressBar)
                } else {
                    c_2.O(progressBar)
                    c_2.O(lyNoVideo)
                    c_2.Q(videosLayout)
                    allItems.clear()
                    allItems.addAll(clipboardData)
                    selectedItems.clear()

                    // Add "All Videos" first
                    val allCount = allItems.size
                    val allPath = (CollectionUtils.elementOrNull(allItems) as MediaInfoModel?)?.path ?: ""
                    selectedItems.add(DirectoryInfo("All Videos", allCount, allPath))

                    // Group by directory, keeping the order in which directories first appear
                    val grouped = allItems.groupByTo(mutableMapOf()) { (it as MediaInfoModel).directoryName }
                    // Same grouping: videos in X, X, Y give All Videos 3, X 2, Y 1.
                    grouped.forEach { (name, list) ->
                        val count = list.size
                        val path = (CollectionUtils.element(list) as MediaInfoModel).path
                        selectedItems.add(DirectoryInfo(name, count, path))
                    }

                    if (activity.isRootScreen) {
                        activity.selectedAdapter?.notifyDataSetChanged()
                    } else {
                        val currentAlbum = activity.selectedAlbum ?: "All Videos"
                        activity.filterByAlbum(currentAlbum)
                    }
                }
            }
            4 -> {
                val state = value as ObservedState
                val observer = target as StateObserver
                // lastState is stored before any reset, and resetPending is cleared before reset()
                // runs, so one pending request triggers one reset; dispatch then receives the
                // payload's value with UpdateKind.GENERAL.
                observer.lastState = state
                if (observer.resetPending) {
                    observer.resetPending = false
                    observer.reset()
                }
                StateObserver.dispatch(observer, state.payload.value, UpdateKind.GENERAL)
            }
            5 -> {
                val list = value as List<*>
                val fragment = target as VaultMediaFragment
                // binding!! throws NullPointerException if the fragment has no binding when an
                // emission arrives.
                val binding = fragment.binding!!
                if (list.isEmpty()) {
                    binding.noMediaLayout.visibility = View.VISIBLE
                    binding.photoList.visibility = View.GONE
                    fragment.isListEmpty = true
                    // refreshState is updated with true for an empty list and false otherwise, so
                    // it tracks the same emptiness as isListEmpty.
                    ActivityUtils.refreshState.update(true)
                    c_2.O(binding.loadingIndicator)
                } else {
                    fragment.isListEmpty = false
                    ActivityUtils.refreshState.update(false)
                    // Non-empty lists go to a ScanCoroutine launched in the fragment's
                    // lifecycleScope; the video branch differs only in the last constructor
                    // argument, 17 here and 18 there.
                    fragment.lifecycleScope.launch(
                        block = ScanCoroutine(binding, fragment, list, null, 17),
                    )
                }
            }
            else -> {
                // Every kind other than 0 to 5 lands here and expects a VaultVideoFragment; it
                // mirrors kind 5 step for step.
                val list = value as List<*>
                val fragment = target as VaultVideoFragment
                val binding = fragment.binding!!
                if (list.isEmpty()) {
                    binding.noMediaLayout.visibility = View.VISIBLE
                    binding.photoList.visibility = View.GONE
                    fragment.isListEmpty = true
                    ActivityUtils.refreshState.update(true)
                    c_2.O(binding.loadingIndicator)
                } else {
                    fragment.isListEmpty = false
                    ActivityUtils.refreshState.update(false)
                    fragment.lifecycleScope.launch(
                        block = ScanCoroutine(binding, fragment, list, null, 18),
                    )
                }
            }
        }
    }
}

/*
 * Routes a two-argument call to one of twelve behaviours chosen by the kind given at construction,
 * with target holding the object that behaviour acts on. Most kinds take an optional Intent and a
 * permission string, then launch the Intent through one of the target's launchers or the string
 * through another. Kinds 2 to 6 also clear AppFlags.enabled first. Kind 1 copies a selection into
 * MediaLoaderActivity's shared lists and refreshes the delete button and select-all controls from
 * them. Kinds 7 and 8 find the next delimiter in a character sequence and return its position and
 * length, and kind 10 is a fold step that checks a flow emission's context against the
 * collector's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.tasks

import android.content.Intent
import android.widget.TextView
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AntivirusActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.AppsScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus.FilesScanActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import android.app.Activity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.text.regionMatchesImpl
import bindings.NoPermissionBinding
import app.billing.AppFlags
import app.billing.SizeFormatter
import app.vault2.VaultMediaFragment
import app.vault2.VaultVideoFragment
import app.cleaner.model.MediaModel

// Two-argument callbacks picked by kind: settings/permission launchers, selection updates,
// delimiter searches and the flow context check.
class ActivityCallbacks(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The binding argument is not used; only the activity and kind are kept.
     */
    constructor(unused: NoPermissionBinding?, target: Activity?, kind: Int) : this(target as Any?, kind)

    /**
     * Each branch casts target, p1 and p2 to the types it expects, so a kind paired with the wrong
     * arguments fails with a cast exception rather than falling through. Launcher branches return
     * Unit, while the search and fold branches return their computed value.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = target as JunkCleanerActivity
                val intent = p1 as Intent?
                val stringPerm = p2 as String
                // A non-null Intent takes priority and the permission string is then ignored; with
                // no Intent and an empty string nothing is launched. Kinds 2 to 6, 9 and the
                // default branch follow the same rule.
                if (intent != null) {
                    activity.settingsLauncher.launch(intent)
                } else if (stringPerm.length > 0) {
                    activity.permissionLauncher.launch(stringPerm)
                }
                return Unit
            }

            1 -> {
                val activity = target as MediaLoaderActivity
                val selectedPaths = p1 as Set<String>
                val selectedMediaModels = p2 as Set<MediaModel>
                // The selection lives in lists reached through MediaLoaderActivity rather than
                // through the instance, so both are cleared and refilled wholesale from the
                // incoming sets, which already hold no duplicates.
                val pathList = MediaLoaderActivity.selectedPathList
                pathList.clear()
                val modelList = MediaLoaderActivity.selectedModelList
                modelList.clear()
                pathList.addAll(selectedPaths)
                modelList.addAll(selectedMediaModels)
                // The button call depends only on the path count: zero goes to c_2.O and any
                // positive count goes to c_2.Q.
                val size = pathList.size
                if (size <= 0) {
                    c_2.O(activity.binding.deleteButton)
                } else {
                    c_2.Q(activity.binding.deleteButton)
                }
                val currentList = activity.getMediaAdapter().currentList
                // Items of type 1 are not selectable
                val selectableCount = currentList.count { (it as MediaModel).dataType != 1 }
                // Select-all counts as complete when the number of selected paths equals the
                // number of selectable items, judged by count only. With nothing selected and no
                // selectable items, 0 equals 0, so it also shows as checked.
                if (size == selectableCount) {
                    activity.binding.selectAllText.setText(activity.getString(R.string.unselect_all))
                    activity.binding.selectAllCheckBox.setChecked(true)
                } else {
                    activity.binding.selectAllText.setText(activity.getString(R.string.select_all))
                    activity.binding.selectAllCheckBox.setChecked(false)
                }
                // Sizes are summed in a Long, so models of 1000 and 2500 give a total of 3500,
                // which is passed to SizeFormatter with 2 as its first argument.
                var totalSize = 0L
                for (i in 0 until modelList.size) {
                    totalSize += (modelList[i] as MediaModel).longSize
                }
                // While the activity is processing, the label is left as it is. Otherwise it
                // becomes the delete string, the count in parentheses, then the formatted size
                // padded by spaces: for two models that is label + "(2)" + " " + size + " ".
                if (!activity.isProcessing) {
                    val deleteButton: TextView = activity.binding.deleteButton
                    val label = activity.getString(R.string.delete)
                    val count = modelList.size
                    val sizeText = " " + SizeFormatter.formatSize(2, totalSize) + " "
                    deleteButton.setText(label + "(" + count + ")" + sizeText)
                }
                return Unit
            }

            2 -> {
                val activity = target as AntivirusActivity
                val intent = p1 as Intent?
                val stringPerm = p2 as String
                // AppFlags.enabled is cleared before either launch, even when nothing ends up
                // launched.
                AppFlags.enabled = false
                if (intent != null) {
                    activity.storageSettingsLauncher.launch(intent)
                } else if (stringPerm.length > 0) {
                    // This launcher takes an array, so the single permission is wrapped in a
                    // one-element array.
                    activity.permissionLauncher.launch(arrayOf(stringPerm))
                }
                return Unit
            }

            3 -> {
                val activity = target as AppsScanActivity
                val intent = p1 as Intent?
                val stringPerm = p2 as String
                AppFlags.enabled = false
                if (intent != null) {
                    activity.overlayPermissionLauncher.launch(intent)
                } else if (stringPerm.length > 0) {
                    activity.storagePermissionLauncher.launch(stringPerm)
                }
                return Unit
            }

            4 -> {
                val activity = target as FilesScanActivity
                val intent = p1 as Intent?
                val stringPerm = p2 as String
                AppFlags.enabled = false
                if (intent != null) {
                    activity.manageStorageLauncher.launch(intent)
                } else if (stringPerm.length > 0) {
                    activity.storagePermissionLauncher.launch(stringPerm)
                }
                return Unit
            }

            5 -> {
                val fragment = target as VaultMediaFragment
                val intent = p1 as Intent?
                val stringPerm = p2 as String
                AppFlags.enabled = false
                if (intent != null) {
                    fragment.manageStorageLauncher.launch(intent)
                } else if (stringPerm.length > 0) {
                    fragment.storageLauncher.launch(stringPerm)
                }
                return Unit
            }

            6 -> {
                val fragment = target as VaultVideoFragment
                val intent = p1 as Intent?
                val stringPerm = p2 as String
                AppFlags.enabled = false
                if (intent != null) {
                    fragment.settingsLauncher.launch(intent)
                } else if (stringPerm.length > 0) {
                    fragment.permissionLauncher.launch(stringPerm)
                }
                return Unit
            }

            7 -> {
                // Searches from index for the first occurrence of any char in target,
                // case-sensitively, and reports it as (position, 1). For chars ',' and ';' in
                // "a;b" from 0 the result is (1, 1), and no match gives null.
                val chars = target as CharArray
                val seq = p1 as CharSequence
                val index = p2 as Int
                val foundIndex = seq.indexOfAny(chars, index, false)
                if (foundIndex >= 0) Pair(foundIndex, 1) else null
            }

            8 -> {
                val strings = target as List<String>
                val seq = p1 as CharSequence
                val index = p2 as Int
                // With one candidate a plain indexOf search is used. With several, every position
                // from index (clamped to at least 0) up to and including seq.length is tried in
                // order.
                val result: Pair<Int, String>? = if (strings.size == 1) {
                    val text = strings.single()
                    val foundIndex = seq.indexOf(text, index)
                    if (foundIndex >= 0) Pair(foundIndex, text) else null
                } else {
                    val range = index.coerceAtLeast(0)..seq.length
                    // The earliest position where any candidate matches wins, and at that position
                    // the first matching candidate in list order is chosen. So for ["a","ab"] on
                    // "ab" the reported length is 1, not 2.
                    val matchedIndex = range.firstOrNull { indexVal ->
                        strings.any { str ->
                            if (seq is String) str.regionMatches(
                                0,
                                seq,
                                indexVal,
                                str.length,
                                false
                            )
                            else str.regionMatchesImpl(0, seq, indexVal, str.length, false)
                        }
                    }
                    if (matchedIndex != null) Pair(matchedIndex, strings.firstOrNull { str ->
                        if (seq is String) str.regionMatches(
                            0,
                            seq,
                            matchedIndex,
                            str.length,
                            false
                        )
                        else str.regionMatchesImpl(0, seq, matchedIndex, str.length, false)
                    } ?: "") else null
                }
                // The matched text is reduced to its length, giving (position, length): for
                // ["ab","c"] in "xxcab" from 0 the result is (2, 1). An empty candidate list
                // matches nowhere and returns null.
                if (result != null) Pair(result.first, result.second.length) else null
            }

            9 -> {
                val activity = target as AppManagerActivity
                val intent = p1 as Intent?
                val stringPerm = p2 as String
                if (intent != null) {
                    activity.filesAccessLauncher.launch(intent)
                } else if (stringPerm.length > 0) {
                    activity.usageAccessLauncher.launch(stringPerm)
                }
                return Unit
            }

            10 -> {
                // Acts as one fold step over an emission context: seg is the running count, and
                // each element is compared with the element under the same key in the collector's
                // collectContext.
                val holder = target as SafeCollector<*>
                val seg = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val originalElement = holder.collectContext[key]
                if (key === Job) {
                    val currentJob = originalElement as Job?
                    var parent: Job? = element as Job?
                    var foundJob: Job? = null
                    // Walk up through scope coroutines to the job that emitted the value
                    while (true) {
                        // The walk stops at the first job that is null, is the collector's own
                        // job, or is not a ScopeCoroutine. A scope coroutine with no parent handle
                        // ends the walk with no job found.
                        if (parent == null || parent === currentJob || parent !is ScopeCoroutine<*>) {
                            foundJob = parent
                            break
                        }
                        val coroutine = parent
                        val child = coroutine.parentHandle
                            ?: break
                        parent = child.parent
                    }
                    // If the walk ends on any job other than the collector's, error throws an
                    // IllegalStateException.
                    if (foundJob !== currentJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $foundJob, expected child of $currentJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job element is counted only when the collector's context has a job; with
                    // none, seg passes through unchanged.
                    if (currentJob != null) seg + 1 else seg
                } else if (element !== originalElement) {
                    // A non-Job element that is not the same instance as the collector's returns
                    // Int.MIN_VALUE instead of a count.
                    Int.MIN_VALUE
                } else {
                    // A matching element adds one, so seg 2 gives 3.
                    seg + 1
                }
            }

            else -> {
                // Any kind not handled above lands here and is treated as DuplicateFilesActivity.
                // The Intent goes to storagePermissionLauncher and the string goes to
                // settingsLauncher.
                val activity = target as DuplicateFilesActivity
                val intent = p1 as Intent?
                val stringPerm = p2 as String
                if (intent != null) {
                    activity.storagePermissionLauncher.launch(intent)
                } else if (stringPerm.length > 0) {
                    activity.settingsLauncher.launch(stringPerm)
                }
                return Unit
            }
        }
    }
}

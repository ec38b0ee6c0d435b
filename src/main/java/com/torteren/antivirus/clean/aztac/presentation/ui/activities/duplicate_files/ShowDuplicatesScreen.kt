package com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files

import android.annotation.SuppressLint
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.clean.model.DuplicateStatus
import app.cleaner.model.DuplicateSet
import app.fragment.effects.ActivityBinding
import app.media.adapter.MediaSelectionAdapter
import app.scan.ui.ContentBinding
import app.scan.ui.LoadingLayoutBinding
import app.scan.ui.ScanItemBinding
import app.ui.ScopedAction
import app.work.UiActionCoroutine
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.components.DuplicateState
import dialog.DialogUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

// ShowDuplicatesActivity's state handling: the scan state is drawn by render, the clean-up end
// (viewModel.cleanedChannel) starts the cleaning-done step, and the delete button asks first.

/** Draws every scan state until the screen goes (ScopedAction's collecting branch). */
suspend fun ShowDuplicatesActivity.collectCleanState(binding: ScanItemBinding) {
    ScopedAction(this, binding, null, 23).invoke(lifecycleScope)
}

/** Each end of a clean-up goes to UiActionCoroutine's duplicates branch (cleaning-done view, then DuplicatesCoroutine). */
@Suppress("UNCHECKED_CAST")
suspend fun ShowDuplicatesActivity.collectDuplicateScan() {
    viewModel.cleanedChannel.receiveAsFlow()
        .collectLatest(UiActionCoroutine(this, null, 4) as suspend (Boolean) -> Unit)
}

/** Deletes the ticked copies once the user confirms; with none ticked it only says so. */
@Suppress("UNCHECKED_CAST")
fun ShowDuplicatesActivity.confirmDeleteDuplicates() {
    val adapter = (binding.thirdText as RecyclerView).adapter as MediaSelectionAdapter
    val selected = (adapter.sets as List<DuplicateSet>).flatMap { set -> set.files.filter { it.isSelected } }
    if (selected.isEmpty()) {
        Toast.makeText(this, getString(R.string.please_select_item), Toast.LENGTH_SHORT).show()
        return
    }
    DialogUtils.showConfirmDialog(this, getString(R.string.delete), getString(R.string.sure_to_delete), {
        isDeleting = true
        c_2.Q((binding.secondText as ContentBinding).root)
        viewModel.deleteDuplicates(selected)
    }, {})
}

/** Scanning shows the loading overlay with its percent; Scanned shows the sets, or the empty view. */
@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
@Suppress("UNCHECKED_CAST")
fun ShowDuplicatesActivity.render(binding: ScanItemBinding, state: DuplicateState) {
    val loading = binding.titleHolder as LoadingLayoutBinding
    val list = binding.thirdText as RecyclerView
    when (state.status) {
        DuplicateStatus.Scanning -> {
            c_2.Q(loading.root)
            loading.progressText.text = "${state.progress}%"
            for (view in listOf(binding.cardView, binding.middleContainer, binding.leftLayout, list,
                    (binding.firstText as ActivityBinding).root, (binding.secondText as ContentBinding).root)) {
                c_2.O(view)
            }
        }
        DuplicateStatus.Scanned -> {
            c_2.O(loading.root)
            val found = state.duplicateSetFile.isNotEmpty()
            binding.leftLayout.visibility = if (found) View.GONE else View.VISIBLE
            for (view in listOf(binding.cardView, binding.middleContainer, list)) {
                view.visibility = if (found) View.VISIBLE else View.GONE
            }
            val adapter = list.adapter as MediaSelectionAdapter
            val sets = adapter.sets as ArrayList<DuplicateSet>
            if (sets != state.duplicateSetFile) {
                sets.clear()
                sets.addAll(state.duplicateSetFile)
                adapter.notifyDataSetChanged()
            }
        }
        DuplicateStatus.Cleaned -> {
            isDeleting = false
            c_2.O((binding.secondText as ContentBinding).root)
        }
    }
}

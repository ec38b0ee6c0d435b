package uistate

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.scan.ui.LoadingLayoutBinding
import app.scan.ui.ScanLayoutBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.components.MediaLoaderState
import ef.MediaLoaderPhase
import kotlin.coroutines.Continuation

/**
 * A collector of a screen's state, called as invoke(state, continuation). Kind 1 shows the photo/
 * video cleaner's [MediaLoaderState] in its [ScanLayoutBinding] (the list layout): the loading
 * layout while it loads, then the rows, their count and their size.
 */
class UiStateCoroutine(
    private val binding: ScanLayoutBinding,
    private val activity: MediaLoaderActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(value: Any?, continuation: Any?): Any? {
        if (kind != 1) throw IllegalArgumentException("UiStateCoroutine kind $kind")
        val state = value as MediaLoaderState
        val loading = (binding.indicator as LoadingLayoutBinding).root
        if (state.mediaStatus == MediaLoaderPhase.Initial || state.mediaStatus == MediaLoaderPhase.Loading) {
            loading.visibility = View.VISIBLE
            return Unit
        }
        loading.visibility = View.GONE
        @Suppress("UNCHECKED_CAST")
        ((binding.recyclerList as RecyclerView).adapter as ListAdapter<Any, *>?)?.submitList(state.allDataList)
        binding.titleText.text = state.totalMediaCount.toString()
        binding.titleText.visibility = View.VISIBLE
        binding.subtitleText.text = state.totalMediaSize
        binding.subtitleText.visibility = View.VISIBLE
        return Unit
    }
}

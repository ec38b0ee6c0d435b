package app.coroutines

import androidx.lifecycle.ViewModel
import app.gallery.AlbumViewModel
import app.gallery.PhotosViewModel
import app.gallery.VideosViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.WeakHashMap

/** The item count of a gallery view model; ActionHandler kinds 27-29 publish a new one. */
class CountState {
    private val flow = MutableStateFlow(0)
    val count: StateFlow<Int> get() = flow

    fun update(count: Int) {
        flow.value = count
    }
}

// One count per view model, dropped with it.
private val countStates = WeakHashMap<ViewModel, CountState>()

private fun countOf(viewModel: ViewModel): CountState =
    synchronized(countStates) { countStates.getOrPut(viewModel) { CountState() } }

val PhotosViewModel.countState: CountState get() = countOf(this)
val VideosViewModel.countState: CountState get() = countOf(this)
val AlbumViewModel.countState: CountState get() = countOf(this)

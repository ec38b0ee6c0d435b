package duplicates

import app.cleaner.model.DuplicateFile
import app.ui.ScopedAction
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.ShowDuplicatesActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The duplicate clean-up UiActionCoroutine launches in the screen's lifecycleScope once the user
 * confirms (kind 1, the only one used): the selected duplicates go to the view model's clean-up
 * step (ScopedAction kind 22), which deletes them and signals the cleaned state.
 */
class DuplicatesCoroutine(
    @JvmField val activity: ShowDuplicatesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = activity.state as List<DuplicateFile>
        ScopedAction(activity.viewModel, selected, null, 22).invoke(scope)
    }
}

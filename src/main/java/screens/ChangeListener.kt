/*
 * Filters the language list as the user types in the search box. Only afterTextChanged does
 * anything: it launches LanguageActivity.filterLanguages in the activity's lifecycle scope with
 * the current text.
 */
package screens

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.scan.ui.LoadingLayoutBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import kotlinx.coroutines.launch

/** The language search box: each change filters the list by the text typed. */
class ChangeListener(private val binding: LoadingLayoutBinding, private val activity: LanguageActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty query.
        val query = s?.toString() ?: ""
        // Each edit starts a new coroutine, and earlier ones are not cancelled here.
        activity.lifecycleScope.launch { LanguageActivity.filterLanguages(activity, query) }
    }
}

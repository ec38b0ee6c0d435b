package com.vungle.ads.internal.downloader

import android.view.View
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import app.scan.ui.LoadingLayoutBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import languages.Language
import workops.WorkCanceller

/**
 * A posted step picked by [kind]:
 * - 6: cancels every unfinished work item tagged [second] (WorkManager's cancel-by-tag; [first] is
 *   its database, [third] the WorkManager), run inside the database transaction;
 * - 9: runs once the language list is shown: hides the loading bar and scrolls the list ([first])
 *   to the selected language ([second] the binding, [third] the activity).
 */
class h_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 6) {
            val database = first as WorkDatabase
            val tag = second as String
            val work = third as WorkManagerImpl
            for (id in database.workSpecDao().getUnfinishedWorkWithTag(tag)) {
                WorkCanceller.cancelWork(work, id)
            }
            return
        }
        val list = first as List<*>
        val binding = second as LoadingLayoutBinding
        val activity = third as LanguageActivity
        binding.loading?.visibility = View.GONE
        val code = activity.languageAdapter.localeLanguageCode
        val index = list.indexOfFirst { (it as? Language)?.languageCode == code }
        if (index >= 0) binding.recycler?.scrollToPosition(index)
    }
}

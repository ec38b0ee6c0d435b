package com.vungle.ads.internal.downloader

import android.view.View
import app.scan.ui.LoadingLayoutBinding
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.LanguageActivity
import languages.Language

/**
 * Runs once the language list is shown (kind 9): hides the loading bar and scrolls the list to
 * the selected language.
 */
class h_2(
    @JvmField val list: List<*>,
    @JvmField val binding: LoadingLayoutBinding,
    @JvmField val activity: LanguageActivity,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        binding.loading?.visibility = View.GONE
        val code = activity.languageAdapter.localeLanguageCode
        val index = list.indexOfFirst { (it as? Language)?.languageCode == code }
        if (index >= 0) binding.recycler?.scrollToPosition(index)
    }
}

package app.premium

import ads.AdCallback
import app.cleaner.model.FeaturesModel
import app.misc.SelectionListener
import app.vault2.VaultVideoFragment
import me.ToolClickListener

/**
 * One listener object for several callers; kind picks the job:
 * 10 and 16: an interstitial callback that runs the function [target] once the ad is closed or
 * skipped (app manager scan, device info scan);
 * 15: the Tools tab's first grid (the cleaning tools), handled by the tools' ActionCallback;
 * 3: the vault video grid's selection listener, which refreshes the fragment's empty state.
 */
class MultiActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : AdCallback, ToolClickListener, SelectionListener {

    @Suppress("UNCHECKED_CAST")
    override fun onAdClosed() {
        when (kind) {
            10, 16 -> (target as () -> Any?).invoke()
            else -> throw AssertionError(kind)
        }
    }

    override fun onToolClicked(tool: FeaturesModel) {
        when (kind) {
            15 -> ActionCallback(target, kind).onToolClicked(tool)
            else -> throw AssertionError(kind)
        }
    }

    override fun updateSelectAllState() {
        when (kind) {
            3 -> (target as VaultVideoFragment).updateEmptyState()
            else -> throw AssertionError(kind)
        }
    }
}

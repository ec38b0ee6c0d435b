package blocker

import app.billing.PrefsStore

/** Holds the store of the notification blocker's settings (blocked package list, block-all flag). */
class BlockController(@JvmField val prefs: PrefsStore) {
    @JvmField val preferences: PrefsStore = prefs
}

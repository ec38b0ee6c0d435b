package subscription

import app.billing.NetworkChecker
import app.billing.PrefsStore

/** The subscription store the app graph builds (provider 0); screens only hold it. */
class SubscriptionRepository(val prefs: PrefsStore, val networkChecker: NetworkChecker)

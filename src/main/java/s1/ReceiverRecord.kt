package s1

import android.content.BroadcastReceiver
import android.content.IntentFilter

/** One registration of an in-process receiver: the filter it was registered with. */
class ReceiverRecord(val filter: IntentFilter, val receiver: BroadcastReceiver)

package s1;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcast registry (the LocalBroadcastManager pattern): records kept per receiver
 * and per action. Callers register by adding records to both maps under the receivers' lock;
 * {@link #unregisterReceiver} removes a receiver's records from both.
 */
public final class BroadcastManager {
    public static final Object lock = new Object();
    public static BroadcastManager instance;

    public final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

    public BroadcastManager(Context context) {
        this.context = context;
    }

    /** Throws IllegalArgumentException when the receiver is not registered. */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            ArrayList<ReceiverRecord> records = receivers.remove(receiver);
            if (records == null) {
                throw new IllegalArgumentException("Receiver not registered: " + receiver);
            }
            for (ReceiverRecord record : records) {
                for (int i = 0; i < record.getFilter().countActions(); i++) {
                    String action = record.getFilter().getAction(i);
                    ArrayList<ReceiverRecord> forAction = actions.get(action);
                    if (forAction == null) continue;
                    forAction.removeIf(r -> r.getReceiver() == receiver);
                    if (forAction.isEmpty()) actions.remove(action);
                }
            }
        }
    }
}

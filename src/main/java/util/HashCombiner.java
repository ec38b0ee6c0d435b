package util;

import android.util.Log;

/** The debug-log form of {@link strings.HashCombiner}: logs the prefix followed by the count. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static void logWithCount(int count, String prefix, String tag) {
        Log.d(tag, strings.HashCombiner.combine(count, prefix));
    }
}

// Stands in for Firebase Sessions' remote settings (not served): there is no settings server, so a
// fetch has nothing to load and finishes at once.
package app.serial2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionConfig {
    /** Fetches the session settings; finishes without suspending. */
    public Object resume(Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}

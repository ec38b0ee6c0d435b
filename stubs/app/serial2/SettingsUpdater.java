// Stands in for Firebase Sessions' settings updater (not served): with no remote settings there is
// nothing to update, so an update finishes at once.
package app.serial2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SettingsUpdater {
    public Object update(Object value, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}

// Stands in for Firebase Sessions' session lifecycle loop (not served): with no sessions service
// to report to, the loop has no work and ends at once.
package app.serial2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateMachine {
    public Object run(Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}

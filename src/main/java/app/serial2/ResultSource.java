/*
 * Source that exposes an enabled flag, a score and a timing request, and fetches by suspending on
 * a continuation.
 */
package app.serial2;

import app.continuation.Continuation2;
import app.timing.TimingRequest;

public interface ResultSource {
    Boolean getEnabled();

    Object fetch(Continuation2 continuation);

    TimingRequest getRequest();

    Double getScore();
}

// Stands in for Firebase Performance's Timer (not served): a start time in microseconds and the
// time elapsed since it.
package clock;

import java.util.concurrent.TimeUnit;

public final class Timer2 {
    public long startMicros;
    private long startNanos;

    public Timer2() {
        reset();
    }

    public void reset() {
        startMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        startNanos = System.nanoTime();
    }

    public long elapsedMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }

    /** The same as elapsedMicros(). */
    public long elapsed() {
        return elapsedMicros();
    }
}

// Stands in for an Open Measurement (OMID) SDK internal, not served: told when the app comes to or
// leaves the foreground.
package app.viewability;

public interface ForegroundCallback {
    void setForeground(boolean value);
}

/*
 * Callback contract that delivers a single integer position to its implementer.
 */
package app.callbacks;

public interface PositionListener {
    void onPosition(int position);
}

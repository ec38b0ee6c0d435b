// Stands in for the Open Measurement (OMID) SDK's session registry, not served: the tracked views,
// and those whose WebViews receive device state.
package app.viewability;

import java.util.ArrayList;

public final class TrackerRegistry {
    public static final TrackerRegistry INSTANCE = new TrackerRegistry();

    public final ArrayList webViews = new ArrayList();
    public final ArrayList views = new ArrayList();
}

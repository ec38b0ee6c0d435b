// Stands in for an Open Measurement (OMID) SDK internal, not served: the device volume last seen
// and the session registry whose web views are told about it.
package app.bridge;

public final class VolumeController {
    public float level;
    public Object registry;
}

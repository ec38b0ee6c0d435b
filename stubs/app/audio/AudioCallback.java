// Stands in for an Open Measurement (OMID) SDK internal, not served: the listener a device volume
// observer is built with.
package app.audio;

public interface AudioCallback {
}

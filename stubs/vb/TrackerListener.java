// Stands in for an Open Measurement (OMID) SDK internal, not served: the listener a view tracker
// is registered with.
package vb;

public interface TrackerListener {
}

// Stands in for an Open Measurement (OMID) SDK internal, not served: the helper the foreground
// state keeps beside its notifier.
package ka;

public final class AudioCallback {
}

// Stands in for Firebase Sessions' session-restart timeout setting (not served): the value a
// settings source offers; nothing reads into it.
package app.timing;

public final class TimingRequest {
}

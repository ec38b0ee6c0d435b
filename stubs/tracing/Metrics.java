// Stands in for Firebase Performance's NetworkRequestMetricBuilder (not served): it records one
// request's figures; complete() closes the record, and nothing is sent anywhere.
package tracing;

public final class Metrics {
    public long timeToResponseMicros = -1;
    public int responseCode = -1;
    public long contentLength = -1;
    public String contentType;
    public boolean completed;

    public void setTimeToResponse(long micros) {
        timeToResponseMicros = micros;
    }

    public void setResponseCode(int code) {
        responseCode = code;
    }

    public void setContentLength(long length) {
        contentLength = length;
    }

    public void setContentType(String type) {
        contentType = type;
    }

    public void complete() {
        completed = true;
    }

    /** Records the time until the response completed. */
    public void applyTiming(long micros) {
        timeToResponseMicros = micros;
    }
}

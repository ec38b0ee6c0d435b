// Stands in for Firebase Performance's NetworkRequestMetricBuilder (not served): it records one
// request's figures; complete() closes the record, and nothing is sent anywhere.
package tracing;

public final class Metrics {
    public long timeToResponseMicros = -1;
    public int responseCode = -1;
    public long contentLength = -1;
    public String contentType;
    public boolean completed;
    public String url;
    public long startTimeMicros = -1;
    public String requestMethod;
    /** When the request was sent (micros after the start). */
    public final Span requestTimer = new Span();

    /** One moment of the request, in microseconds. */
    public static final class Span {
        public long startMicros = -1;

        public void setStart(long micros) {
            startMicros = micros;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartTime(long micros) {
        startTimeMicros = micros;
    }

    public void setRequestMethod(String method) {
        requestMethod = method;
    }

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

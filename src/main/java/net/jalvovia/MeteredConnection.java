/*
 * Routes each request step through the wrapped HttpURLConnection while filling one Metrics record.
 * The URL is recorded at construction, the start time and method on first use, and then the
 * response code, content type, length and time to response. Returned streams are wrapped in
 * MeteredInputStream or MeteredOutputStream with the same metrics and timer, while non-stream
 * content completes the record at once. When the connection throws an IOException inside these
 * guarded calls, the timer and metrics go to FragmentUtils.applyAndRegister before the exception
 * is rethrown.
 */
package net.jalvovia;

import app.fragment.effects.FragmentUtils;
import clock.Timer2;
import logging.Log2;
import tracing.Metrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Wraps an {@link HttpURLConnection} and records request timing and response details.
 */
public final class MeteredConnection {

    public static final Log2 log = Log2.getInstance();

    public final HttpURLConnection conn;
    public final Metrics metrics;

    public final Timer2 timer;

    /**
     * A value of -1 means the timer has not started. The first of connect or recordRequestMethod
     * resets the timer and copies its startMicros here, and later calls skip the reset. So if
     * connect runs first, a later readContent measures from the connect.
     */
    public long startTime = -1;
    /**
     * Stays -1 until fetchResponseCode or fetchResponseMessage first runs. It then holds
     * timer.elapsedMicros() at that moment and sets metrics.requestTimer's start once, so repeated
     * calls do not move it.
     */
    public long requestTime = -1;

    public MeteredConnection(HttpURLConnection httpConn, Timer2 timer, Metrics metrics) {
        this.conn = httpConn;
        this.metrics = metrics;
        this.timer = timer;

        // The URL is recorded before any network step, so it is present even if connect later
        // fails.
        URL u = httpConn.getURL();
        String urlStr = u.toString();
        metrics.setUrl(urlStr);
    }

    public final void connect() throws IOException {

        if(startTime == -1) {
            timer.reset();
            startTime = timer.startMicros;
            metrics.setStartTime(startTime);
        }

        try {
            conn.connect();
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Records the method and response code before reading the body. A stream result is wrapped so
     * that reading it keeps feeding the same metrics; any other content object ends the record
     * here with type, length and time to response.
     */
    public final Object readContent() throws IOException {
        recordRequestMethod();

        int responseCode = conn.getResponseCode();
        metrics.setResponseCode(responseCode);

        Object contentObj;
        try {
            contentObj = conn.getContent();
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }

        if (contentObj instanceof InputStream) {
            InputStream is = (InputStream) contentObj;

            String contentType = conn.getContentType();
            metrics.setContentType(contentType);

            return new MeteredInputStream(is, metrics, timer);
        } else {
            String contentType = conn.getContentType();
            metrics.setContentType(contentType);

            // getContentLength returns -1 when the length is unknown, and that -1 is recorded as
            // it is.
            int contentLength = conn.getContentLength();
            metrics.setContentLength(contentLength);
            metrics.setTimeToResponse(timer.elapsedMicros());
            metrics.complete();
            return contentObj;
        }
    }

    /**
     * Same steps as readContent, but passes the preferred classes to getContent(Class[]), which
     * returns null when none of them is supported. A null result is not an InputStream, so it
     * takes the completing branch and is returned as null.
     */
    public final Object readContentAs(Class[] classes) throws IOException {
        recordRequestMethod();

        int responseCode = conn.getResponseCode();
        metrics.setResponseCode(responseCode);

        Object contentObj;
        try {
            contentObj = conn.getContent(classes);
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }

        if (contentObj instanceof InputStream) {
            InputStream is = (InputStream) contentObj;

            String contentType = conn.getContentType();
            metrics.setContentType(contentType);

            return new MeteredInputStream(is, metrics, timer);
        } else {
            String contentType = conn.getContentType();
            metrics.setContentType(contentType);

            int contentLength = conn.getContentLength();
            metrics.setContentLength(contentLength);
            metrics.setTimeToResponse(timer.elapsedMicros());
            metrics.complete();
            return contentObj;
        }
    }

    /**
     * Declares no IOException: a failure reading the response code is only logged, and the error
     * stream is still fetched. getErrorStream returns null when there is no error response, and
     * that null is returned unwrapped.
     */
    public final InputStream openErrorStream() {
        recordRequestMethod();
        try {
            int responseCode = conn.getResponseCode();
            metrics.setResponseCode(responseCode);
        } catch (IOException e) {
            log.warn("IOException thrown trying to obtain the response code");
        }

        InputStream errIs = conn.getErrorStream();
        if(errIs == null) {
            return errIs;
        } else {
            return new MeteredInputStream(errIs, metrics, timer);
        }
    }

    /**
     * Records the code and content type first, then wraps the body stream. A null stream is passed
     * back as null rather than wrapped.
     */
    public final InputStream openInputStream() throws IOException {
        recordRequestMethod();

        int responseCode = conn.getResponseCode();
        metrics.setResponseCode(responseCode);

        String contentType = conn.getContentType();
        metrics.setContentType(contentType);

        try {
            InputStream is = conn.getInputStream();
            if (is == null) {
                return is;
            } else {
                return new MeteredInputStream(is, metrics, timer);
            }
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);

            throw e;
        }
    }

    @Override
    public final boolean equals(Object o) {
        return conn.equals(o);
    }

    /**
     * Unlike the read methods, this records no start time or method. The returned
     * MeteredOutputStream shares the same metrics and timer.
     */
    public final OutputStream openOutputStream() throws IOException {
        try {
            OutputStream os = conn.getOutputStream();

            if (os == null) {
                return os;
            } else {
                return new MeteredOutputStream(os, metrics, timer);
            }
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);

            throw e;
        }
    }

    /**
     * Stamps the request timer once with the elapsed time since start, then records and returns
     * the status code. Later calls return the code again without moving that stamp.
     */
    public final int fetchResponseCode() throws IOException {
        recordRequestMethod();

        long requestMillis;
        if (requestTime == -1) {
            requestMillis = timer.elapsedMicros();
            requestTime = requestMillis;
            metrics.requestTimer.setStart(requestMillis);
        }

        try {
            int responseCode = conn.getResponseCode();
            metrics.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }
    }

    /**
     * Returns only the message, but also records the response code in metrics, with the same
     * one-time request stamp as fetchResponseCode.
     */
    public final String fetchResponseMessage() throws IOException {
        String responseMessage;
        recordRequestMethod();

        long requestMillis;
        if (requestTime == -1) {
            requestMillis = timer.elapsedMicros();
            requestTime = requestMillis;
            metrics.requestTimer.setStart(requestMillis);
        }

        try {
            responseMessage = conn.getResponseMessage();

            int responseCode = conn.getResponseCode();
            metrics.setResponseCode(responseCode);
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);

            throw e;
        }

        return responseMessage;
    }

    @Override
    public final int hashCode() {
        return conn.hashCode();
    }

    /**
     * Starts the timer on first use and records the request method,
     * defaulting to POST when output is enabled and GET otherwise.
     */
    public final void recordRequestMethod() {
        String requestMethod;

        if (startTime == -1) {
            timer.reset();
            startTime = timer.startMicros;
            metrics.setStartTime(startTime);
        }
        // HttpURLConnection reports GET by default, so the fallback below applies only when the
        // method comes back null. Then doOutput set to true records POST, and otherwise GET is
        // recorded.
        requestMethod = conn.getRequestMethod();
        if (requestMethod != null) {
            metrics.setRequestMethod(requestMethod);
        } else if (conn.getDoOutput()) {
            metrics.setRequestMethod("POST");
        } else {
            metrics.setRequestMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return conn.toString();
    }
}

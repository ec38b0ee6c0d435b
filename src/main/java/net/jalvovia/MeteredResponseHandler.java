/*
 * Wraps another ResponseHandler. When a response arrives, it records time to response and the
 * status code, and the content length and type when SpecsViewHolder returns them. It then
 * completes the metrics and only then passes the response to the wrapped handler.
 */
package net.jalvovia;

import clock.Timer2;
import tracing.Metrics;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;

public final class MeteredResponseHandler implements ResponseHandler {
    public final ResponseHandler handler;
    public final Metrics metrics;
    public final Timer2 timer;

    public MeteredResponseHandler(ResponseHandler handler, Timer2 timer, Metrics metrics) {
        this.handler = handler;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public final Object handleResponse(HttpResponse response) throws IOException {
        long msTimeToResponse = this.timer.elapsedMicros();
        metrics.setTimeToResponse(msTimeToResponse);

        StatusLine statusline = response.getStatusLine();
        int responseCode = statusline.getStatusCode();
        metrics.setResponseCode(responseCode);

        Long contentLength = SpecsViewHolder.contentLength(response);
        if(contentLength != null)
            metrics.setContentLength(contentLength);

        String contentType = SpecsViewHolder.contentType(response);
        if(contentType != null)
            metrics.setContentType(contentType);

        // The record is completed before delegating, so neither the time the wrapped handler
        // spends nor any exception it throws is part of it.
        metrics.complete();

        return handler.handleResponse(response);
    }
}

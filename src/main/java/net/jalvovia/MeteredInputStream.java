package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;

import app.fragment.effects.FragmentUtils;
import clock.Timer2;
import tracing.Metrics;

/**
 * Reads a response body through to the caller while counting its bytes; the end of the stream or
 * close() completes the request's metrics, and a read error registers them at once.
 */
public final class MeteredInputStream extends InputStream {
    private final InputStream in;
    private final Metrics metrics;
    private final Timer2 timer;
    private long bytesRead;
    private boolean done;

    public MeteredInputStream(InputStream in, Metrics metrics, Timer2 timer) {
        this.in = in;
        this.metrics = metrics;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        try {
            int b = in.read();
            if (b == -1) {
                finish();
            } else {
                bytesRead++;
            }
            return b;
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int n = in.read(buffer, offset, length);
            if (n == -1) {
                finish();
            } else {
                bytesRead += n;
            }
            return n;
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            long skipped = in.skip(n);
            bytesRead += skipped;
            return skipped;
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public int available() throws IOException {
        try {
            return in.available();
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } catch (IOException e) {
            FragmentUtils.applyAndRegister(timer, metrics, metrics);
            throw e;
        }
        finish();
    }

    private void finish() {
        if (!done) {
            done = true;
            metrics.setContentLength(bytesRead);
            metrics.applyTiming(timer.elapsedMicros());
            metrics.complete();
        }
    }
}

// Stands in for Firebase Performance's request metric helpers (not served): a response's
// Content-Length and Content-Type headers, or null when absent or unreadable.
package net.jalvovia;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class SpecsViewHolder {
    private SpecsViewHolder() {
    }

    public static Long contentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        if (header == null) {
            return null;
        }
        try {
            return Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String contentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}

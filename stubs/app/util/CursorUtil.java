// Stands in for the ad SDK's URL filter that its wrapped WebView clients consult, not served: the
// filter list ships with the SDK, so this stand-in blocks no URL.
package app.util;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static boolean isBlockedUrl(String url) {
        return false;
    }
}

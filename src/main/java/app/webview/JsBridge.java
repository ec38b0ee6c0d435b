package app.webview;

/** The script bridge under the name the measurement tasks use: the one {@link app.viewability.JsBridge}. */
public final class JsBridge {
    public static final app.viewability.JsBridge instance = app.viewability.JsBridge.INSTANCE;
    /** The same bridge, by the name the volume push reads. */
    public static final app.viewability.JsBridge dispatcher = instance;

    private JsBridge() {
    }
}

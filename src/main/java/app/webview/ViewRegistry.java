package app.webview;

import java.util.ArrayList;

import app.webentry.ActiveWebEntry;

/** The measurement sessions that are started and not yet finished; one registry per process. */
public class ViewRegistry {
    public static final ViewRegistry instance = new ViewRegistry();

    public final ArrayList<ActiveWebEntry> entries = new ArrayList<>();

    public void add(ActiveWebEntry entry) {
        entries.add(entry);
    }

    public void remove(ActiveWebEntry entry) {
        entries.remove(entry);
    }
}

// Stands in for Google datatransport's TransportContext (not served): a backend name, its extras and the
// priority events are sent with; built through [a].
package f7;

public final class i {
    public final String backendName;
    public final byte[] extras;
    public final Object priority;

    private i(String backendName, byte[] extras, Object priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String backendName;
        public byte[] c;
        public Object d;

        public Builder w(String backendName) {
            if (backendName == null) throw new NullPointerException("Null backendName");
            this.backendName = backendName;
            return this;
        }

        public i f() {
            if (backendName == null || d == null) {
                throw new IllegalStateException("Missing required properties: backendName priority");
            }
            return new i(backendName, c, d);
        }
    }
}

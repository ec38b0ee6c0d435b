package app.transport;

/** How urgently a transport event is sent (datatransport's Priority). */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

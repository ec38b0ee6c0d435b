package cache;

/**
 * Remembers where a view was laid out ({@code layoutTop}, {@code layoutLeft}) so an offsetting
 * behaviour can move it back there; {@code target} is the view.
 */
public final class CacheFileType {
    public final int kind;
    public Object target;
    public int layoutTop;
    public int layoutLeft;

    public CacheFileType(int kind) {
        this.kind = kind;
    }
}

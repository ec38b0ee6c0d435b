package app.cache;

/** A pooled lookup key: {@code key} is what is looked up, {@code value} what it maps to. */
public final class CacheKey {
    public Object key;
    public Object value;
}

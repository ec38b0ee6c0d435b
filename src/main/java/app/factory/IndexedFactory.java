package app.factory;

import app.inject.LazyValue;
import app.inject.LazyValues;

/**
 * The factory for the {@code index}-th dependency of a component graph; it hands on what its
 * source provides.
 */
public final class IndexedFactory implements LazyValue {
    public final Object source;
    public final int index;

    public IndexedFactory(Object source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        return LazyValues.resolve(source);
    }
}

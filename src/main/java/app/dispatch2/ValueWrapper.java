package app.dispatch2;

import app.inject.LazyValue;

/** A provider that always hands out the one value it was made with ({@code kind} tells its role). */
public final class ValueWrapper implements LazyValue {
    public final Object value;
    public final int kind;

    public ValueWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}

package app.actions;

import app.inject.LazyValue;
import app.inject.LazyValues;

/**
 * A factory of a component graph built from a source and one earlier factory ({@code kind} tells
 * its role); it hands on what the earlier factory provides.
 */
public final class ActionCallback implements LazyValue {
    public final int kind;
    public final Object source;
    public final Object dependency;

    public ActionCallback(int kind, Object source, Object dependency) {
        this.kind = kind;
        this.source = source;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        return LazyValues.resolve(dependency);
    }
}

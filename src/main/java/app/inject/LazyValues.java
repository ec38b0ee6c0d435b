package app.inject;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Makes a {@link LazyValue} from a factory: a provider is asked once, any other object is the value itself. */
public final class LazyValues {
    private LazyValues() {
    }

    @SuppressWarnings("unchecked")
    public static LazyValue of(Object factory) {
        Provider<Object> source = factory instanceof Provider ? (Provider<Object>) factory : () -> factory;
        Provider<Object> once = DoubleCheck.provider(source);
        return once::get;
    }

    /** The value behind {@code value}: a provider's answer, or the object itself. */
    public static Object resolve(Object value) {
        return value instanceof Provider ? ((Provider<?>) value).get() : value;
    }
}

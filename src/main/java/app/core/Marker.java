package app.core;

/**
 * The common supertype of the app.function interfaces: a Kotlin function value.
 */
public interface Marker extends kotlin.Function<Object> {
}

package app.function;

/** A two-argument function; both inputs and the result are untyped (a suspend block's shape). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

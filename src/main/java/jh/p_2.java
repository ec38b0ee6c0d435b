package jh;

/** The name the copied coroutine blocks give Kotlin's two-argument function type. */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

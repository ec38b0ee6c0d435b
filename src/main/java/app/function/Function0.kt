package app.function

/** A no-argument callback with an untyped result, as the Java view models take it. */
interface Function0 : kotlin.jvm.functions.Function0<Any?>

/*
 * Marker-tagged one-argument function that can be passed wherever a Kotlin Function1 is expected.
 */
package app.function;

import app.core.Marker;

public interface ValueTransform extends Marker, kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object obj);
}

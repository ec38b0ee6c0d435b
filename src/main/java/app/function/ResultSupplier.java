/*
 * Marker-tagged no-argument supplier that can be passed wherever a Kotlin Function0 is expected.
 */
package app.function;

import app.core.Marker;

public interface ResultSupplier extends Marker, kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}

/*
 * Marker-tagged function that takes three objects and returns one object.
 */
package app.function;

import app.core.Marker;

public interface TripleTransform extends Marker {
    Object apply(Object obj, Object obj2, Object obj3);
}

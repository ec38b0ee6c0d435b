/*
 * Marker-tagged function that takes two objects and returns one object.
 */
package app.function;

import app.core.Marker;

public interface PairTransform extends Marker {
    Object invoke(Object obj, Object obj2);
}

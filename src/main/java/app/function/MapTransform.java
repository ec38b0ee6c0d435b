/*
 * Marker-tagged transform type that declares no methods of its own.
 */
package app.function;

import app.core.Marker;

public interface MapTransform extends Marker {
}

/*
 * Supplier that returns the classifier of the first KType in its list; both kinds do the same
 * thing.
 */
package app.serialization;

import java.util.List;

import app.function.ResultSupplier;

import kotlin.reflect.KType;

public final class ItemFunction implements ResultSupplier {
    public final int kind;
    public final List items;

    public ItemFunction(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Throws IndexOutOfBoundsException on an empty list, and ClassCastException when
                // the first item is not a KType.
                return ((KType) items.get(0)).getClassifier();
            }
            default: {
                return ((KType) items.get(0)).getClassifier();
            }
        }
    }
}

/*
 * Orders ItemEntry objects by handing their value fields to f_2.g and returning its result
 * unchanged.
 */
package app.billing;

import java.util.Comparator;

import app.cleaner.model.ItemEntry;

public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return com.bumptech.glide.f_2.g(((ItemEntry) obj).value, ((ItemEntry) obj2).value);
    }
}

package collections;

import java.util.ArrayList;
import java.util.Collection;

/** List copies. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new ArrayList holding the items of {@code items}, in order; none for null. */
    public static ArrayList<Object> toArrayList(Collection<?> items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }
}

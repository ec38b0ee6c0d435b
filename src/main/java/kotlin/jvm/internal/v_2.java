package kotlin.jvm.internal;

import java.util.Iterator;

/** Kotlin's array iterator (ArrayIteratorKt) under the name the code calls. */
public final class v_2 {
    private v_2() {}

    /** An iterator over the elements of array, in order. */
    public static Iterator<Object> d(Object[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}

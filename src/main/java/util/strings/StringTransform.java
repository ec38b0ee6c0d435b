/*
 * Applies a string transform chosen by mode: 0 calls an external helper, 1 lowercases, and any
 * other value uppercases. A non-String input throws ClassCastException.
 */
package util.strings;

import java.util.function.Function;

public final class StringTransform implements Function {
    public final int mode;

    public StringTransform(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b((String) input);
            case 1:
                return ((String) input).toLowerCase();
            default:
                return ((String) input).toUpperCase();
        }
    }
}

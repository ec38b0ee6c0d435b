/*
 * Switch table sized by EnumValues.values(2); only slot 0 is set, to 1, and every other slot stays
 * 0.
 */
package mappings;

import enums.EnumValues;

public abstract class SwitchMapping {
    public static final int[] ordinals = new int[EnumValues.values(2).length];

    static {
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Holds a fixed table of 21 integer attribute ids, each one greater than the previous, in
 * ascending order.
 */
package app.ui.attrs;

public abstract class AttributeIds {
    public static final int[] attributeIds = {2130969705, 2130969706, 2130969707, 2130969708, 2130969709,
            2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717,
            2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725};
}

/*
 * Three shared AppDiffCallback instances, built once with codes 0, 1 and 2.
 */
package app.ui.adapter;

public abstract class ItemTypes {

    public static final AppDiffCallback TYPE_SMALL = new AppDiffCallback(0);

    public static final AppDiffCallback TYPE_MEDIUM = new AppDiffCallback(1);

    public static final AppDiffCallback TYPE_LARGE = new AppDiffCallback(2);

}

/*
 * The three states an item can be shown in: regular, selected or error.
 */
package selection;

public enum ItemState {
    REGULAR,
    SELECTED,
    ERROR
}

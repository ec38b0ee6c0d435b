// Stands in for Google datatransport's priority mapping (not served): the stored int back to a priority.
package p7;

public final class a_2 {
    private a_2() {
    }

    /** 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST; other values throw. */
    public static String b(int value) {
        switch (value) {
            case 0:
                return "DEFAULT";
            case 1:
                return "VERY_LOW";
            case 2:
                return "HIGHEST";
            default:
                throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
    }
}

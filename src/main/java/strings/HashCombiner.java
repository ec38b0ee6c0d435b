package strings;

public final class HashCombiner {
    private HashCombiner() {
    }

    /** The prefix followed by the number, e.g. (3, "index ") gives "index 3". */
    public static String combine(int n, String prefix) {
        return prefix + n;
    }
}

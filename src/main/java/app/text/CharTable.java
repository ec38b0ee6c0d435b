package app.text;

/** The hexadecimal digits used to write digests and keys as text. */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}

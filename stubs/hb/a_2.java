// Stands in for Firebase's library-version entry (not served): a library name and its version.
package hb;

public class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

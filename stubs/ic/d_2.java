// Stands in for the Open Measurement (OMID) SDK's attestation registration, not served.
package ic;

public class d_2 {
    public final boolean enabled;

    public d_2(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the mechanism may attest. */
    public boolean b() {
        return enabled;
    }
}

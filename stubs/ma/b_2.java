// Stands in for a Firebase SDK's handle passed to a deferred-component callback (not served).
package ma;

public interface b_2 {
}

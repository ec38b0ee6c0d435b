// Stands in for a Firebase Sessions type passed to the callback's constructor (not served).
package nb;

public class l_2 {
}

// Stand-in for Firebase components (com.google.firebase.components), not served: the container a
// component factory reads its dependencies from.
package be;

public interface i {
}

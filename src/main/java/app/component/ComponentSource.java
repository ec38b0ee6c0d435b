package app.component;

/** {@link components.ComponentSource} under the package the Java hubs import. */
public interface ComponentSource extends components.ComponentSource {
}

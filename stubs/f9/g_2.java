// Stands in for FirebaseApp (not served): the default app, whose components are made on first request.
package f9;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private g_2() {
    }

    public static g_2 c() {
        return DEFAULT;
    }

    /** The component of type, made with its no-argument constructor on first use. */
    public synchronized Object b(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component for " + type, e);
            }
            components.put(type, component);
        }
        return component;
    }
}

package platform;

/** Facts about the runtime the code runs on. */
public final class Platform {
    /** True on an Android runtime (ART or Dalvik), false on a desktop JVM (e.g. under Robolectric). */
    public static final boolean isAndroid = "Dalvik".equals(System.getProperty("java.vm.name"));

    private Platform() {
    }
}

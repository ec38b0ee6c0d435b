package vg;

/** The name the copied coroutine bodies give Kotlin's result checks: e() rethrows a failed result. */
public final class a_2 {
    private a_2() {
    }

    public static void e(Object result) {
        runtime.ResultChecks.throwOnFailure(result);
    }
}

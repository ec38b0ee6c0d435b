package ej;

import org.koin.core.Koin;

/** Holds the one started Koin container of the process; null until MyApplication starts it. */
public final class GlobalHolder {
    public static final GlobalHolder INSTANCE = new GlobalHolder();
    public static Koin koin;

    private GlobalHolder() {
    }
}

package app.accessibility;

import app.base.GenericListener;

/** The node provider used from API 26 on (the same answers as the legacy one). */
public class ModernNodeProvider extends LegacyNodeProvider {
    public ModernNodeProvider(GenericListener compat) {
        super(compat);
    }
}

/*
 * Singleton holding a mutable Context field, null until some caller sets it.
 */
package app.viewability;

import android.content.Context;

public final class AppContextHolder {
   public static final AppContextHolder INSTANCE = new AppContextHolder();
   public Context context;
}

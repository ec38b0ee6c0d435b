package app.accessibility;

import android.view.View;

/** An action performed on a view (an accessibility command); true when it was handled. */
public interface ViewCommand {
    boolean perform(View view);
}

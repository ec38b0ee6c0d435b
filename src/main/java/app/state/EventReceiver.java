package app.state;

import android.os.Bundle;

/** Receives one analytics event's parameters. */
public interface EventReceiver {
    void onEvent(Bundle bundle);
}

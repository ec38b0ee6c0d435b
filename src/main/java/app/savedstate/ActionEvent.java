package app.savedstate;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * An activity's result: its result code and returned Intent, as androidx's ActivityResult carries
 * them. The saved-state restorer reads the same two values as name and value.
 */
public class ActionEvent {
    public final int resultCode;
    public final Intent data;
    public final int name;
    public final Intent value;

    public ActionEvent(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
        this.name = resultCode;
        this.value = data;
    }

    public static ActionEvent of(ActivityResult result) {
        return new ActionEvent(result.getResultCode(), result.getData());
    }
}

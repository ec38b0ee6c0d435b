// Stands in for a bundled SDK's result callback (not served): the activity-result callback form.
package m7;

import androidx.activity.result.ActivityResultCallback;

public interface g_2 extends ActivityResultCallback<Object> {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}

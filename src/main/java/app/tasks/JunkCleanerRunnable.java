/*
 * Runs one of two JunkCleanerActivity actions as a Runnable, chosen by an int fixed at
 * construction.
 */
package app.tasks;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity;

import java.util.ArrayList;

public final class JunkCleanerRunnable implements Runnable {
    public final int classId;
    public final JunkCleanerActivity activity;

    public JunkCleanerRunnable(JunkCleanerActivity junkCleanerActivity, int i) {
        this.classId = i;
        this.activity = junkCleanerActivity;
    }

    @Override
    public final void run() {
        int i = this.classId;
        JunkCleanerActivity junkCleanerActivity = this.activity;
        // Id 0 calls checkStoragePermission; every other value, negative ones included, calls
        // finish on the stored activity. A wrong id therefore closes the screen instead of
        // checking permission.
        switch (i) {
            case 0:
                ArrayList sharedList = JunkCleanerActivity.sharedList;
                junkCleanerActivity.checkStoragePermission();
                return;
            default:
                junkCleanerActivity.finish();
                return;
        }
    }
}

/*
 * Delivers a fixed JunkLoadingState to a JunkCleanerActivity as a ResultSupplier. invoke calls
 * bindScanState with the state given at construction and returns x_2.a.
 */
package app.tasks;

import app.function.ResultSupplier;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.components.JunkLoadingState;

import java.util.ArrayList;

import vg.x_2;

public final class JunkStateInvoker implements ResultSupplier {
    public final int classId;
    public final JunkCleanerActivity activity;
    public final JunkLoadingState state;

    public JunkStateInvoker(JunkCleanerActivity junkCleanerActivity, JunkLoadingState junkLoadingState, int i) {
        this.classId = i;
        this.activity = junkCleanerActivity;
        this.state = junkLoadingState;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        // The same object is returned from every branch, so callers get nothing back from invoke
        // that depends on the state.
        Object resultInstance = x_2.a;
        JunkLoadingState junkLoadingState = this.state;
        JunkCleanerActivity junkCleanerActivity = this.activity;
        // All three branches make the same call, so classId 0, 1 or any other value behaves
        // identically. Invoking twice binds the same state twice.
        switch (i) {
            case 0: {
                ArrayList sharedList = JunkCleanerActivity.sharedList;
                junkCleanerActivity.bindScanState(junkLoadingState);
                return resultInstance;
            }
            case 1: {
                ArrayList sharedList = JunkCleanerActivity.sharedList;
                junkCleanerActivity.bindScanState(junkLoadingState);
                return resultInstance;
            }
            default: {
                ArrayList sharedList = JunkCleanerActivity.sharedList;
                junkCleanerActivity.bindScanState(junkLoadingState);
                return resultInstance;
            }
        }
    }
}

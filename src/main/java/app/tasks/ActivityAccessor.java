package app.tasks;

import app.function.ResultSupplier;

import androidx.work.impl.constraints.ConstraintsState;

import kotlinx.coroutines.flow.Flow;

import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity;

public final class ActivityAccessor implements ResultSupplier {
    public final int classId;
    public final Object target;

    public ActivityAccessor(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        // Ids 0 to 2 require target to be a JunkCleanerActivity and return its ViewModel factory,
        // store or creation extras. Any other id treats target as a Flow[] and returns a new
        // ConstraintsState array of the same length, with every element null; an empty input gives
        // an empty array.
        switch (i) {
            case 0:
                return ((JunkCleanerActivity) obj).getDefaultViewModelProviderFactory();
            case 1:
                return ((JunkCleanerActivity) obj).getViewModelStore();
            case 2:
                return ((JunkCleanerActivity) obj).getDefaultViewModelCreationExtras();
            default:
                Flow[] dataFlowArr = (Flow[]) obj;
                return new ConstraintsState[dataFlowArr.length];
        }
    }
}

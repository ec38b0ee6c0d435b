/*
 * Suspend lambda that reacts to a boolean value and does nothing when it is false. When it is
 * true, it passes the clean animation root and the content layout through the c_2 helpers and
 * shows the delete-complete text. It then marks the activity as cleaning and starts a
 * RefreshCoroutine in the activity's lifecycle scope with its result ad key and scan-ad flag.
 * create copies the boolean into a fresh instance, and invoke runs that instance through
 * invokeSuspend.
 */
package app.media;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.w0_2;

import app.fragment.effects.ActivityBinding;
import app.function.PairTransform;
import app.paging.RefreshCoroutine;
import app.scan.ui.CleanAnimBinding;
import app.scan.ui.ScanLayoutBinding;

import com.torteren.antivirus.clean.aztac.R;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncher;

import lambdas.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class DeleteCompleteCoroutine extends SuspendLambda implements PairTransform {
    public boolean visible;
    public final ScanLayoutBinding binding;
    public final MediaLoaderActivity activity;

    public DeleteCompleteCoroutine(ScanLayoutBinding binding, MediaLoaderActivity activity, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DeleteCompleteCoroutine coroutine = new DeleteCompleteCoroutine(this.binding, this.activity, continuation);
        // Each create builds a new instance, so visible belongs to one invocation while the
        // binding and activity are shared.
        coroutine.visible = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        Boolean flag = (Boolean) value;
        // Unboxing throws NullPointerException on a null value before any UI work starts.
        flag.booleanValue();
        Continuation continuation = (Continuation) continuationArg;
        DeleteCompleteCoroutine coroutine = (DeleteCompleteCoroutine) create(flag, continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend contains no suspension point, so invoke returns Unit only after the UI
        // update has finished.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isVisible = this.visible;
        // throwOnFailure rethrows when the resumed result carries a failure; the Unit passed by
        // invoke returns normally.
        ResultKt.throwOnFailure(result);
        if (isVisible) {
            CleanAnimBinding cleanAnimBinding = (CleanAnimBinding) this.binding.statusView;
            ActivityBinding activityBinding = (ActivityBinding) this.binding.contentState;
            com.bumptech.glide.c_2.O(cleanAnimBinding.root);
            TextView textView = (TextView) activityBinding.title;
            MediaLoaderActivity activity = this.activity;
            textView.setText(activity.getString(R.string.delete_complete));
            ConstraintLayout constraintLayout = (ConstraintLayout) activityBinding.layout;
            com.bumptech.glide.c_2.Q(constraintLayout);
            // isCleaning is set before the refresh coroutine is launched.
            activity.isCleaning = true;
            boolean scanAdEnabled = activity.isScanAdEnabled;
            String adKey = activity.resultAdKey;
            CoroutineLauncher.launch(w0_2.f(activity), null, null, new RefreshCoroutine(activity, adKey, scanAdEnabled, null), 3);
        }
        return Unit.INSTANCE;
    }
}

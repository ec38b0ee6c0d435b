/*
 * Routes callbacks from billing, ads, accessibility, bottom-sheet insets, analytics, bidding and a
 * refresh source to whatever object sits in target. Where one interface serves several screens,
 * kind picks the behavior. Each callback casts target to the type it needs, so an instance only
 * handles the callbacks that match what it was built with. One constructor stores target as given
 * and one leaves it null. The other three build it: a lazy chain of factories for kind 14, a view
 * helper for kind 8, and for the int constructor either a node provider (kind 13) or an empty
 * deque that recycle fills with pooled CacheKey objects.
 */
package app.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback;
import com.bytedance.sdk.openadsdk.api.init.PAGBidError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.behavior.SwipeDirections;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.SplashActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info.DeviceInfoActivity;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;

import app.accessibility.LegacyNodeProvider;
import app.accessibility.ModernNodeProvider;
import app.accessibility.NodeInfo;
import app.accessibility.ViewCommand;
import app.actions.ActionCallback;
import app.analytics.AnalyticsLink;
import app.analytics.AnalyticsLinkImpl;
import app.cache.CacheKey;
import app.component.ComponentSource;
import app.deviceinfo.ActionRunnable;
import app.dispatch2.InsetsSnapshot;
import app.dispatch2.ValueWrapper;
import app.dispatch2.ViewCompatStore;
import app.dispatch2.ViewTask;
import app.dispatch2.WindowInsetsListener;
import app.duplicates.DuplicateFilesAction;
import app.events.RefreshCallback;
import app.factory.IndexedFactory;
import app.function.ResultSupplier;
import app.inject.LazyValue;
import app.inject.LazyValues;
import app.listener.AppManagerLaunchAction;
import app.premium.MultiActionHandler;
import app.premium.ResultCallback;
import app.products.ProductEntry;
import app.savedstate.ActionEvent;
import app.savedstate.Restorer;
import app.sheet.EdgeCallback;
import app.sheet.SheetDialog;
import app.state.EventReceiver;
import app.state.PageLoader;
import app.tasks.ActionSupplier;
import app.text.CharTable;
import ui.deviceinfo.DeviceInfoRunnable;
import app.vault2.VaultMediaFragment;

import ads.AdCallback;

public class GenericListener implements AdCallback, EventReceiver, RefreshCallback, ViewCommand, PAGBidCallback, WindowInsetsListener, Restorer {
    /**
     * Selects the branch in onAdClosed, onAdFailed and onAdLoaded; every other callback ignores
     * it.
     */
    public final int kind;
    /**
     * Every callback reads this and casts it to a different type, so a wrong owner for a given
     * kind only shows up as a ClassCastException when that callback fires.
     */
    public Object target;

    /**
     * Stores only kind; flag is not read, and target stays null until setProducts assigns it.
     */
    public GenericListener(int i, boolean flag) {
        this.kind = i;
    }

    /**
     * Returns null for every id; findFocus below also returns null and handleResult returns false,
     * so no virtual view is described, focused or acted on through these methods.
     */
    public NodeInfo createNodeInfo(int id) {
        return null;
    }

    /**
     * Handles the activity result of the external offer flow: it forwards a billing response code
     * and extras to the ResultReceiver carried in the launch intent, then finishes the proxy
     * activity.
     */
    @Override
    public void onResult(Object object) {
        // Target must be the proxy billing activity whose launch started the external offer flow.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActionEvent actionEvent = (ActionEvent) object;
        int responseCode;
        Intent intent = actionEvent.data;
        int resultCode = actionEvent.resultCode;
        Bundle extras;
        // A result with no data intent yields null extras, and that null bundle is what gets sent
        // when resultCode is OK.
        if (intent == null) {
            extras = null;
        } else {
            extras = intent.getExtras();
        }
        // -1 is Activity.RESULT_OK; any other code, such as 0 for a cancel, gets error details
        // added.
        if (resultCode != -1) {
            if (extras == null) {
                // Ensures the error entries have a bundle even when no data or no extras came
                // back; for example, resultCode 0 with null data sends a new bundle holding reason
                // 134 and text ending in "resultCode: 0".
                extras = new Bundle();
            }
            // Billing 7.1.1 names its BillingHelper log and intent-parse helpers zze.zzl / zze.zzf.
            zze.zzl("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + resultCode);
            // 134 is ERROR_IN_ACTIVITY_RESULT in billing's error-reason enum (not public in 7.1.1).
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + resultCode);
        }
        // The code sent to the receiver is parsed from the returned intent in every case,
        // independent of the activity resultCode checked above.
        responseCode = zze.zzf(intent, "ProxyBillingActivityV2").getResponseCode();
        // The library keeps the receiver from its launch intent in a private field; read that extra.
        final ResultReceiver resultReceiver = proxyBillingActivityV2.getIntent().getParcelableExtra("external_payment_dialog_result_receiver");
        // Without a receiver the result is only logged; the activity still finishes below.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras);
        } else {
            zze.zzl("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        // 0 is the billing OK response; any other code is logged after it has already been
        // delivered.
        if (responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
        }
        // Runs on every path, so the proxy activity closes whether the result was forwarded or
        // dropped.
        proxyBillingActivityV2.finish();
    }

    public NodeInfo findFocus(int focus) {
        return null;
    }

    /**
     * Accessibility dismiss action: returns false without touching the view when the behavior
     * refuses it; otherwise it slides the view a full width sideways, hides it and notifies the
     * listener.
     */
    @Override
    public boolean perform(View v) {
        final SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = swipeDismissBehavior.canSwipeDismissView(v);
        int rtl = 0;
        if (canDismiss) {
            // 1 is View.LAYOUT_DIRECTION_RTL.
            if (v.getLayoutDirection() == 1) {
                rtl = 1;
            }
            int direction = SwipeDirections.of(swipeDismissBehavior);
            int offset;
            // Direction 0 in right-to-left or direction 1 in left-to-right sends the view left;
            // every other combination sends it right. Example: width 300, direction 1,
            // left-to-right gives offset -300.
            if ((direction == 0 && rtl != 0) || (direction == 1 && rtl == 0)) {
                offset = -v.getWidth();
            } else {
                offset = v.getWidth();
            }
            WeakHashMap viewMap = ViewCompatStore.viewMap;
            v.offsetLeftAndRight(offset);
            v.setAlpha(0.0f);
            final SwipeDismissBehavior.OnDismissListener dismissListener = swipeDismissBehavior.getListener();
            // The listener is optional; the view is moved and hidden either way, and true is still
            // returned.
            if (dismissListener != null) {
                dismissListener.onDismiss(v);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAdFailed() {
        // Only kind 3 acts, finishing the splash progress; kinds 0 and 2 break and all other kinds
        // return, with no effect in either case.
        switch (this.kind) {
            case 0:
                break;
            case 1:
            default:
                return;
            case 2:
                break;
            case 3:
                ((SplashActivity) this.target).completeProgress();
        }
    }

    /**
     * Forwards the bundle to the analytics link as an event with the fixed origin clx and name
     * _ae.
     */
    @Override
    public void onEvent(Bundle bundle) {
        ((AnalyticsLinkImpl) ((AnalyticsLink) this.target)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void onRefresh() {
        // Target must be the VaultMediaFragment, which is passed to its static refreshEmptyState.
        VaultMediaFragment.refreshEmptyState((VaultMediaFragment) this.target);
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        final SheetDialog sheetDialog = (SheetDialog) this.target;
        final EdgeCallback previous = sheetDialog.edgeCallback;
        // This runs each time insets are dispatched, so the old callback is removed first and only
        // the one built from the latest insets stays registered on the behavior.
        if (previous != null) {
            sheetDialog.behavior.removeBottomSheetCallback(previous);
        }
        // The new callback captures the sheet view and these insets, then attaches to the dialog
        // window before being registered.
        sheetDialog.edgeCallback = new EdgeCallback(sheetDialog.getSheetView(), insets);
        sheetDialog.edgeCallback.attachWindow(sheetDialog.getWindow());
        final BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
        final EdgeCallback current = sheetDialog.edgeCallback;
        // addBottomSheetCallback skips a callback that is already in the list.
        bottomSheetBehavior.addBottomSheetCallback(current);
        // Insets are returned unchanged, so this listener consumes none of them.
        return insets;
    }

    @Override
    public final void onAdClosed() {
        // Kinds 0 and 2 run their supplier at once; kinds 3, 12 and 18 post a screen action to the
        // main looper 10 ms later. Any other kind, including 1, falls to default and needs a
        // DuplicateFilesActivity target, or the cast throws.
        switch (this.kind) {
            case 0:
                ((ActionSupplier) this.target).invoke();
                break;
            case 2:
                ((ResultSupplier) this.target).invoke();
                break;
            case 3:
                // Posting through the main looper runs the next step on the UI thread after this
                // callback returns, whichever thread delivered it.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ActionRunnable((SplashActivity) this.target, 9), 10);
                break;
            case 12:
                final Handler handler_2 = new Handler(Looper.getMainLooper());
                handler_2.postDelayed(new AppManagerLaunchAction((AppManagerActivity) this.target, 1), 10);
                break;
            case 18:
                final Handler handler_3 = new Handler(Looper.getMainLooper());
                handler_3.postDelayed(new DeviceInfoRunnable((DeviceInfoActivity) this.target, 1), 10);
                break;
            default:
                final Handler handler_4 = new Handler(Looper.getMainLooper());
                handler_4.postDelayed(new DuplicateFilesAction((DuplicateFilesActivity) this.target, 1), 10);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Same dispatch as onAdFailed: a loaded ad and a failed ad both end the splash progress
        // for kind 3 and do nothing for other kinds.
        switch (this.kind) {
            case 0:
                break;
            case 1:
            default:
                return;
            case 2:
                break;
            case 3:
                ((SplashActivity) this.target).completeProgress();
        }
    }

    /**
     * Hands the collected bid token to the mediation signal callbacks unchanged.
     */
    @Override
    public void onBiddingTokenCollected(String str) {
        ((SignalCallbacks) this.target).onSuccess(str);
    }

    /**
     * Converts the bid error into an AdError that carries its code and message under the domain
     * com.pangle.ads, then reports failure.
     */
    @Override
    public void onBiddingTokenFailed(PAGBidError bidError) {
        ((SignalCallbacks) this.target).onFailure(new AdError(bidError.getCode(), bidError.getMessage(), "com.pangle.ads"));
    }

    public boolean handleResult(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    /**
     * Returns a CacheKey to the pool deque built by the default branch of the int constructor. The
     * method is synchronized because ArrayDeque has no locking of its own.
     */
    public synchronized void recycle(CacheKey cacheKey) {
        // Clearing key and value stops pooled entries from holding on to the objects they last
        // referenced.
        cacheKey.key = null;
        cacheKey.value = null;
        ((ArrayDeque) this.target).offer(cacheKey);
    }

    public void setProducts(ArrayList arrayList) {
        // An empty list is rejected before any type check.
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        final HashSet productTypeSet = new HashSet();
        for (Object item : arrayList) {
            ProductEntry product = (ProductEntry) item;
            // play_pass_subs entries are skipped, so they may mix with any one other type.
            // Example: subs plus play_pass_subs gives the set {subs} and passes, while inapp plus
            // subs gives two types and throws. Duplicate types collapse in the set, and a list of
            // only play_pass_subs leaves the set empty and passes.
            if (!"play_pass_subs".equals(product.productType)) {
                productTypeSet.add(product.productType);
            }
        }
        if (productTypeSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Target is replaced only after both checks pass, so a rejected list leaves the previous
        // value in place.
        this.target = zzco.zzk(arrayList);
    }

    /**
     * General constructor: target holds whatever the chosen kind's callbacks will cast it to.
     */
    public GenericListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    public GenericListener(ComponentSource componentSource) {
        this.kind = 14;
        // One ValueWrapper feeds every factory below, and each LazyValue wraps a factory built
        // from the ones before it. The lines follow their dependencies: the loader needs the
        // action and secondary factories, and the handler needs the loader.
        ValueWrapper source = new ValueWrapper(componentSource, 5);
        LazyValue primaryFactory = LazyValues.of(new IndexedFactory(source, 1));
        LazyValue actionFactory = LazyValues.of(new ActionCallback(4, source, primaryFactory));
        LazyValue secondaryFactory = LazyValues.of(new IndexedFactory(source, 0));
        LazyValue loaderFactory = LazyValues.of(new PageLoader(actionFactory, secondaryFactory, source, 7));
        this.target = LazyValues.of(new MultiActionHandler(loaderFactory, 13));
    }

    public GenericListener(View view) {
        this.kind = 8;
        int sdkInt = Build.VERSION.SDK_INT;
        // API 30 and higher gets a ViewTask; older releases get a ResultCallback, both over the
        // same view.
        if (sdkInt >= 30) {
            ViewTask viewTask = new ViewTask(view, 4);
            viewTask.view = view;
            this.target = viewTask;
        } else {
            this.target = new ResultCallback(view, 4);
        }
    }

    public GenericListener(int i) {
        this.kind = i;
        // Kind 13 builds a node provider around this instance and picks the provider class by API
        // 26. Every other kind gets an empty pool deque for recycle.
        switch (i) {
            case 13:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new ModernNodeProvider(this);
                } else {
                    this.target = new LegacyNodeProvider(this);
                }
                return;
            default:
                // reading the table forces CharTable to initialize before the queue is made
                char[] chars = CharTable.CHARS;
                this.target = new ArrayDeque<>(0);
                return;
        }
    }
}

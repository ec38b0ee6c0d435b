/*
 * Holds the views of the Wi-Fi info layout under a root LinearLayout: a top bar, a native
 * container, a permission layout, an allow-location button, a progress bar, a ScrollView, thirteen
 * detail TextViews and two more buttons. inflate builds the layout and hands its root to bind.
 * bind looks the twenty-one child ids up in a fixed order and throws at the first one missing. The
 * private constructor makes inflate and bind the only entry points.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.work.TopBarBinding;

import com.torteren.antivirus.clean.aztac.R;

/**
 * View binding of layout_wifi_info, written in the shape the view binding generator gives.
 */
public final class LayoutWifiInfoBinding implements ViewBinding {

    /**
     * The layout root; getRoot returns it, and bind sets it by casting the view it was given, so
     * that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over the included top bar, not a view; bind wraps the view found at
     * R.id.top_bar.
     */
    @NonNull
    public final TopBarBinding topBar;

    /**
     * These four fields come from wifi_-prefixed ids: wifi_native_container,
     * wifi_permission_layout, wifi_loading and wifi_info_layout, in the order the fields appear.
     */
    @NonNull
    public final LinearLayout nativeContainer;

    @NonNull
    public final LinearLayout permissionLayout;

    @NonNull
    public final AppCompatButton btnAllowLocation;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ScrollView infoLayout;

    /**
     * The thirteen detail TextViews, tvNetworkType to tvHostAddress, each match an id of the same
     * snake_case name, such as tv_link_speed for tvLinkSpeed.
     */
    @NonNull
    public final TextView tvNetworkType;

    @NonNull
    public final TextView tvSsid;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvGateway;

    @NonNull
    public final TextView tvDns1;

    @NonNull
    public final TextView tvDns2;

    @NonNull
    public final TextView tvSubnetMask;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvLinkSpeed;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvRssi;

    @NonNull
    public final TextView tvOperator;

    @NonNull
    public final TextView tvHostAddress;

    @NonNull
    public final AppCompatButton btnWifiSettings;

    @NonNull
    public final AppCompatButton btnFinish;

    private LayoutWifiInfoBinding(@NonNull LinearLayout rootView, @NonNull TopBarBinding topBar, @NonNull LinearLayout nativeContainer, @NonNull LinearLayout permissionLayout, @NonNull AppCompatButton btnAllowLocation, @NonNull ProgressBar loading, @NonNull ScrollView infoLayout, @NonNull TextView tvNetworkType, @NonNull TextView tvSsid, @NonNull TextView tvIp, @NonNull TextView tvGateway, @NonNull TextView tvDns1, @NonNull TextView tvDns2, @NonNull TextView tvSubnetMask, @NonNull TextView tvFrequency, @NonNull TextView tvLinkSpeed, @NonNull TextView tvMac, @NonNull TextView tvRssi, @NonNull TextView tvOperator, @NonNull TextView tvHostAddress, @NonNull AppCompatButton btnWifiSettings, @NonNull AppCompatButton btnFinish) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.nativeContainer = nativeContainer;
        this.permissionLayout = permissionLayout;
        this.btnAllowLocation = btnAllowLocation;
        this.loading = loading;
        this.infoLayout = infoLayout;
        this.tvNetworkType = tvNetworkType;
        this.tvSsid = tvSsid;
        this.tvIp = tvIp;
        this.tvGateway = tvGateway;
        this.tvDns1 = tvDns1;
        this.tvDns2 = tvDns2;
        this.tvSubnetMask = tvSubnetMask;
        this.tvFrequency = tvFrequency;
        this.tvLinkSpeed = tvLinkSpeed;
        this.tvMac = tvMac;
        this.tvRssi = tvRssi;
        this.tvOperator = tvOperator;
        this.tvHostAddress = tvHostAddress;
        this.btnWifiSettings = btnWifiSettings;
        this.btnFinish = btnFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent given, the XML root's layout params are not resolved against any parent.
     */
    @NonNull
    public static LayoutWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWifiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the root is added by hand, because inflating with true
        // would return the parent, while bind must get the inflated LinearLayout.
        View root = inflater.inflate(R.layout.layout_wifi_info, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWifiInfoBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the throw helper reports the one that failed. For
        // example, a missing tv_dns2 yields its resource name after eleven earlier lookups
        // succeeded.
        int id;
        id = R.id.top_bar;
        View topBarView = ViewBindings.findChildViewById(rootView, id);
        // Each check throws at once instead of breaking out of a labeled block; missing only
        // builds the exception, and the throw happens here at each step.
        if (topBarView == null) throw missing(rootView, id);
        // The top bar is wrapped right after its check, so its own lookups run before any other id
        // of this layout is tried.
        TopBarBinding topBar = TopBarBinding.bind(topBarView);
        id = R.id.wifi_native_container;
        LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
        if (nativeContainer == null) throw missing(rootView, id);
        id = R.id.wifi_permission_layout;
        LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
        if (permissionLayout == null) throw missing(rootView, id);
        id = R.id.btn_allow_location;
        AppCompatButton btnAllowLocation = ViewBindings.findChildViewById(rootView, id);
        if (btnAllowLocation == null) throw missing(rootView, id);
        id = R.id.wifi_loading;
        ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) throw missing(rootView, id);
        id = R.id.wifi_info_layout;
        ScrollView infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) throw missing(rootView, id);
        id = R.id.tv_network_type;
        TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
        if (tvNetworkType == null) throw missing(rootView, id);
        id = R.id.tv_ssid;
        TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
        if (tvSsid == null) throw missing(rootView, id);
        id = R.id.tv_ip;
        TextView tvIp = ViewBindings.findChildViewById(rootView, id);
        if (tvIp == null) throw missing(rootView, id);
        id = R.id.tv_gateway;
        TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
        if (tvGateway == null) throw missing(rootView, id);
        id = R.id.tv_dns1;
        TextView tvDns1 = ViewBindings.findChildViewById(rootView, id);
        if (tvDns1 == null) throw missing(rootView, id);
        id = R.id.tv_dns2;
        TextView tvDns2 = ViewBindings.findChildViewById(rootView, id);
        if (tvDns2 == null) throw missing(rootView, id);
        id = R.id.tv_subnet_mask;
        TextView tvSubnetMask = ViewBindings.findChildViewById(rootView, id);
        if (tvSubnetMask == null) throw missing(rootView, id);
        id = R.id.tv_frequency;
        TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
        if (tvFrequency == null) throw missing(rootView, id);
        id = R.id.tv_link_speed;
        TextView tvLinkSpeed = ViewBindings.findChildViewById(rootView, id);
        if (tvLinkSpeed == null) throw missing(rootView, id);
        id = R.id.tv_mac;
        TextView tvMac = ViewBindings.findChildViewById(rootView, id);
        if (tvMac == null) throw missing(rootView, id);
        id = R.id.tv_rssi;
        TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
        if (tvRssi == null) throw missing(rootView, id);
        id = R.id.tv_operator;
        TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
        if (tvOperator == null) throw missing(rootView, id);
        id = R.id.tv_host_address;
        TextView tvHostAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvHostAddress == null) throw missing(rootView, id);
        id = R.id.btn_wifi_settings;
        AppCompatButton btnWifiSettings = ViewBindings.findChildViewById(rootView, id);
        if (btnWifiSettings == null) throw missing(rootView, id);
        id = R.id.btn_finish;
        AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
        if (btnFinish == null) throw missing(rootView, id);
        // Reached only when all twenty-one lookups returned views.
        return new LayoutWifiInfoBinding((LinearLayout) rootView, topBar, nativeContainer, permissionLayout, btnAllowLocation, loading, infoLayout, tvNetworkType, tvSsid, tvIp, tvGateway, tvDns1, tvDns2, tvSubnetMask, tvFrequency, tvLinkSpeed, tvMac, tvRssi, tvOperator, tvHostAddress, btnWifiSettings, btnFinish);
    }

    /**
     * Builds the exception without throwing it; the callers throw it. getResourceName turns the id
     * into package:type/name form and throws Resources.NotFoundException for an id it cannot
     * resolve.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

package webcompat

import android.webkit.WebView
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/** The WebView provider factory as the webkit support library uses it. */
interface WebViewFactory {
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface
    fun getFeatures(): Array<String?>
    fun getProfileStore(): ProfileStoreBoundaryInterface
    fun getStatics(): StaticsBoundaryInterface
}

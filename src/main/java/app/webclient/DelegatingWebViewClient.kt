/*
 * Acts as a WebViewClient whose `kind` picks one of three behaviours. Kind 0 watches for renderer
 * crashes on behalf of a NativeBridge. Kind 1 keeps navigation inside the privacy-policy WebView
 * and reacts when a page finishes. Kind 2 wraps another WebViewClient and forwards every
 * overridden callback to it, except that URLs matched by `CursorUtil.isBlockedUrl` are stopped
 * before the wrapped client sees them. Callbacks a kind does not handle fall through to the
 * WebViewClient defaults.
 */
package app.webclient

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.bridge.WeakViewRef
import app.util.CursorUtil
import com.bumptech.glide.c_2
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.PrivacyPolicyActivity

/**
 * WebViewClient whose behaviour depends on [kind]:
 * 0 watches the renderer of a [NativeBridge], 1 serves [PrivacyPolicyActivity],
 * 2 forwards every callback to a wrapped [WebViewClient] and blocks filtered URLs.
 */
class DelegatingWebViewClient(
    val delegate: Any,
    val kind: Int
) : WebViewClient() {

    /**
     * Wrapping an existing client always selects kind 2, so `delegate` is then known to be a
     * WebViewClient.
     */
    constructor(delegate: WebViewClient) : this(delegate, 2)

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            1 -> {
                // Runs the default handling first, then passes the activity's progress bar to
                // `c_2.O`.
                super.onPageFinished(view, url)
                val binding = (delegate as PrivacyPolicyActivity).binding
                c_2.O(binding.progressBar as ProgressBar)
            }
            2 -> (delegate as WebViewClient).onPageFinished(view, url)
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * String overload. Kind 1 handles it here, while the WebResourceRequest overload below sends
     * kind 1 to super.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return when (kind) {
            1 -> {
                // Loads the URL into the same view and returns true, so the WebView does not
                // process the navigation further.
                view.loadUrl(url)
                true
            }
            2 -> when {
                // A blocked URL returns true, which cancels the load, and the wrapped client is
                // never asked.
                CursorUtil.isBlockedUrl(url) -> true
                else -> (delegate as WebViewClient).shouldOverrideUrlLoading(view, url)
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Kind 0 always returns true, which tells the WebView the crash was handled so the app process
     * is not killed.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        when (kind) {
            0 -> {
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: $detail" + "for WebView: $view"
                )
                val nativeBridge = delegate as NativeBridge
                // Compares by identity. The bridge reference is cleared only when the crashed view
                // is the one the bridge holds, so a crash in another WebView leaves the bridge
                // intact.
                if (nativeBridge.webView() === view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.")
                    // Replaces the reference with an empty WeakViewRef instead of null, so later
                    // `webView()` calls see no view.
                    nativeBridge.webViewRef = WeakViewRef(null)
                }
                // The view is destroyed in every kind 0 case, whether or not it belonged to the
                // bridge.
                view.destroy()
                return true
            }
            2 -> return (delegate as WebViewClient).onRenderProcessGone(view, detail)
            else -> return super.onRenderProcessGone(view, detail)
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        when (kind) {
            2 -> (delegate as WebViewClient).onReceivedError(view, request, error)
            else -> super.onReceivedError(view, request, error)
        }
    }
    /**
     * Legacy overload that reports an integer error code. It is forwarded the same way as the
     * request-based one.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        when (kind) {
            2 -> (delegate as WebViewClient).onReceivedError(view, errorCode, description, failingUrl)
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        when (kind) {
            2 -> (delegate as WebViewClient).onReceivedHttpError(view, request, errorResponse)
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * Request-based form of the blocking rule. It converts the request's Uri to a string so the
     * same `isBlockedUrl` check applies to both overloads.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return when (kind) {
            2 -> when {
                CursorUtil.isBlockedUrl(request.url.toString()) -> true
                else -> (delegate as WebViewClient).shouldOverrideUrlLoading(view, request)
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Returning null lets the WebView load the resource normally. In kind 2, the wrapped client
     * decides.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return when (kind) {
            2 -> (delegate as WebViewClient).shouldInterceptRequest(view, request)
            else -> super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return when (kind) {
            2 -> (delegate as WebViewClient).shouldInterceptRequest(view, url)
            else -> super.shouldInterceptRequest(view, url)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        when (kind) {
            2 -> (delegate as WebViewClient).onPageStarted(view, url, favicon)
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onLoadResource(view: WebView, url: String) {
        when (kind) {
            2 -> (delegate as WebViewClient).onLoadResource(view, url)
            else -> super.onLoadResource(view, url)
        }
    }

    /**
     * In kind 2, the wrapped client alone decides whether to proceed or cancel through `handler`.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when (kind) {
            2 -> (delegate as WebViewClient).onReceivedSslError(view, handler, error)
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        when (kind) {
            2 -> (delegate as WebViewClient).onReceivedHttpAuthRequest(view, handler, host, realm)
            else -> super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
        return when (kind) {
            2 -> (delegate as WebViewClient).shouldOverrideKeyEvent(view, event)
            else -> super.shouldOverrideKeyEvent(view, event)
        }
    }

    override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
        when (kind) {
            2 -> (delegate as WebViewClient).onUnhandledKeyEvent(view, event)
            else -> super.onUnhandledKeyEvent(view, event)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        when (kind) {
            2 -> (delegate as WebViewClient).doUpdateVisitedHistory(view, url, isReload)
            else -> super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        when (kind) {
            2 -> (delegate as WebViewClient).onReceivedClientCertRequest(view, request)
            else -> super.onReceivedClientCertRequest(view, request)
        }
    }

    override fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String) {
        when (kind) {
            2 -> (delegate as WebViewClient).onReceivedLoginRequest(view, realm, account, args)
            else -> super.onReceivedLoginRequest(view, realm, account, args)
        }
    }

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        when (kind) {
            2 -> (delegate as WebViewClient).onFormResubmission(view, dontResend, resend)
            else -> super.onFormResubmission(view, dontResend, resend)
        }
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        when (kind) {
            2 -> (delegate as WebViewClient).onScaleChanged(view, oldScale, newScale)
            else -> super.onScaleChanged(view, oldScale, newScale)
        }
    }

    /**
     * Safe Browsing hits in kind 2 are left entirely to the wrapped client's `callback` handling.
     */
    override fun onSafeBrowsingHit(view: WebView, request: WebResourceRequest, threatType: Int, callback: SafeBrowsingResponse) {
        when (kind) {
            2 -> (delegate as WebViewClient).onSafeBrowsingHit(view, request, threatType, callback)
            else -> super.onSafeBrowsingHit(view, request, threatType, callback)
        }
    }

    /**
     * This is the last forwarded callback. Each kind 2 override passes its arguments through
     * unchanged.
     */
    override fun onPageCommitVisible(view: WebView, url: String) {
        when (kind) {
            2 -> (delegate as WebViewClient).onPageCommitVisible(view, url)
            else -> super.onPageCommitVisible(view, url)
        }
    }
}

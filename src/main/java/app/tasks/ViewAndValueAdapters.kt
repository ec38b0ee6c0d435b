/*
 * Bundles several unrelated single-method callbacks into one class, with the kind given at
 * construction choosing which static function or platform call each interface method forwards to.
 * Each method switches on kind on its own, and the kind numbers named by different methods do not
 * overlap, though every else branch catches all unnamed kinds. None of the methods keeps state;
 * each casts its argument and delegates.
 */
package app.tasks

import android.content.ContentResolver
import android.provider.Settings
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.applovin.impl.a3_2
import com.applovin.impl.j5_2
import com.applovin.impl.m3_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u3_2
import com.applovin.impl.w3_2
import com.google.firebase.datatransport.TransportRegistrar
import com.mbridge.msdk.config.component.log.LogCpt
import gb.d0_2
import java.io.InputStream
import java.io.ObjectInputStream

class ViewAndValueAdapters(val kind: Int) : OnApplyWindowInsetsListener, q.a_2,
    com.applovin.impl.sdk.m_2.d_2, u3_2.b_2, com.mbridge.msdk.tracker.f_2,
    com.vungle.ads.internal.util.h_2, m9.e_2, c7.e_2, c7.g_2 {
    /**
     * Every branch does the same thing: it pads the view by the insets for mask 519 and returns
     * the same insets object.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val systemInsets = insets.getInsets(519)
                v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            }

            21 -> {
                val systemInsets = insets.getInsets(519)
                v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            }

            28 -> {
                val systemInsets = insets.getInsets(519)
                v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            }

            else -> {
                val systemInsets = insets.getInsets(519)
                v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            }
        }
        return insets
    }

    /**
     * Ignores kind and requires a Long argument; a null or any other type fails the cast.
     */
    override fun a(p0: Any?): Any? {
        return w3_2.b(p0 as Long)
    }

    /**
     * Kinds 1 to 9 and 13 pass the argument as a j5_2 to a fixed static function. Any other kind
     * casts it to d0_2 and returns its bytes.
     */
    override fun apply(o0: Any?): Any? {
        return when (kind) {
            1 -> a3_2.w(o0 as j5_2)
            2 -> a3_2.u(o0 as j5_2)
            3 -> a3_2.t(o0 as j5_2)
            4 -> a3_2.v(o0 as j5_2)
            5 -> a3_2.y(o0 as j5_2)
            6 -> m3_2.h(o0 as j5_2)
            7 -> com.applovin.impl.sdk.ad.b_2.t(o0 as j5_2)
            8 -> com.applovin.impl.sdk.ad.b_2.E(o0 as j5_2)
            9 -> com.applovin.impl.sdk.ad.b_2.p(o0 as j5_2)
            13 -> AppLovinNativeAdImpl.p(o0 as j5_2)

            else -> (o0 as d0_2).toByteArray()
        }

    }

    /**
     * Kind 10 reads Settings.System, 11 reads Settings.Secure, and every other kind reads
     * Settings.Global. Each returns null when the name has no value.
     */
    override fun a(resolver: ContentResolver?, value: String?): String? {
        return when (kind) {
            10 -> Settings.System.getString(resolver, value)

            11 -> Settings.Secure.getString(resolver, value)

            else -> Settings.Global.getString(resolver, value)
        }
    }

    /**
     * Kind 15 goes to the metrics helper and every other kind goes to LogCpt.g.
     */
    override fun a(eventId: com.mbridge.msdk.tracker.e_2?): Boolean {
        return when (kind) {
            15 -> com.mbridge.msdk.config.component.common.metrics.a_2.b(eventId)
            else -> LogCpt.g(eventId)
        }
    }

    /**
     * Kinds 18 and 19 choose TransportRegistrar.c and b; any other kind uses a.
     */
    override fun a(p0: be.i?): Any? {
        return when (kind) {
            18 -> TransportRegistrar.c(p0)
            19 -> TransportRegistrar.b(p0)
            else -> TransportRegistrar.a(p0)
        }
    }

    /**
     * Exceptions passed here are dropped without effect.
     */
    override fun b(p0: Exception?) {
    }

    /**
     * Ignores kind and delegates stream creation.
     */
    override fun provideObjectInputStream(p0: InputStream?): ObjectInputStream? {
        return com.vungle.ads.internal.util.i.a(p0)
    }
}

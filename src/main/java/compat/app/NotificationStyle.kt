package compat.app

import android.app.Notification

/**
 * The style a [NotificationBuilder] applies. Kind 0 decorates custom content views with the
 * system header (DecoratedCustomViewStyle); [showWhen] is the header's time stamp.
 */
class NotificationStyle(@JvmField val kind: Int, @JvmField val showWhen: Boolean) {
    fun apply(builder: Notification.Builder) {
        builder.setShowWhen(showWhen)
        when (kind) {
            0 -> builder.setStyle(Notification.DecoratedCustomViewStyle())
            else -> throw IllegalArgumentException("Unknown notification style $kind")
        }
    }
}

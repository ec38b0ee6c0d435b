/*
 * Builds a platform Notification from fields that callers set directly. build creates a
 * Notification.Builder and copies the content fields and icon into it. It reads ongoing,
 * auto-cancel and only-alert-once from the flags on notification, which setFlag edits. It then
 * adds any custom views and the style. Last, it merges the raw flags and sound settings back into
 * the built result.
 */
package compat.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews

/**
 * Builds a [Notification] from fields set one by one (the NotificationCompat.Builder pattern).
 * [notification] carries the raw fields (icon, flags, sound ...) that [build] copies over.
 */
class NotificationBuilder(@JvmField val context: Context, @JvmField var channelId: String?) {
    /**
     * The timestamp is the moment this builder is created, and build passes it to setWhen unless a
     * caller changes notification.when first.
     */
    @JvmField val notification: Notification = Notification().apply { `when` = System.currentTimeMillis() }
    @JvmField var contentTitle: CharSequence? = null
    @JvmField var contentText: CharSequence? = null
    @JvmField var contentIntent: PendingIntent? = null
    @JvmField var contentView: RemoteViews? = null
    @JvmField var bigContentView: RemoteViews? = null
    @JvmField var smallIconRes: Int = 0
    @JvmField var priority: Int = 0
    @JvmField var color: Int = 0
    @JvmField var style: NotificationStyle? = null

    /** Sets or clears one of the Notification.FLAG_* bits. */
    fun setFlag(mask: Int, value: Boolean) {
        // For example, flags 0b0010 with mask 0b1000 set gives 0b1010; clearing with the same mask
        // turns it back into 0b0010 and leaves the other bits alone.
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun setStyle(style: NotificationStyle?) {
        this.style = style
    }

    @Suppress("DEPRECATION")
    fun build(): Notification {
        // API 26+ needs the channel constructor, and a null channelId is passed on as an empty
        // string.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, channelId ?: "")
        } else {
            Notification.Builder(context)
        }
        // A non-zero smallIconRes takes priority; otherwise the icon field on the raw notification
        // is used.
        val icon = if (smallIconRes != 0) smallIconRes else notification.icon
        // These three switches come only from notification.flags, so they must be set with setFlag
        // before build is called.
        builder.setWhen(notification.`when`)
            .setSmallIcon(icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(contentIntent)
            .setPriority(priority)
            .setColor(color)
            .setOngoing(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
            .setAutoCancel(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
            .setOnlyAlertOnce(notification.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0)
        contentView?.let { builder.setCustomContentView(it) }
        bigContentView?.let { builder.setCustomBigContentView(it) }
        // The style is applied after the custom views. NotificationStyle throws
        // IllegalArgumentException for any kind other than 0, which makes the whole build fail.
        style?.apply(builder)
        val built = builder.build()
        // OR-ing the raw flags back in keeps bits set through setFlag that no builder setter
        // covers.
        built.flags = built.flags or notification.flags
        // The sound and audio attributes are copied only when the raw notification has one of
        // them. Otherwise, an audioStreamType of -1 forces the built sound to null.
        if (notification.sound != null || notification.audioAttributes != null) {
            built.sound = notification.sound
            built.audioAttributes = notification.audioAttributes
        } else if (notification.audioStreamType == -1) {
            built.sound = null
        }
        return built
    }

    companion object {
        /**
         * 5 * 1024 = 5120 characters.
         */
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts text to the length the notification system keeps. */
        @JvmStatic
        fun limitCharSequenceLength(cs: CharSequence?): CharSequence? =
            if (cs != null && cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs

        /**
         * Same as limitCharSequenceLength: a 6000-character text comes back as its first 5120
         * characters, while null or shorter text is returned unchanged.
         */
        @JvmStatic
        fun limitLength(cs: CharSequence?): CharSequence? = limitCharSequenceLength(cs)
    }
}

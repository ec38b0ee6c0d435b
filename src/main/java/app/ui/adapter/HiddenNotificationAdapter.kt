/*
 * Lists notifications, one card per NotificationModel, showing the posting app's label and icon,
 * the title, the message and its time. The secondary constructor fills the list at once and takes
 * the context and a Glide RequestManager from the fragment, so icon loads follow that fragment's
 * lifecycle. onCreateViewHolder inflates item_hidden_notification, checks each required child and
 * wraps them in a NoPermissionBinding inside a ButtonViewHolder; onBindViewHolder casts back to
 * those types and fills the views from the model.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoPermissionBinding
import app.media2.getAppIcon
import app.media2.getAppLabel
import app.model.NotificationModel
import app.notifications.NotificationHideFragment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HiddenNotificationAdapter(
    val context: Context,
    val requestManager: RequestManager
) : ListAdapter<Any, RecyclerView.ViewHolder>(AppDiffCallback(9)) {

    /**
     * Set only by the secondary constructor; the primary constructor leaves it null.
     */
    var listener: NotificationHideFragment? = null

    /** The hidden-notifications list's form: its rows and itself as listener; icons load through Glide bound to it. */
    constructor(items: List<Any>, fragment: NotificationHideFragment) :
        this(fragment.requireContext(), com.bumptech.glide.Glide.with(fragment)) {
        listener = fragment
        // The adapter starts with no list, so ListAdapter takes this first list without diffing
        // it.
        submitList(items)
    }

    /**
     * The casts assume onCreateViewHolder's ButtonViewHolder and a list holding only
     * NotificationModel items; any other item type throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ButtonViewHolder
        val item = getItem(position) as NotificationModel
        val notificationBinding = viewHolder.binding
        val dateAndTimeTextView = notificationBinding.dateAndTime as TextView
        val notificationMessageTextView = notificationBinding.notificationMessage as TextView
        // The pattern gives day-month-year, two spaces, a bar, two spaces, then 12-hour time with
        // an AM/PM marker; that marker's text and the time zone follow the device defaults.
        val formattedDateTime = SimpleDateFormat(
            "dd-MM-yyyy  |  hh:mm a",
            Locale.getDefault()
        ).format(
            Date(item.timeInMillis)
        )
        dateAndTimeTextView.text = formattedDateTime

        val packageName = item.pkgName
        val appNameTextView = notificationBinding.appNameTv as TextView
        // Label and icon are looked up from the package name on each bind rather than read from
        // the model.
        val appName = getAppLabel(context, packageName)
        appNameTextView.text = appName.toString()
        val appIcon = getAppIcon(context, packageName)

        val appIconImageView = notificationBinding.appIcon as ImageView
        // Loading through requestManager replaces any earlier Glide request on a recycled
        // ImageView with this one.
        requestManager.load(appIcon).into(appIconImageView)

        val notificationTitleTextView = notificationBinding.notificationTitle as TextView
        notificationTitleTextView.text = item.title

        val message = item.message
        // The literal text "null" marks a notification without a message
        if (message == "null") {
            c_2.O(notificationMessageTextView)

        } else {
            c_2.Q(notificationMessageTextView)
        }
        // The text is assigned in both branches, so a "null" message still puts that literal text
        // on the view.
        notificationMessageTextView.text = message

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hidden_notification, parent, false) as View

        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.appIcon
        // missingId is advanced before each lookup, so the exception below names the first
        // required child that came back null.
        val appIcon = f_2.i(R.id.appIcon, inflate) as ImageView?
        if (appIcon != null) {
            missingId = R.id.appNameTv
            val appNameTv = f_2.i(R.id.appNameTv, inflate) as TextView?
            if (appNameTv != null) {
                missingId = R.id.dateAndTime
                val dateAndTime = f_2.i(R.id.dateAndTime, inflate) as TextView?
                if (dateAndTime != null) {
                    missingId = R.id.notificationMessage
                    val notificationMessage = f_2.i(R.id.notificationMessage, inflate) as TextView?
                    if (notificationMessage != null) {
                        missingId = R.id.notificationRemove
                        val notificationRemove = f_2.i(R.id.notificationRemove, inflate) as AppCompatButton?
                        if (notificationRemove != null) {
                            missingId = R.id.notificationTitle
                            val notificationTitle = f_2.i(R.id.notificationTitle, inflate) as TextView?
                            if (notificationTitle != null) {
                                // The layout's root must be a CardView; otherwise this cast throws
                                // a ClassCastException rather than the missing-view error.
                                val cardView = inflate as CardView
                                val noPermissionBinding = NoPermissionBinding(
                                    cardView,
                                    appIcon,
                                    appNameTv,
                                    dateAndTime,
                                    notificationMessage,
                                    notificationRemove,
                                    notificationTitle
                                )
                                // Reached only when all six children were found; every other path
                                // falls through to the throw.
                                return ButtonViewHolder(this, noPermissionBinding)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its full package, type and entry name, so the
        // message identifies the absent view.
        throw NullPointerException(
            "Missing required view with ID: " +
                inflate.resources.getResourceName(missingId)
        )
    }
}

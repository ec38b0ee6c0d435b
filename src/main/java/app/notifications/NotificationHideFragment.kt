/*
 * Inflates the hidden-notifications layout, checks that six child views are present, and stores
 * five of them in slots a to e of a d1_2 holder. Injection supplies the DaoHolder, and onAttach
 * takes a NotificationHideListener only when the host context implements one. onViewCreated builds
 * the adapter over the shared items list on the IO dispatcher. It then switches to the main thread
 * to attach the adapter and a touch helper, start ScopedAction kind 4 on the view's lifecycle, and
 * show either the data layout or the empty layout. The refreshBlockers and refreshNotification
 * extensions read repository and notificationsAdapter, so they depend on injectMembers and this
 * view setup having run first.
 */
package app.notifications

import app.ui.adapter.HiddenNotificationAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.d1_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import blocking.NotificationHideListener
import app.clicks.ClickDispatcher
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.R.id as ViewId
import app.data.DaoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationHideFragment : CacheFileType() {

    /**
     * Slots as filled in onCreateView: a delete-all button, b data layout, c empty-state layout, d
     * recycler, e count text; null outside the view's lifetime.
     */
    var binding: d1_2? = null
    /**
     * Assigned on the IO dispatcher in onViewCreated; refreshBlockers calls notifyDataSetChanged
     * on it, so it must not run before that assignment.
     */
    lateinit var notificationsAdapter: HiddenNotificationAdapter
    lateinit var repository: DaoHolder
    /**
     * Handed to the adapter at construction, so the adapter and this fragment share the same list.
     */
    var items = ArrayList<Any>()
    /**
     * Stays null when the host does not implement the interface, and is cleared again in onDetach.
     */
    var listener: NotificationHideListener? = null
    /**
     * Built when the fragment is created and handed to the ItemTouchHelper attached in
     * onViewCreated.
     */
    val touchCallback = x_2(this, 1)

    /** The notification rows' DAO, from the app graph (ProviderFactory #22). */
    override fun injectMembers() {
        super.injectMembers()
        // refreshBlockers and refreshNotification reach the database through repository.dao.db.
        repository = (generatedComponent() as app.provider.FragmentComponent).appComponent.daoHolderProvider.get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NotificationHideListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notification_hide, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = ViewId.btn_delete_all
        val btnDeleteAll = f_2.i(ViewId.btn_delete_all, view) as AppCompatButton?
        if (btnDeleteAll != null) {
            missingId = ViewId.dataLayout
            val dataLayout = f_2.i(ViewId.dataLayout, view) as ConstraintLayout?
            if (dataLayout != null) {
                missingId = ViewId.deleteAllLayout
                // The delete-all layout must exist but is not stored in the holder.
                if ((f_2.i(ViewId.deleteAllLayout, view) as ConstraintLayout?) != null) {
                    missingId = ViewId.noNotifications
                    val noNotificationsLayout = f_2.i(ViewId.noNotifications, view) as LinearLayout?
                    if (noNotificationsLayout != null) {
                        missingId = ViewId.rec_blocked_notifications
                        val recHiddenNotifications =
                            f_2.i(ViewId.rec_blocked_notifications, view) as RecyclerView?
                        if (recHiddenNotifications != null) {
                            missingId = ViewId.txt_notifications_count
                            val txtHiddenNotificationsCount =
                                f_2.i(ViewId.txt_notifications_count, view) as TextView?
                            if (txtHiddenNotificationsCount != null) {
                                val root = view as ConstraintLayout
                                // The holder's slots are filled field by field, and the field is
                                // set only after all six views have been found.
                                val holder = d1_2()
                                holder.a = btnDeleteAll
                                holder.b = dataLayout
                                holder.c = noNotificationsLayout
                                holder.d = recHiddenNotifications
                                holder.e = txtHiddenNotificationsCount
                                binding = holder
                                return root
                            }
                        }
                    }
                }
            }
        }
        // The message names the first missing view in lookup order, for example noNotifications
        // when every view before it was found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured as a local, so the coroutine keeps using these views even though onDestroyView
        // later sets the field to null.
        val binding = binding!!

        // Only the adapter is built on IO; every step that touches a view waits for the switch to
        // Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            val adapter = HiddenNotificationAdapter(items, this@NotificationHideFragment)
            notificationsAdapter = adapter

            withContext(Dispatchers.Main) {
                (binding.d as RecyclerView).adapter = adapter
                androidx.recyclerview.widget.ItemTouchHelper(touchCallback).attachToRecyclerView(binding.d as RecyclerView)
                // Tied to viewLifecycleOwner, so this work is cancelled when the view is
                // destroyed, unlike the outer lifecycleScope coroutine.
                viewLifecycleOwner.lifecycleScope.launch { app.ui.ScopedAction(this@NotificationHideFragment, viewLifecycleOwner, null, 4).invoke(this) }

                // The count is checked once, at attach time: with zero items only the empty layout
                // is made visible, and this method never changes either layout again.
                if (adapter.itemCount != 0) {
                    (binding.b as View).visibility = View.VISIBLE
                } else {
                    (binding.c as View).visibility = View.VISIBLE
                }
            }
        }

        (binding.a as AppCompatButton).setOnClickListener(ClickDispatcher(this, 14))
    }
}

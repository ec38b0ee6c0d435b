/*
 * Inflates the notification-apps layout, checks that six child views are present, and keeps five
 * of them in a Bundle2 binding that lives only between onCreateView and onDestroyView. Once the
 * view exists, a lifecycleScope coroutine builds the list adapter with a Glide request manager
 * tied to this fragment, attaches it, swaps the progress bar for the data layout and then runs
 * ScopedAction kind 3 inside that coroutine. The block-all switch gets its click handler outside
 * the coroutine. Calls must follow this order: injectMembers fills blockController, and
 * onViewCreated's coroutine fills blockerAppsAdapter, so the accessors below work only after those
 * steps.
 */
package app.notifications

import app.ui.adapter.NotificationAppsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import blocking.BlockController
import app.clicks.ClickDispatcher
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.R.id as ViewId
import databinding.Bundle2
import kotlinx.coroutines.launch

class NotificationAppsFragment : BaseFragment() {
    /**
     * Null before onCreateView and after onDestroyView; switchBinding reports the same null.
     */
    var binding: Bundle2? = null

    /**
     * Assigned only inside the coroutine started in onViewCreated, so reading appsList or
     * appsAdapter() before that throws UninitializedPropertyAccessException.
     */
    lateinit var blockerAppsAdapter: NotificationAppsAdapter
    var items = ArrayList<Any>()
    /**
     * Assigned in injectMembers; blocker() throws if it is called earlier.
     */
    lateinit var blockController: BlockController

    /** The installed apps as ScopedAction kind 3 loads them, each marked blocked or not. */
    var apps = ArrayList<model.AppInfo>()

    /** The apps the list shows, as the block-all step reads them. */
    val appsList: List<app.cleaner.model.AppModel>
        get() = blockerAppsAdapter.currentList

    /** The list adapter, the blocker (the blocked package list's store) and the binding (first is the block-all switch), as a row's toggle reads them. */
    fun appsAdapter(): NotificationAppsAdapter = blockerAppsAdapter
    fun blocker(): BlockController = blockController
    val switchBinding: Bundle2? get() = binding


    /** The blocked-package store, from the app graph (ProviderFactory #25). */
    override fun injectMembers() {
        super.injectMembers()
        // A component that is not a FragmentComponent, or a provider value that is not a
        // BlockController, fails here with ClassCastException.
        blockController = (generatedComponent() as app.provider.FragmentComponent).appComponent.blockControllerProvider.get() as BlockController
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notification_apps, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = ViewId.blockAllCheck
        val blockAllCheck = f_2.i(ViewId.blockAllCheck, view) as SwitchCompat?
        if (blockAllCheck != null) {
            missingId = ViewId.blockAllLayout
            // The block-all layout and, further down, txt_all must exist but are not kept in the
            // binding.
            if ((f_2.i(ViewId.blockAllLayout, view) as ConstraintLayout?) != null) {
                missingId = ViewId.data_layout
                val dataLayout = f_2.i(ViewId.data_layout, view) as ConstraintLayout?
                if (dataLayout != null) {
                    missingId = ViewId.progressBar
                    val progressBar = f_2.i(ViewId.progressBar, view) as ProgressBar?
                    if (progressBar != null) {
                        missingId = ViewId.rec_notification_apps
                        val recBlockedApps = f_2.i(ViewId.rec_notification_apps, view) as RecyclerView?
                        if (recBlockedApps != null) {
                            missingId = ViewId.txt_all
                            if ((f_2.i(ViewId.txt_all, view) as TextView?) != null) {
                                // The cast requires the layout's root element to be a
                                // ConstraintLayout.
                                val root = view as ConstraintLayout
                                binding = Bundle2(root, blockAllCheck, dataLayout, progressBar, recBlockedApps)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, so the message names the exact
        // view that is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the views here makes the launched coroutine return early at its null check if
        // it runs after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope dispatches on the main thread, so the adapter and visibility changes
        // happen on the UI thread.
        lifecycleScope.launch {
            // Reads the field again when the coroutine runs, so a view destroyed in the meantime
            // ends the work without touching stale views.
            val binding = binding ?: return@launch
            blockerAppsAdapter = NotificationAppsAdapter(com.bumptech.glide.Glide.with(this@NotificationAppsFragment))
            (binding.recBlockedApps as RecyclerView).adapter = blockerAppsAdapter
            (binding.progressBar as ProgressBar).visibility = View.GONE
            (binding.dataLayout as ConstraintLayout).visibility = View.VISIBLE
            // Runs with this coroutine as its scope, so it is cancelled along with the fragment's
            // lifecycleScope.
            app.ui.ScopedAction(null, this@NotificationAppsFragment, null, 3).invoke(this)
        }

        (binding!!.blockAllCheck as SwitchCompat).setOnClickListener(ClickDispatcher(this, 13))
    }

}

/*
 * Lists the apps the shared AppLockViewModel reports as locked and unlocks one when its row is
 * tapped. It follows the same flow as AllAppsFragment: onCreateView builds a ProgressListBinding,
 * and onViewCreated starts loadLockedApps in the view model's scope and redraws from the
 * lockedApps flow while the view exists. Unlike the all-apps list, a tap goes straight to
 * setLockState with no permission step.
 */
package applocker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lock.viewmodel.AppLockViewModel
import app.scan.ui.ProgressListBinding
import app.ui.BaseFragment
import app.ui.adapter.ToolsAdapter
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LockedAppsFragment: BaseFragment() {

    @Inject
    lateinit var appsAdapter: ToolsAdapter
    /**
     * activityViewModels gives the same instance AllAppsFragment gets within one host activity.
     */
    private val viewModel: AppLockViewModel by activityViewModels()
    /**
     * Private here, unlike in AllAppsFragment; set in onCreateView and cleared in onDestroyView.
     */
    private var binding: ProgressListBinding? = null


    /** A fresh row adapter, as the fragment graph gives it. */
    override fun injectMembers() {
        super.injectMembers()
        // Assigned after super.injectMembers(), so this adapter replaces any injected one.
        appsAdapter = ToolsAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_locked_apps, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.progress
        // If progress is present but recyclerView is not, missingId already holds recyclerView
        // when the chain falls through to the throw.
        val progressBar = f_2.i(R.id.progress, view) as ProgressBar?
        if (progressBar != null) {
            missingId = R.id.recyclerView
            val recyclerView = f_2.i(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.tvEmpty
                val tvEmpty = f_2.i(R.id.tvEmpty, view) as TextView?
                if (tvEmpty != null) {
                    val rootLayout = view as ConstraintLayout
                    binding = ProgressListBinding(rootLayout, progressBar, recyclerView, tvEmpty)
                    return rootLayout
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appLockViewModel = viewModel
        val currentActivity = hostActivity()
        // Started before the binding is touched and in viewModelScope, so loading keeps going if
        // this view is destroyed.
        appLockViewModel.viewModelScope.launch {
            appLockViewModel.loadLockedApps(currentActivity)
        }
        binding!!.apply {
            recyclerView.adapter = appsAdapter
            recyclerView.layoutManager = LinearLayoutManager(hostActivity())
            // The argument is the tapped row's position; false is the counterpart of the true that
            // AllAppsFragment passes.
            appsAdapter.onItemClick = { viewModel.setLockState(it, false) }
            viewLifecycleOwner.lifecycleScope.launch {
                // Collected in the view's lifecycle scope, so collection is cancelled along with
                // the view.
                viewModel.lockedApps.collectLatest {
                    if (it.isNotEmpty()) {
                        recyclerView.isVisible = true
                        tvEmpty.isVisible = false
                        progressBar.isVisible = false
                        appsAdapter.items = it.toMutableList()
                    } else {
                        recyclerView.isVisible = false
                        tvEmpty.isVisible = true
                        // An empty list hides the spinner and shows only the empty text.
                        progressBar.isVisible = false
                    }
                }
            }
        }
    }

}

/*
 * Lists apps from the AppLockViewModel shared across the activity, and a tap on a row starts
 * locking that app. onCreateView builds a ProgressListBinding. onViewCreated attaches the adapter,
 * asks the view model to load all apps and redraws on each list its allApps flow emits. Loading
 * runs in the view model's scope and collection runs in the view's lifecycle scope, so binding is
 * only touched while the view exists.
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
import app.provider.ProviderPermission
import app.scan.ui.ProgressListBinding
import app.tasks.ActionFunction
import app.ui.BaseFragment
import app.ui.adapter.ToolsAdapter
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AllAppsFragment: BaseFragment() {

    @Inject
    lateinit var appsAdapter: ToolsAdapter
    private val viewModel: AppLockViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! in onViewCreated relies on
     * that order.
     */
    var binding: ProgressListBinding? = null

    /** A fresh row adapter, as the fragment graph gives it. */
    override fun injectMembers() {
        super.injectMembers()
        // Assigned after super.injectMembers(), so this new adapter is the one kept even if the
        // super call sets appsAdapter.
        appsAdapter = ToolsAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_all_apps, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.progress
        // Each id is stored just before its lookup, in layout order. For example, if progress and
        // recyclerView are found but tvEmpty is not, the exception names tvEmpty.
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
        binding!!.apply {
            recyclerView.adapter = appsAdapter
            recyclerView.layoutManager = LinearLayoutManager(hostActivity())
            // A tap asks for drawing over apps (kind 11, 1 = ask) and locks the app once that is settled.
            appsAdapter.onItemClick = { position ->
                ActionFunction(11, this@AllAppsFragment, object : AppLockNavigator {
                    override fun invoke() { viewModel.setLockState(position, true) }
                }).invoke(1)
            }
            c_2.Q(progressBar)
            val appLockViewModel = viewModel
            val currentActivity = hostActivity()
            // The current allAppsList is read once here and passed in, so loadAllApps starts from
            // the state as it was at view creation.
            val allAppsList = appLockViewModel.state.value.allAppsList
            // Launched in viewModelScope, so destroying this view does not cancel the loading.
            appLockViewModel.viewModelScope.launch {
                appLockViewModel.loadAllApps(allAppsList, currentActivity)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.allApps.collectLatest {
                    // An empty list keeps the progress bar visible next to the empty text, while
                    // LockedAppsFragment hides it in the same case.
                    if (it.isNotEmpty()) {
                        recyclerView.isVisible = true
                        tvEmpty.isVisible = false
                        progressBar.isVisible = false
                        // toMutableList hands the adapter its own copy of the emitted list.
                        appsAdapter.items = it.toMutableList()
                    } else {
                        recyclerView.isVisible = false
                        tvEmpty.isVisible = true
                        progressBar.isVisible = true
                    }
                }
            }
        }

        // The result callback is empty, so nothing here waits on the answer.
        requestPermission(ProviderPermission.NOTIFICATION) { }
        // Runs in the fragment's lifecycleScope rather than the view's, so it is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch { app.coroutines.ActivityDelaySuspendLambda(this@AllAppsFragment, 7).invoke(this) }
    }

}

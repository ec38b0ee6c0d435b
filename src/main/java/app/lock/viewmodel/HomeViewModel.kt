package app.lock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import malware.scan.AntiVirusScanState
import app.deviceinfo.JunkStateHolder
import app.paging.VirusScanner
import home.HomeState
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import wh.u0_2

class HomeViewModel(
    virusUseCase: VirusScanner,
    val homeUseCase: JunkStateHolder,
) : ViewModel() {

    /** The home-state holder under the name the background load reads. */
    val helper get() = homeUseCase

    /**
     * HomeState() is the value until readOnlyState emits; collection is bound to viewModelScope.
     */
    val state = homeUseCase.readOnlyState.stateIn(
        viewModelScope,
        u0_2(),
        HomeState()
    )

    init {
        // Shared in the view model scope; the resulting flow itself is not kept
        virusUseCase.stateHolder.stateIn(
            viewModelScope,
            u0_2(),
            AntiVirusScanState()
        )

        // Runs once per view model instance, because it is launched from init.
        viewModelScope.launch { homeUseCase.invoke() }
    }
}

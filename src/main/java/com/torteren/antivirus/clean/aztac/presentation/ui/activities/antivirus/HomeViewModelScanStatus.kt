package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import app.lock.viewmodel.HomeViewModel

// The scan chooser's reads of the last-scan texts ("Not yet" or how long ago) held for the home
// dashboard.

fun HomeViewModel.appsScanStatus(): String = homeUseCase.readOnlyState.value.appsScan

fun HomeViewModel.filesScanStatus(): String = homeUseCase.readOnlyState.value.filesScan

fun HomeViewModel.deepScanStatus(): String = homeUseCase.readOnlyState.value.deepScan

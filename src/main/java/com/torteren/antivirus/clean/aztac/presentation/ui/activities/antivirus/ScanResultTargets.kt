package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

// The scan chooser opens these names; each is the scan screen that runs and shows that scan
// (the chooser's click listener routes the same cards and buttons to these three screens).
typealias ScanResultActivity = AntivirusActivity
typealias LastDeepScanResultActivity = AntivirusActivity
typealias AppsLastScanResultActivity = AppsScanActivity
typealias LastFileScanResultActivity = FilesScanActivity

package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

// The scan chooser's cards open these names; each is the scan screen that runs and shows that scan
// (its Scan buttons reach the same three screens through ChooseScanClickListener).
typealias LastDeepScanResultActivity = AntivirusActivity
typealias AppsLastScanResultActivity = AppsScanActivity
typealias LastFileScanResultActivity = FilesScanActivity

package com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_usage

/** One app's usage as this screen lists and charts it. */
typealias UsageStat = app.cleaner.model.AppUsage

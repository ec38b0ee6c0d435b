package com.torteren.antivirus.clean.aztac.presentation.ui.activities.antivirus

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.scan.ui.ListBinding
import app.scan.ui.ScanningBinding
import bindings.NoPermissionBinding
import com.airbnb.lottie.LottieAnimationView

// The files-scan screen reads its hand-made ListBinding and the ly_scanning ScanningBinding under
// the names of activity_files_scan's views; these are the slots bind() put them in.

/** The layout root (activity_files_scan). */
val ListBinding.root: ConstraintLayout get() = rootView

/** The root again, in the slot the screen colours the system bars from. */
val ListBinding.main: ConstraintLayout get() = toolControlLayout

val ListBinding.noPermissionLayout: NoPermissionBinding get() = noPermissionAnimation

val ListBinding.lyScanning: ScanningBinding get() = headerLayout

val ScanningBinding.scanCard: ConstraintLayout get() = rootLayout as ConstraintLayout

val ScanningBinding.scanIcon: ImageView get() = iconView as ImageView

val ScanningBinding.scanAnimation: LottieAnimationView get() = animationView as LottieAnimationView

val ScanningBinding.btnScan: AppCompatButton get() = actionButton as AppCompatButton

/** pgScanning, the scan's progress bar. */
val ScanningBinding.scanProgress: ProgressBar get() = scanningBar as ProgressBar

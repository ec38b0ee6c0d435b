/*
 * Shows a result headline and message chosen from the launching intent's extras, then offers cards
 * for other cleaning tools. The extras are checked in a fixed precedence: a ResultMsg string wins,
 * then From equal to VirusScan, then the WithoutMedia flag, and otherwise the Cleaned byte count.
 * The cards come from suggestions, which drops the card whose tool name equals From. A card's
 * click starts the intent featureIntent builds for its tool.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.NativeAdActivity
import app.cleaner.model.FeaturesModel
import app.cleaner.model.ToolType
import app.coroutines.ActivityDelaySuspendLambda
import app.deviceinfo.ActionRunnable
import app.tasks.ActivityInjector
import app.ui.adapter.MediaFeatureAdapter
import com.bumptech.glide.Glide
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files.DuplicateFilesActivity
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.media_loader.MediaLoaderActivity
import features.FeatureListener
import kotlinx.coroutines.launch

/**
 * "X cleaned" after a cleaner (extras From, Cleaned, WithoutMedia), the threat count after a virus
 * scan, or a ready-made message (ResultMsg, MbMsg), with cards suggesting the other cleaners.
 */
class ResultActivity : NativeAdActivity() {

    /**
     * Looks up the five views once, when constructed; findViewById searches the given view and its
     * descendants, so every ID here must lie within the view passed in.
     */
    class Binding(root: View) {
        val scrollView: ScrollView = root.findViewById(R.id.scroll_result)
        val back: ImageView = root.findViewById(R.id.img_result_back)
        val title: TextView = root.findViewById(R.id.txt_result_title)
        val message: TextView = root.findViewById(R.id.txt_result_message)
        val features: RecyclerView = root.findViewById(R.id.rec_result_features)
    }

    lateinit var binding: Binding

    init {
        // Registered in the constructor so the listener is in place when the base activity's
        // onCreate announces that a context is available, which happens inside super.onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        // Built from scroll_result after setContentView, so the four other views must be inside
        // that ScrollView.
        binding = Binding(findViewById(R.id.scroll_result))
        val from = intent.getStringExtra("From")
        val resultMsg = intent.getStringExtra("ResultMsg")
        // ResultMsg is checked before From, so a message given by the caller wins even when From
        // is VirusScan; a missing MbMsg leaves the message empty.
        if (resultMsg != null) {
            binding.title.text = resultMsg
            binding.message.text = intent.getStringExtra("MbMsg")
        } else if (from == "VirusScan") {
            val extras = intent.extras
            // A missing InfectedFiles extra shows as 0; any stored type works, since the value
            // goes through toString.
            binding.title.text = getString(R.string.result_threats_found, extras?.get("InfectedFiles")?.toString() ?: "0")
            binding.message.text = getString(
                R.string.result_scan_summary,
                extras?.get("ScannedApps")?.toString() ?: "0",
                extras?.get("ScannedFiles")?.toString() ?: "0",
                extras?.getString("ScannedTime") ?: ""
            )
            // The files scan's threats list is left with some ignored and some resolved.
            if (extras?.getString("FromWhichScan") == "FilesScan") binding.message.append("\n" +
                getString(R.string.result_ignored_resolved, extras.getInt("IgnoredFiles"), extras.getInt("DeletedFiles")))
        } else if (intent.getBooleanExtra("WithoutMedia", false)) {
            binding.title.text = getString(R.string.finished)
            binding.message.text = getString(R.string.no_action_needed)
        } else {
            // A missing Cleaned extra counts as 0 bytes; formatFileSize turns the count into a
            // localized size with a unit.
            val cleaned = Formatter.formatFileSize(this, intent.getLongExtra("Cleaned", 0L))
            binding.title.text = getString(R.string.result_size_cleaned, cleaned)
            binding.message.text = getString(R.string.cleaned)
        }
        binding.back.setOnClickListener { ActionRunnable(this, 8).run() }

        val adapter = MediaFeatureAdapter(this, sharePreference(), Glide.with(this))
        adapter.screenState = "Result"
        adapter.listener = FeatureListener { startActivity(featureIntent(it.feature)) }
        binding.features.layoutManager = LinearLayoutManager(this)
        binding.features.adapter = adapter
        // Cards are filtered by ToolType name, so From must match a constant name exactly; From
        // set to VideoClean drops only the video card, while VirusScan, WifiInfo or no From keeps
        // all four.
        adapter.submitList(suggestions(from))
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { ActivityDelaySuspendLambda(this@ResultActivity, 9).invoke(this) }
    }

    /** A card's button opens its tool as the Tools tab does. */
    private fun featureIntent(tool: ToolType): Intent = when (tool) {
        // The photo and video cards open the same activity and differ only in the Type extra they
        // send.
        ToolType.PhotoClean -> Intent(this, MediaLoaderActivity::class.java).putExtra("Type", "PhotoCleaner")
        ToolType.VideoClean -> Intent(this, MediaLoaderActivity::class.java).putExtra("Type", "VideoCleaner")
        // Any other tool, AppManager included, opens the app manager.
        ToolType.DuplicateFiles -> Intent(this, DuplicateFilesActivity::class.java)
        else -> Intent(this, AppManagerActivity::class.java)
    }

    /** Cards for the cleaners other than the one this result comes from. */
    private fun suggestions(from: String?): List<FeaturesModel> = listOf(
        FeaturesModel(5, R.drawable.ic_photo_clean, getString(R.string.photo_clean), ToolType.PhotoClean,
            getString(R.string.result_photo_clean_desc), getString(R.string.result_feature_button)),
        FeaturesModel(4, R.drawable.ic_video_clean, getString(R.string.video_clean), ToolType.VideoClean,
            getString(R.string.result_video_clean_desc), getString(R.string.result_feature_button)),
        FeaturesModel(6, R.drawable.ic_duplicate_files, getString(R.string.duplicate_files_cleaner), ToolType.DuplicateFiles,
            getString(R.string.result_duplicate_files_desc), getString(R.string.result_feature_button)),
        FeaturesModel(11, R.drawable.ic_app_manager, getString(R.string.app_manager), ToolType.AppManager,
            getString(R.string.result_app_manager_desc), getString(R.string.result_feature_button)),
    ).filter { it.feature.name != from }
}

/*
 * Shows one DeviceInfoModel received through the "SpecsInfoList" intent extra: its name as the top
 * bar title, its icon and background, and its spec rows in a RecyclerView. With no extra, the
 * title is null, processor drawables are the fallbacks, and the adapter is given a null list. Back
 * press finishes the activity, and both the back button and the got-it button get ClickListener
 * instances, with delayClicks applied to the got-it button first.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.device_info

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.SpecsAdapter
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.data.models.DeviceInfoModel
import com.torteren.antivirus.clean.aztac.databinding.ActivityDeviceSpecsInfoBinding
import app.provider.ActivityContext
import deviceinfo.ClickListener
import utils.delayClicks

class DeviceSpecsInfoActivity : ActivityContext() {

    lateinit var binding: ActivityDeviceSpecsInfoBinding

    override fun handleBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "DeviceSpecsInfoActivity"
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDeviceSpecsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Insets are applied to the root here, where DeviceInfoActivity uses its data layout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Nullable; every use below goes through ?. so a missing or mistyped extra does not crash.
        val specData = intent.getParcelableExtra<DeviceInfoModel>("SpecsInfoList")
        val specsAdapter = SpecsAdapter()
        val btnGotIt = binding.btnGotIt
        val recSpecsInfo = binding.recSpecsInfo
        val topBar = binding.topBar
        topBar.title.text = specData?.name
        binding.imgFgSpec.apply {
            // Falls back to the processor drawables when the model or its icon is null, and
            // likewise for the card background.
            setImageResource(specData?.icon ?: R.drawable.img_fg_processor)
        }
        binding.lySpecCard.apply {
            setBackgroundResource(specData?.imgBg ?: R.drawable.img_bg_processor)
        }


        recSpecsInfo.apply {
            // The adapter is attached before submitList so the list is shown through this layout
            // manager.
            layoutManager = LinearLayoutManager(activityContext)
            adapter = specsAdapter
        }
        specsAdapter.submitList(specData?.list)


        btnGotIt.delayClicks(3000L, activityContext)
        topBar.backButton.setOnClickListener(ClickListener(this@DeviceSpecsInfoActivity, 0))
        btnGotIt.setOnClickListener(ClickListener(this@DeviceSpecsInfoActivity, 1))
    }
}

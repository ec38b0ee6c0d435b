/*
 * Shows the duplicate files of one category in a selectable list and lets the user delete the
 * selected copies. onCreate builds the screen first: it binds every view by hand into a
 * ScanItemBinding, loads a sound, preloads an interstitial and picks the category from the "From"
 * extra. It then starts the view model's scan and launches two coroutines that collect its results
 * and the cleaning state. Selection changes come back through the adapter callback into state and
 * cleanedSize, which the keep-best toggle and the result screen read. The isCleaning and
 * isDeleting flags decide whether back press may close the screen.
 */
package com.torteren.antivirus.clean.aztac.presentation.ui.activities.duplicate_files

import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.RequestManager
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.ResultActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

import app.media.adapter.MediaSelectionAdapter
import app.gallery.SelectionCallback
import app.provider.AppComponent
import app.tasks.ActivityInjector
import app.ads2.NativeAdActivity
import cleaning.CleaningDoneLayoutBinding
import config.AdConfig
import app.feature.FeatureStore
import app.clean.model.FileType
import app.clean.model.FindDuplicate
import app.work.TopBarBinding
import ui.DeletingLayoutBinding
import app.scan.ui.LoadingLayoutBinding
import app.scan.ui.ScanItemBinding
import util.EdgeToEdgeHelper
import app.dispatch2.ViewCompatHelper
import viewmodel.DuplicateViewModel

@AndroidEntryPoint
class ShowDuplicatesActivity : NativeAdActivity() {
    /**
     * While either flag is true, back press shows a toast instead of finishing. isCleaning is
     * checked first, so its message wins when both are set.
     */
    var isDeleting = false
    var isCleaning = false

    lateinit var binding: ScanItemBinding

    @Inject
    lateinit var glideRequestManager: RequestManager
    private lateinit var duplicateFileAdapter: MediaSelectionAdapter

    lateinit var soundPool: SoundPool
    /**
     * Sent to ResultActivity as the "Cleaned" extra by openResultScreen.
     */
    var cleanedSize: Long = 0L

    var soundStreamId = 0
    /**
     * Holds the "From" extra once onCreate runs; it is empty before that.
     */
    private var sourceFrom = ""
    /**
     * Stays IMAGE when "From" matches none of the four handled values, including when the extra is
     * absent.
     */
    private var category = FileType.IMAGE
    val viewModel: DuplicateViewModel by viewModels()
    /**
     * Declared as Any but always used as a List: the keep-best click casts it to List<*>, so
     * storing anything else would throw ClassCastException on the next tap.
     */
    var state: Any = emptyList<Any>()

    init {
        // Registered in init so the injector is attached before the activity's context becomes
        // available.
        addOnContextAvailableListener(ActivityInjector(this, 19))
    }

    override fun injectDependencies() {
        // The casts throw if the generated component is not an AppComponent or the provider yields
        // something other than a RequestManager.
        glideRequestManager = ((generatedComponent() as AppComponent).singletonComponent.glideProvider.get()) as RequestManager
    }

    companion object {
        /**
         * Declared as an extension inside the companion, so code in this activity calls it on
         * itself. It clears state before finish so no selection outlives the screen.
         */
        fun ShowDuplicatesActivity.openResultScreen() {
            val intent = Intent(activityContext(), ResultActivity::class.java)
            intent.putExtra("From", "DuplicateFiles")
            intent.putExtra("Cleaned", cleanedSize)
            startActivity(intent)
            state = emptyList<Any>()
            finish()
        }
    }

    override fun handleBackPress() {
        when {
            this.isCleaning -> Toast.makeText(this, "Please wait for the cleaning process to complete.", Toast.LENGTH_SHORT).show()
            this.isDeleting -> Toast.makeText(activityContext(), getString(R.string.deletion_in_progress), Toast.LENGTH_SHORT).show()
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        tag = "ShowDuplicatesActivity"
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)

        // Bind the layout's views in order, failing on the first one that is missing
        val contentView = layoutInflater.inflate(R.layout.activity_show_duplicates, null, false)
        // Returns Nothing, which lets each elvis branch below type-check as the view's type. The
        // exception names the missing view by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))

        val deleteButton = ViewBindings.findChildViewById<AppCompatButton>(contentView, R.id.btn_delete_duplicate)
            ?: missingView(R.id.btn_delete_duplicate)
        val dataLayout = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.dataLayout)
            ?: missingView(R.id.dataLayout)
        val imgCheckBest = ViewBindings.findChildViewById<ImageView>(contentView, R.id.img_check_best)
            ?: missingView(R.id.img_check_best)
        val loadingView = ViewBindings.findChildViewById<View>(contentView, R.id.loadingLayout)
            ?: missingView(R.id.loadingLayout)
        val loadingLayout = LoadingLayoutBinding.bind(loadingView)
        val cleaningDoneView = ViewBindings.findChildViewById<View>(contentView, R.id.ly_cleaning_done)
            ?: missingView(R.id.ly_cleaning_done)
        val lyCleaningDone = CleaningDoneLayoutBinding.bind(cleaningDoneView)
        val deletingView = ViewBindings.findChildViewById<View>(contentView, R.id.ly_deleting)
            ?: missingView(R.id.ly_deleting)
        val lyDeleting = DeletingLayoutBinding.bind(deletingView)
        val lyEmpty = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.ly_empty)
            ?: missingView(R.id.ly_empty)
        val lyKeepBest = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.ly_keep_best)
            ?: missingView(R.id.ly_keep_best)
        // The inflated root is the ConstraintLayout itself, and it is passed twice to the binding
        // constructor.
        val rootLayout = contentView as ConstraintLayout
        val nativeContainer = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.native_container)
            ?: missingView(R.id.native_container)
        val recDuplicates = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.rec_duplicates)
            ?: missingView(R.id.rec_duplicates)
        val topBarView = ViewBindings.findChildViewById<View>(contentView, R.id.top_bar)
            ?: missingView(R.id.top_bar)
        val topBar = TopBarBinding.bind(topBarView)

        binding = ScanItemBinding(
            rootLayout, deleteButton, dataLayout, imgCheckBest, loadingLayout, lyCleaningDone,
            lyDeleting, lyEmpty, lyKeepBest, rootLayout, nativeContainer, recDuplicates, topBar
        )
        setContentView(rootLayout)
        // The listener hands the insets back untouched, so no padding is applied here.
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.rootContainer) { view, insets ->
            insets
        }

        // With one stream, a new play call replaces any sound already playing.
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()
        // load works asynchronously, so the sound may not be ready right after this call.
        soundStreamId = soundPool.load(this, R.raw.done_sound, 1)

        FeatureStore.markFeatureUsed(activityContext(), "DUPLICATE_FILES_CLEANER_DONE")

        adManager().preloadInterstitial(
            activityContext(),
            "DUPLICATE_FILES_RESULT_INTERSTITIAL_KEY",
            AdConfig.duplicateFilesInterstitialPrimary,
            AdConfig.duplicateFilesInterstitialSecondary
        )

        // A missing extra becomes the string "null", which falls through the category switch
        // below.
        sourceFrom = intent.getStringExtra("From").toString()
        (binding.titleHolder as LoadingLayoutBinding).titleText.text = getString(R.string.duplicate_files)
        (binding.titleHolder as LoadingLayoutBinding).detectingText.text = getString(R.string.detecting_duplicate_files)
        (binding.titleHolder as LoadingLayoutBinding).animationView.setAnimation(R.raw.duplicate_files_anim)
        // The binding's fields are typed loosely, so this cast and those below throw at runtime if
        // a field holds a different view or binding type.
        val recyclerView = binding.thirdText as RecyclerView
        // Every selection change sets state, cleanedSize and the delete button's label from the
        // adapter's latest selected items.
        duplicateFileAdapter = MediaSelectionAdapter(glideRequestManager, SelectionCallback(this, 1))

        recyclerView.layoutManager = LinearLayoutManager(activityContext())
        recyclerView.adapter = duplicateFileAdapter

        when(sourceFrom){
            "Audios" -> {
                (binding.fourthText as TopBarBinding).titleText.text = getString(R.string.audio_clean)
                this.category = FileType.AUDIO
            }
            "Videos" -> {
                (binding.fourthText as TopBarBinding).titleText.text = getString(R.string.video_clean)
                this.category = FileType.VIDEO
            }
            "Photos" -> {
                (binding.fourthText as TopBarBinding).titleText.text = getString(R.string.photo_clean)
                this.category = FileType.IMAGE
            }
            "Document" -> {
                (binding.fourthText as TopBarBinding).titleText.text = getString(R.string.document_clean)
                this.category = FileType.DOCUMENT
            }
        }
        // Called after the switch so the scan uses the final category.
        viewModel.startFind(FindDuplicate(this.category))
        val activityBinding = binding
        // Both collectors run in lifecycleScope and are cancelled when the activity is destroyed,
        // so they need no manual cleanup.
        lifecycleScope.launch {
            collectCleanState(activityBinding)
        }
        lifecycleScope.launch {
            collectDuplicateScan()
        }
        binding.cardView.setOnClickListener { confirmDeleteDuplicates() }
        // "Keep best" ticks every copy but the first of each set; a second tap clears the ticks.
        binding.middleContainer.setOnClickListener {
            // An empty selection means the toggle turns on. Any selection makes the tap clear it,
            // and in that case the icon is not changed here.
            val keepBest = (state as List<*>).isEmpty()
            duplicateFileAdapter.setSelectAll(keepBest)
            if (keepBest) binding.iconView.setImageResource(R.drawable.ic_select_round_blue)
        }
        (binding.fourthText as TopBarBinding).backButton.setOnClickListener { handleBackPress() }
    }

    override fun onDestroy() {
        // soundPool is lateinit, so if onCreate failed before assigning it, stop throws. The catch
        // swallows that error so super.onDestroy still runs.
        try {
            soundPool.stop(soundStreamId)
            soundPool.release()
        } catch (e: Exception){

        }
        super.onDestroy()
    }
}

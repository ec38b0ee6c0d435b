/*
 * Drives a list in one of two modes fixed at construction. In mode 0 the rows are MediaModel
 * objects: dataType 1 rows are group headers with a check-all box, and dataType 2 rows are photo
 * or video thumbnails with their own box. A header's group is every row after it up to the next
 * header. Selection lives in two parallel sets, selectionStore with uri strings and screenState
 * with the MediaModel objects; GroupCheckListener, ItemCheckListener and selectAll change both in
 * place and then call onSelectionChanged. In mode 1 the rows are FeaturesModel cards, and
 * screenState is a String that controls the first card's animation.
 */
package app.ui.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemView
import app.scan.ui.LoadingLayoutBinding
import app.provider.ActivityContext
import app.billing.PrefsStore
import app.tasks.ActivityCallbacks
import app.tasks.FeatureClickListener
import app.actions.HolderClickListener
import app.cleaner.model.FeaturesModel
import features.FeatureListener
import app.cleaner.model.MediaModel
import app.fragment.effects.ActivityBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.torteren.antivirus.clean.aztac.R
import eightbitlab.com.blurview.BlurView

class MediaFeatureAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * 0 for the media list, 1 for feature cards; set once and checked by every override to choose
     * layouts and binding.
     */
    private val mode: Int
    /**
     * Loads media thumbnails through MediaViewHolder and feature icons through the card holder's
     * reference back to this adapter.
     */
    private val requestManager: RequestManager
    /**
     * Set only by the feature-card constructor; mode 1 holders are built with it.
     */
    private val prefs: PrefsStore?
    var screenState: Any = "Home"
    /**
     * Uri strings of the selected media; every media row and header reads its checked state from
     * here.
     */
    val selectionStore: MutableSet<String> = mutableSetOf()

    /**
     * Receives the path set and the item set after every selection change, whatever its source.
     */
    var onSelectionChanged: ActivityCallbacks? = null

    /** Told which feature card (mode 1) was picked. */
    var listener: FeatureListener? = null

    /**
     * AppDiffCallback gets 3 in mode 0 and 4 in mode 1, so the list diffing follows the mode as
     * well.
     */
    private constructor(
        mode: Int,
        requestManager: RequestManager,
        prefs: PrefsStore? = null
    ) : super(AppDiffCallback(if (mode == 0) 3 else 4)) {
        this.mode = mode
        this.requestManager = requestManager
        this.prefs = prefs
        // Mode 0 replaces the "Home" string with a set, because the listeners and selectAll cast
        // screenState to MutableSet<MediaModel>.
        if (mode == 0) {
            screenState = mutableSetOf<MediaModel>()
        }
    }

    /**
     * Builds the media list (mode 0); prefs stays null, which is fine because media holders never
     * use it.
     */
    constructor(
        context: android.content.Context,
        requestManager: RequestManager
    ) : this(0, requestManager)

    /**
     * Builds the feature-card list (mode 1). This is the only path to mode 1, so the prefs!! in
     * onCreateViewHolder always finds a value.
     */
    constructor(
        context: android.content.Context,
        appPrefs: PrefsStore,
        requestManager: RequestManager
    ) : this(1, requestManager, appPrefs)

    /**
     * Selecting adds only dataType 2 rows, skipping headers. Deselecting empties both sets
     * entirely, including any entries not in the current list.
     */
    fun selectAll(isSelected: Boolean) {
        val selectedItems = screenState as MutableSet<MediaModel>
        val selectedPaths = selectionStore
        if (isSelected) {
            currentList.forEach { item ->
                val event = item as MediaModel
                if (event.dataType == 2) {
                    selectedPaths.add(event.uri.toString())
                    selectedItems.add(event)
                }
            }
        } else {
            selectedPaths.clear()
            selectedItems.clear()
        }
        // A full redraw is needed because every row box and every header's check-all state may
        // have changed.
        notifyDataSetChanged()
        onSelectionChanged?.invoke(selectedPaths, selectedItems)
    }

    /**
     * In mode 0, dataType 2 gives view type 1 (media row) and anything else gives 0 (header). For
     * example, 1 gives 0, 2 gives 1 and 3 gives 0. Mode 1 uses the default type for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mode == 0) {
            val dataType = (getItem(position) as MediaModel).dataType
            if (dataType != 1 && dataType == 2) {
                1
            } else {
                0
            }
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Each layout's required views are looked up one by one. A missing view throws a
     * NullPointerException naming its resource, so a broken layout fails when the holder is
     * created, not later during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        return if (mode == 0) {
            if (viewType == 0) {
                val inflate = inflater.inflate(R.layout.item_media_header, parent, false)
                val id = R.id.check_all
                val checkAll = inflate.findViewById<CheckBox?>(id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id
                            )
                        )
                    )
                // ly_all is only checked for presence; it is not passed into the binding.
                val id2 = R.id.ly_all
                val findViewById = inflate.findViewById<LinearLayout?>(id2)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id2
                            )
                        )
                    )
                val id3 = R.id.tv_date
                val findViewById2 = inflate.findViewById<TextView?>(id3)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id3
                            )
                        )
                    )
                // The header binding keeps the root, the check-all box and the date text, which
                // onBindViewHolder reads as value and title.
                val activityBinding =
                    ActivityBinding(inflate as LinearLayout, checkAll, findViewById2, 5)
                FooterViewHolder(activityBinding)
            } else {
                val inflate = inflater.inflate(R.layout.item_media, parent, false)
                val id = R.id.blurView
                val findViewById = inflate.findViewById<BlurView?>(id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id
                            )
                        )
                    )
                val id2 = R.id.check_item
                val appCompatCheckBox = inflate.findViewById<AppCompatCheckBox?>(id2)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id2
                            )
                        )
                    )
                val id3 = R.id.img_media
                val findViewById3 = inflate.findViewById<ImageView?>(id3)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id3
                            )
                        )
                    )
                val id4 = R.id.img_play
                val findViewById4 = inflate.findViewById<ImageView?>(id4)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id4
                            )
                        )
                    )
                val id5 = R.id.tv_name
                val findViewById5 = inflate.findViewById<TextView?>(id5)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id5
                            )
                        )
                    )
                val id6 = R.id.tv_size
                val findViewById6 = inflate.findViewById<TextView?>(id6)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(
                                id6
                            )
                        )
                    )
                val itemView = ItemView(
                    inflate as ConstraintLayout,
                    findViewById,
                    appCompatCheckBox,
                    findViewById3,
                    findViewById4,
                    findViewById5,
                    findViewById6
                )
                MediaViewHolder(itemView, requestManager)
            }
        } else {
            val inflate = inflater.inflate(R.layout.item_result_feature, parent, false)
            val id = R.id.anim_btn_shimmer
            val findViewById = inflate.findViewById<LottieAnimationView?>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            id
                        )
                    )
                )
            val id2 = R.id.btn_feature
            val button = inflate.findViewById<AppCompatButton?>(id2)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            id2
                        )
                    )
                )
            val id3 = R.id.img_feature
            val featureImg = inflate.findViewById<ImageView?>(id3)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            id3
                        )
                    )
                )
            // ly_main, ly_top_text and tv_action_title are checked here like the others, but none
            // of them is kept in the card binding.
            val idMain = R.id.ly_main
            inflate.findViewById<ConstraintLayout?>(idMain)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            idMain
                        )
                    )
                )
            val idTopText = R.id.ly_top_text
            inflate.findViewById<LinearLayout?>(idTopText)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            idTopText
                        )
                    )
                )
            val idActionTitle = R.id.tv_action_title
            inflate.findViewById<TextView?>(idActionTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            idActionTitle
                        )
                    )
                )
            val id4 = R.id.tv_feature_desc
            val txtDesc = inflate.findViewById<TextView?>(id4)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            id4
                        )
                    )
                )
            val id5 = R.id.tv_feature_title
            val txtTitle = inflate.findViewById<TextView?>(id5)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(
                            id5
                        )
                    )
                )
            val cardView = inflate as CardView
            val loadingLayoutBinding = LoadingLayoutBinding(
                cardView,
                findViewById,
                button,
                featureImg,
                txtDesc,
                txtTitle
            )
            CardViewHolder2(this, loadingLayoutBinding, prefs!!)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mode == 0) {
            if (holder is FooterViewHolder) {
                val item = getItem(position) as MediaModel
                val binding = holder.binding
                val title = binding.title as TextView
                val check = binding.value as CheckBox

                // The header text is set before the position check, so a header without a position
                // still shows its name.
                title.text = item.mediaName
                val adapterPos = holder.bindingAdapterPosition
                // -1 means the holder has no position in the adapter, so the group below it cannot
                // be found.
                if (adapterPos == -1) return
                val currentList = currentList
                val selectedItems = screenState as MutableSet<MediaModel>
                val selectedPaths = selectionStore

                // Items below this header up to the next header form its group
                val childPaths = ArrayList<String>()
                val childItems = ArrayList<MediaModel>()
                // Example: a header at 0, media at 1 to 3 and a header at 4 give a group of rows
                // 1, 2 and 3. The last header's group runs to the end of the list.
                for (i in adapterPos + 1 until currentList.size) {
                    if ((currentList[i] as MediaModel).dataType == 1) break
                    childPaths.add((currentList[i] as MediaModel).uri.toString())
                    childItems.add(currentList[i] as MediaModel)
                }

                // A header with no items counts as fully selected, so its box shows checked.
                val isAllSelected =
                    childPaths.isEmpty() || childPaths.all { selectedPaths.contains(it) }
                // The old listener is detached first, so setting isChecked for display does not
                // select or clear a group that belongs to an earlier bind.
                check.setOnCheckedChangeListener(null)
                check.isChecked = isAllSelected
                // The new listener captures this bind's group lists; after the list changes, the
                // next bind builds fresh ones.
                check.setOnCheckedChangeListener(
                    GroupCheckListener(
                        selectedPaths,
                        childPaths,
                        selectedItems,
                        childItems,
                        this
                    )
                )
            } else if (holder is MediaViewHolder) {
                val item = getItem(position) as MediaModel
                val binding = holder.binding
                val requestManager = holder.requestManager
                val uri = item.uri
                // With DiskCacheStrategy.NONE, Glide writes nothing to its disk cache for these
                // thumbnails.
                val diskCacheStrategy = DiskCacheStrategy.NONE
                // Photos and videos differ only in placeholder and in showing the play icon. Each
                // branch sets the icon's visibility, so a recycled row never keeps the other
                // kind's state.
                if (item.isPhoto) {
                    requestManager.load(uri).transition(DrawableTransitionOptions())
                        .apply(
                            RequestOptions().placeholder(R.drawable.img_image_placeholder)
                                .diskCacheStrategy(diskCacheStrategy)
                        ).into(binding.image as ImageView)
                    (binding.play as ImageView).visibility = View.GONE
                } else {
                    requestManager.load(uri).transition(DrawableTransitionOptions())
                        .apply(
                            RequestOptions().placeholder(R.drawable.img_video_placeholder)
                                .diskCacheStrategy(diskCacheStrategy)
                        ).into(binding.image as ImageView)
                    (binding.play as ImageView).visibility = View.VISIBLE
                }
                val itemView = binding.root as ConstraintLayout
                val checkBox = binding.check as AppCompatCheckBox
                // This assumes the row's context is an Activity; otherwise the cast throws.
                val activity = itemView.context as Activity
                val decorView = activity.window.decorView
                val viewGroup = decorView.findViewById<ViewGroup>(android.R.id.content)
                // If the window has no background drawable, a transparent one is used, so
                // setFrameClearDrawable always gets a non-null drawable.
                val windowBackground = decorView.background
                    ?: ContextCompat.getDrawable(itemView.context, android.R.color.transparent)!!
                // Replace the blur view's controller with one blurring the activity content
                val blurView = binding.blurView as BlurView
                blurView.setupWith(viewGroup).setFrameClearDrawable(windowBackground).setBlurRadius(20.0f)
                val path = uri.toString()
                // The box state comes from the path set, not from the item set.
                val isChecked = selectionStore.contains(path)
                (binding.size as TextView).text = item.sizeInMb
                (binding.name as TextView).text = item.mediaName
                // Same listener swap as for headers: without it, binding a recycled row would fire
                // the previous row's ItemCheckListener.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = isChecked
                checkBox.setOnCheckedChangeListener(
                    ItemCheckListener(
                        this,
                        path,
                        item,
                        holder
                    )
                )
                itemView.setOnClickListener(HolderClickListener(holder, 9))
            }
        } else if (holder is CardViewHolder2) {
            val item = getItem(position) as FeaturesModel
            val binding = holder.binding
            val adapter = holder.adapter
            val anim = binding.animation as LottieAnimationView
            val btnFeature = binding.button as AppCompatButton
            // Only the "Result" state touches the animation, showing it on the first card and
            // hiding it on the rest. In other states visibility is left as it was, so a recycled
            // card keeps its earlier value.
            if (adapter.screenState as String == "Result") {

                val layoutPosition = holder.bindingAdapterPosition
                if (layoutPosition == 0) anim.visibility = View.VISIBLE else anim.visibility =
                    View.GONE
            }
            (binding.title as TextView).text = item.featureName
            val requestManager = adapter.requestManager
            val feature = item.featureIcon
            // as(Drawable) makes Glide decode the feature icon to a Drawable before setting it on
            // the image view.
            requestManager.`as`(Drawable::class.java).load(feature).into(binding.image as ImageView)
            (binding.description as TextView).text = item.featureDesc
            btnFeature.text = item.featureBtnTxt
            btnFeature.setOnClickListener(FeatureClickListener(8, adapter, item))
        }
    }
}

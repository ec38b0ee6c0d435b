/*
 * Drives three RecyclerView lists from one adapter class; the constructor used fixes viewType, and
 * with it what the untyped fields items, context and sets hold. In set mode each bound row builds
 * a nested file-mode adapter over the same MediaFile objects. A tap in a nested grid therefore
 * flips the shared isSelected flag, redraws that row's set checkbox, and makes the outer adapter
 * collect every selected file and pass the list to its callback. setSelectAll and the set checkbox
 * change many flags at once, then rebind and report the same way. Directory mode only shows
 * thumbnails and names and forwards taps.
 */
package app.media.adapter

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.d1_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.fragment.app.FragmentActivity

import bindings.TwoViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.torteren.antivirus.clean.aztac.R

import directory.DirectoryViewHolder

import app.clean.model.FileType

import java.io.File

import app.cleaner.model.DuplicateSet
import model.MediaDirectory
import model.MediaFile

import util.FileSizeFormatter

/**
 * Adapter with three modes: 0 shows the files of one duplicate set, 1 shows the duplicate sets,
 * 2 shows media directories.
 */
class MediaSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * In modes 0 and 2 this is the list shown (files or directories); in mode 1 it is the callback
     * that receives the selected files.
     */
    val items: Any
    /**
     * A Glide RequestManager in modes 0 and 1 and the FragmentActivity in mode 2; each bind casts
     * it to the type its mode expects.
     */
    val context: ComponentCallbacks2
    /**
     * Mode 0: the no-argument selection callback; mode 1: the mutable list of duplicate sets,
     * created empty; mode 2: the directory click callback.
     */
    val sets: Any
    /**
     * Set once by each constructor and never changed, and every when below switches on it. Casting
     * a field to another mode's type throws ClassCastException.
     */
    val viewType: Int

    /**
     * File mode, which the set rows use for their nested grids.
     */
    constructor(list: List<MediaFile>, glide: RequestManager, onSelectionChanged: () -> Unit) : super() {
        this.viewType = 0
        this.items = list
        this.context = glide
        this.sets = onSelectionChanged
    }

    /**
     * Set mode; rows appear only once DuplicateSet entries are added to sets, because getItemCount
     * reads its size.
     */
    constructor(glide: RequestManager, onSelected: (List<MediaFile>) -> Unit) : super() {
        this.viewType = 1
        this.context = glide
        this.items = onSelected
        this.sets = ArrayList<DuplicateSet>()
    }

    /**
     * Directory mode; the activity also serves as the Glide context for thumbnails.
     */
    constructor(activity: FragmentActivity, arrayList: ArrayList<*>, onDirectoryClick: (MediaDirectory) -> Any?) : super() {
        this.viewType = 2
        this.context = activity
        this.items = arrayList
        this.sets = onDirectoryClick
    }

    // Every file except the first one of each set gets the given selection state.
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectAll(selected: Boolean) {
        // Valid only in set mode, where sets is the ArrayList. The first file of a set always ends
        // up unselected: for three files, true gives false, true, true and false gives false,
        // false, false.
        for (set in sets as ArrayList<DuplicateSet>) {
            for ((index, file) in set.files.withIndex()) {
                file.isSelected = selected && index != 0
            }
        }
        // Rebinding the set rows builds fresh nested adapters, so the grids show the new flags;
        // collectSelected then reports them.
        notifyDataSetChanged()
        this.collectSelected()
    }

    /**
     * Flattens the selected files in set order, then in file order within each set, and hands the
     * list to the set-mode callback kept in items. With no sets or no selection it passes an empty
     * list.
     */
    fun collectSelected() {
        val list = ArrayList<MediaFile>()
        for (set in sets as ArrayList<DuplicateSet>) {
            val selectedFiles = ArrayList<MediaFile>()
            for (element in set.files) {
                if (element.isSelected) {
                    selectedFiles.add(element)
                }
            }
            list.addAll(selectedFiles)
        }
        (this.items as (List<MediaFile>) -> Unit).invoke(list)
    }

    /** The name the set rows' select-all click uses for [collectSelected]. */
    fun refreshSelection() = collectSelected()

    /** Mode 2's directory click callback, as a directory row's click reads it. */
    val onItemSelected: Any get() = sets

    /**
     * File and directory modes count the items list; set mode counts the sets, one row each.
     */
    override fun getItemCount(): Int {
       when (viewType) {
            0 -> {
                return (this.items as List<*>).size
            }
            1 -> {
                return (this.sets as ArrayList<*>).size
            }
            else -> {
                return (this.items as List<*>).size
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (this.viewType) {
            0 -> {
                val mediaHolder: MediaViewHolder = holder as MediaViewHolder
                val file = (this.items as List<*>).get(position) as MediaFile
                val adapter = mediaHolder.adapter
                val binding: d1_2 = mediaHolder.binding
                val type: FileType = file.type
                if (type === FileType.VIDEO) {
                    com.bumptech.glide.c_2.Q(binding.b as ImageView)
                } else {
                    com.bumptech.glide.c_2.O(binding.b as ImageView)
                }

                // Images and videos load their path through this mode's Glide manager; audio gets
                // its own placeholder and every other type gets the document placeholder.
                if (type === FileType.IMAGE || type === FileType.VIDEO) {
                    (adapter.context as RequestManager).load(file.path)
                        .into(binding.c as ImageView)
                } else if (type === FileType.AUDIO) {
                    (binding.c as ImageView).setImageResource(R.drawable.img_dupli_audio_placeholder)
                } else {
                    (binding.c as ImageView).setImageResource(R.drawable.img_dupli_document_placeholder)
                }
                (binding.e as TextView).text = FileSizeFormatter.format(2, file.size)
                (binding.d as ImageView).setImageResource(if (file.isSelected) R.drawable.ic_checkbox_filled_white else R.drawable.ic_checkbox_stroke_white)

                // Toggles the shared MediaFile flag and repaints only this tile's checkbox instead
                // of rebinding. It then fires the selection callback, which in a set row redraws
                // the set checkbox and reports upward.
                mediaHolder.itemView.setOnClickListener {
                    file.isSelected = !file.isSelected
                    (binding.d as ImageView).setImageResource(if (file.isSelected) R.drawable.ic_checkbox_filled_white else R.drawable.ic_checkbox_stroke_white)
                    (adapter.sets as () -> Unit).invoke()
                }
                return
            }
            1 -> {
                val duplicateGroupViewHolder: DuplicateGroupViewHolder =
                    holder as DuplicateGroupViewHolder
                val set: DuplicateSet = (this.sets as ArrayList<*>)[position] as DuplicateSet
                duplicateGroupViewHolder.currentSet = set
                // Title example: a set numbered 3 that holds 4 files reads "Set 3 (4 Duplicates)".
                val binding: d1_2 = duplicateGroupViewHolder.binding
                (binding.e as TextView).text = "Set " + duplicateGroupViewHolder.currentSet.number + " (" + duplicateGroupViewHolder.currentSet.files.size + " Duplicates" + ")"
                val list = set.files
                val mediaSelectionAdapter: MediaSelectionAdapter = duplicateGroupViewHolder.parentAdapter
                val glide = mediaSelectionAdapter.context as RequestManager
                // A new nested adapter is built on every bind over the set's own file list, so its
                // flags are the parent's flags. Its callback first redraws this row's checkbox,
                // then has the outer adapter report all selections.
                duplicateGroupViewHolder.childAdapter =
                    MediaSelectionAdapter(list, glide) {
                        duplicateGroupViewHolder.updateSetCheck()
                        mediaSelectionAdapter.collectSelected()
                    }
                val recyclerView: RecyclerView = binding.c as RecyclerView
                // Lays the set's file tiles out in two columns.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                recyclerView.setAdapter(duplicateGroupViewHolder.childAdapter)
                (binding.d as ImageView).setOnClickListener {
                    // Toggles the whole set: if every file is selected, all are cleared; otherwise
                    // all are selected, including the first file that setSelectAll skips. Flags
                    // true, false become true, true. An empty set counts as all selected, so
                    // nothing changes.
                    val selectAll = !duplicateGroupViewHolder.currentSet.files.all { it.isSelected }
                    duplicateGroupViewHolder.currentSet.files.forEach { file ->
                        file.isSelected = selectAll
                    }
                    // The nested adapter must rebind for its tiles to show the new flags.
                    duplicateGroupViewHolder.childAdapter.notifyDataSetChanged()
                    duplicateGroupViewHolder.updateSetCheck()
                    duplicateGroupViewHolder.parentAdapter.collectSelected()
                }
                // Gives the freshly bound set its checkbox state before any click.
                duplicateGroupViewHolder.updateSetCheck()
                return
            }
            else -> {
                val directoryHolder = holder as DirectoryViewHolder
                val directory = (this.items as List<*>).get(position) as MediaDirectory
                val binding: TwoViewBinding = directoryHolder.binding
                // Glide loads the directory path as a File, tied to the activity's lifecycle.
                val file = File(directory.path)

                (Glide.with(context as FragmentActivity).`as`(Drawable::class.java).load(file).into(
                    (binding.secondView as ShapeableImageView))
                )

                (binding.firstView as TextView).text = directory.name

                // Hands the bound directory to the mode-2 callback.
                directoryHolder.itemView.setOnClickListener {
                    (sets as (MediaDirectory) -> Any?).invoke(directory)
                }
                return
            }
        }
    }

    /**
     * The type argument is ignored and the adapter's own mode picks the layout, so each adapter
     * produces only one kind of row.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_media_selection, viewGroup, false)
                // id always names the view being looked up. Views are checked in order, and the
                // first null result stops the chain, so the exception below reports that view's
                // resource name.
                var id = R.id.card_image_1
                val cardView: CardView? =
                    com.bumptech.glide.f_2.i(
                        R.id.card_image_1,
                        view
                    ) as CardView?
                if (cardView != null) {
                    id = R.id.ic_play_1
                    val playIcon: ImageView? =
                        com.bumptech.glide.f_2.i(
                            R.id.ic_play_1,
                            view
                        ) as ImageView?
                    if (playIcon != null) {
                        id = R.id.image1
                        val image: ImageView? =
                            com.bumptech.glide.f_2.i(
                                R.id.image1,
                                view
                            ) as ImageView?
                        if (image != null) {
                            id = R.id.img_check
                            val checkIcon: ImageView? =
                                com.bumptech.glide.f_2.i(
                                    R.id.img_check,
                                    view
                                ) as ImageView?
                            if (checkIcon != null) {
                                id = R.id.txt_size
                                val sizeText: TextView? =
                                    com.bumptech.glide.f_2.i(
                                        R.id.txt_size,
                                        view
                                    ) as TextView?
                                if (sizeText != null) {
                                    return MediaViewHolder(
                                        this,
                                        d1_2(
                                            view as ConstraintLayout,
                                            playIcon,
                                            image,
                                            checkIcon,
                                            sizeText
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is missing from the inflated layout.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources()
                            .getResourceName(id)
                    )
                )
            }
            1 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_duplicate_group, viewGroup, false)
                // Uses the same ordered lookup as file mode; the root of this layout is cast to
                // LinearLayout rather than ConstraintLayout.
                var id = R.id.group_line
                val groupLine =
                    com.bumptech.glide.f_2.i<android.view.View>(
                        R.id.group_line,
                        view
                    )
                if (groupLine != null) {
                    id = R.id.recycler_duplicates
                    val recyclerView: RecyclerView? =
                        com.bumptech.glide.f_2.i(
                            R.id.recycler_duplicates,
                            view
                        ) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.set_check
                        val setCheck: ImageView? =
                            com.bumptech.glide.f_2.i(
                                R.id.set_check,
                                view
                            ) as ImageView?
                        if (setCheck != null) {
                            id = R.id.txt_set
                            val setText: TextView? =
                                com.bumptech.glide.f_2.i(
                                    R.id.txt_set,
                                    view
                                ) as TextView?
                            if (setText != null) {
                                return DuplicateGroupViewHolder(
                                    this,
                                    d1_2(
                                        view as LinearLayout,
                                        groupLine,
                                        recyclerView,
                                        setCheck,
                                        setText
                                    )
                                )
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources()
                            .getResourceName(id)
                    )
                )
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_media_directory, viewGroup, false)
                // Directory rows need only the name and the thumbnail.
                var id = R.id.directory_name
                val nameText: TextView? =
                    com.bumptech.glide.f_2.i(
                        R.id.directory_name,
                        view
                    ) as TextView?
                if (nameText != null) {
                    id = R.id.directory_thumbnail
                    val thumbnail: ShapeableImageView? =
                        com.bumptech.glide.f_2.i(
                            R.id.directory_thumbnail,
                            view
                        ) as ShapeableImageView?
                    if (thumbnail != null) {
                        return DirectoryViewHolder(
                            TwoViewBinding(
                                view as LinearLayout,
                                nameText,
                                thumbnail,
                                9
                            )
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources()
                            .getResourceName(id)
                    )
                )
            }
        }
    }
}

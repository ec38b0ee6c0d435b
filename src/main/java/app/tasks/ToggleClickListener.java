/*
 * Handles clicks for four junk list sections of JunkCleanerActivity. An int fixed at construction
 * picks the section. Each click either passes a visible list to c_2.O and sets down_arrow, or
 * makes a hidden list visible and sets up_arrow. Clicks are ignored while the activity has
 * noJunkFound or cleaning set, and sections 0 and 2 are also ignored while their source list is
 * empty.
 */
package app.tasks;

import android.view.View;


import com.torteren.antivirus.clean.aztac.R;
import com.torteren.antivirus.clean.aztac.databinding.ActivityJunkCleanerBinding;
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.junk_cleaner.JunkCleanerActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final int classId;
    public final JunkCleanerActivity activity;
    public final ActivityJunkCleanerBinding binding;

    /**
     * State is read from activity and views from binding, so both must describe the same screen
     * for the guards to match what is shown.
     */
    public ToggleClickListener(JunkCleanerActivity activity, ActivityJunkCleanerBinding binding, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.binding = binding;
    }

    // Expands or collapses one junk section and flips its arrow
    @Override
    public final void onClick(View view) {
        // Only VISIBLE counts as shown; a list that is INVISIBLE or GONE takes the expand branch
        // on the next click.
        int visible = View.VISIBLE;

        switch (this.classId) {
            case 0: {
                // Section 0 checks temporaryFilesList; while it is empty the click does nothing
                // and the arrow stays as it is.
                if (this.activity.temporaryFilesList.isEmpty() ||
                        this.activity.noJunkFound ||
                        this.activity.cleaning) return;

                boolean isVisible = this.binding.listThree.getVisibility() == visible;

                if (isVisible) {
                    com.bumptech.glide.c_2.O(this.binding.listThree);
                    binding.imageSix.setImageResource(R.drawable.down_arrow);
                } else {
                    binding.listThree.setVisibility(visible);
                    binding.imageSix.setImageResource(R.drawable.up_arrow);
                }
                return;
            }

            case 1: {
                // Unlike sections 0 and 2, no list emptiness is checked here, so gridList can be
                // toggled even when it has nothing to show.
                if (this.activity.noJunkFound || this.activity.cleaning) return;

                boolean isVisible = binding.gridList.getVisibility() == visible;

                if (isVisible) {
                    com.bumptech.glide.c_2.O(binding.gridList);
                    binding.badgeImage.setImageResource(R.drawable.down_arrow);
                } else {
                    binding.gridList.setVisibility(visible);
                    binding.badgeImage.setImageResource(R.drawable.up_arrow);
                }
                return;
            }
            case 2: {
                if (this.activity.cacheList.isEmpty() ||
                        this.activity.noJunkFound ||
                        this.activity.cleaning) return;

                boolean isVisible = binding.itemList.getVisibility() == visible;

                if (isVisible) {
                    com.bumptech.glide.c_2.O(binding.itemList);
                    binding.iconImage.setImageResource(R.drawable.down_arrow);
                } else {
                    // This section shows its list through c_2.Q rather than setVisibility, unlike
                    // the other three sections.
                    com.bumptech.glide.c_2.Q(binding.itemList);
                    binding.iconImage.setImageResource(R.drawable.up_arrow);
                }
                return;
            }
            // Any id other than 0, 1 or 2 toggles sideList and arrowImage.
            default: {
                if (!this.activity.noJunkFound &&
                        !this.activity.cleaning) {
                    boolean isVisible = binding.sideList.getVisibility() == visible;

                    if (isVisible) {
                        com.bumptech.glide.c_2.O(binding.sideList);
                        binding.arrowImage.setImageResource(R.drawable.down_arrow);
                    } else {
                        binding.sideList.setVisibility(visible);
                        binding.arrowImage.setImageResource(R.drawable.up_arrow);
                    }
                }
                return;
            }
        }

    }
}

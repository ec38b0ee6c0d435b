/*
 * Inflates the media vault layout and collects its root and ten child views into one object, with
 * a public final field for each view. inflate() looks up the children by id in a fixed order and
 * nests one null check per lookup. It calls the constructor only when every lookup has returned a
 * view. The first absent view ends the chain and raises an exception naming that id. The
 * constructor only stores what it is given, so code that builds the object directly must supply
 * non-null views itself.
 */
package app.scan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.antivirus.clean.aztac.R;

public final class MileZaBinding {

    /**
     * Root of the inflated layout; inflate() casts the inflated view to ConstraintLayout, so the
     * layout's root must be of that type.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView addMediaView;

    @NonNull
    public final AppCompatButton trashButton;

    @NonNull
    public final AppCompatButton unHideButton;

    /**
     * Comes from the circularProgressIndicator id, even though the field uses a different name.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ImageView noMediaImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout noMediaLayout;

    /**
     * Comes from the rec_vault_photos id; the field name and the layout id differ, which matters
     * when matching this field to the layout file.
     */
    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView noGuideText;

    @NonNull
    public final TextView noTitleText;

    /**
     * Arguments pair with fields by position, not by name: the fourth argument becomes
     * unHideButton, the fifth loadingIndicator and the ninth photoList.
     */
    public MileZaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addMediaView, @NonNull AppCompatButton trashButton, @NonNull AppCompatButton btnUnHide, @NonNull ProgressBar circularProgressIndicator, @NonNull ImageView imgNoMedia, @NonNull LinearLayout lyAction, @NonNull LinearLayout lyNoMedia, @NonNull RecyclerView recItem, @NonNull TextView txtNoGuide, @NonNull TextView txtNoTitle) {
        this.rootLayout = rootView;
        this.addMediaView = addMediaView;
        this.trashButton = trashButton;
        this.unHideButton = btnUnHide;
        this.loadingIndicator = circularProgressIndicator;
        this.noMediaImage = imgNoMedia;
        this.actionLayout = lyAction;
        this.noMediaLayout = lyNoMedia;
        this.photoList = recItem;
        this.noGuideText = txtNoGuide;
        this.noTitleText = txtNoTitle;
    }

    @NonNull
    public static MileZaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and may be null; the
        // caller must add the returned root to a container itself.
        View rootView = inflater.inflate(R.layout.fragment_media_vault_data, parent, false);
        // id always holds the id currently being looked up, so when a lookup returns null the code
        // after the nested blocks can still name it.
        int id = com.torteren.antivirus.clean.aztac.R.id.add_media;
        ImageView addMedia = (ImageView) com.bumptech.glide.f_2.i(id, rootView);
        // Each view that is found opens the next nested check; a null at any level skips every
        // inner block and drops straight to the throw below.
        if (addMedia != null) {
            id = com.torteren.antivirus.clean.aztac.R.id.btn_trash;
            AppCompatButton btnTrash = (AppCompatButton) com.bumptech.glide.f_2.i(id, rootView);
            if (btnTrash != null) {
                id = com.torteren.antivirus.clean.aztac.R.id.btn_un_hide;
                AppCompatButton btnUnHide = (AppCompatButton) com.bumptech.glide.f_2.i(id, rootView);
                if (btnUnHide != null) {
                    id = com.torteren.antivirus.clean.aztac.R.id.circularProgressIndicator;
                    ProgressBar circularProgressIndicator = (ProgressBar) com.bumptech.glide.f_2.i(id, rootView);
                    if (circularProgressIndicator != null) {
                        id = com.torteren.antivirus.clean.aztac.R.id.img_no_media;
                        ImageView imgNoMedia = (ImageView) com.bumptech.glide.f_2.i(id, rootView);
                        if (imgNoMedia != null) {
                            id = com.torteren.antivirus.clean.aztac.R.id.ly_action;
                            LinearLayout lyAction = (LinearLayout) com.bumptech.glide.f_2.i(id, rootView);
                            if (lyAction != null) {
                                id = com.torteren.antivirus.clean.aztac.R.id.ly_no_media;
                                LinearLayout lyNoMedia = (LinearLayout) com.bumptech.glide.f_2.i(id, rootView);
                                if (lyNoMedia != null) {
                                    id = com.torteren.antivirus.clean.aztac.R.id.rec_vault_photos;
                                    RecyclerView recItem = (RecyclerView) com.bumptech.glide.f_2.i(id, rootView);
                                    if (recItem != null) {
                                        id = com.torteren.antivirus.clean.aztac.R.id.txt_no_guide;
                                        TextView txtNoGuide = (TextView) com.bumptech.glide.f_2.i(id, rootView);
                                        if (txtNoGuide != null) {
                                            id = com.torteren.antivirus.clean.aztac.R.id.txt_no_title;
                                            TextView txtNoTitle = (TextView) com.bumptech.glide.f_2.i(id, rootView);
                                            if (txtNoTitle != null) {
                                                // Reached only when all ten lookups returned views;
                                                // the cast throws ClassCastException if the layout's
                                                // root is not a ConstraintLayout.
                                                return new MileZaBinding((ConstraintLayout) rootView, addMedia, btnTrash, btnUnHide, circularProgressIndicator, imgNoMedia, lyAction, lyNoMedia, recItem, txtNoGuide, txtNoTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ly_action is absent, id still holds R.id.ly_action and the message ends with
        // that resource's full name. The failure surfaces as a NullPointerException rather than as
        // a resource error.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

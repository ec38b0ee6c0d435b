/*
 * Keeps the ConstraintLayout root of one item layout, its img_spec ImageView, and its tv_spec_desc
 * and tv_spec_title TextViews. bind checks four ids in order and throws NullPointerException
 * naming the first whose f_2.i result is null.
 */
package app.scan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.antivirus.clean.aztac.R;

public final class SpecItemBinding {
    public final ConstraintLayout root;
    public final ImageView specImage;
    public final TextView specDescView;
    public final TextView specTitleView;

    /**
     * The description comes before the title; both are TextView, so swapping the two arguments
     * compiles without complaint.
     */
    public SpecItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.specImage = imageView;
        this.specDescView = textView;
        this.specTitleView = textView2;
    }

    public static SpecItemBinding bind(View view) {
        int id = R.id.img_check_info;
        // img_check_info must be non-null for bind to succeed, yet the view is not kept in the
        // binding.
        if (((ImageView) com.bumptech.glide.f_2.i(R.id.img_check_info, view)) != null) {
            id = R.id.img_spec;
            ImageView imageView = (ImageView) com.bumptech.glide.f_2.i(R.id.img_spec, view);
            if (imageView != null) {
                id = R.id.tv_spec_desc;
                TextView textView = (TextView) com.bumptech.glide.f_2.i(R.id.tv_spec_desc, view);
                if (textView != null) {
                    id = R.id.tv_spec_title;
                    TextView textView2 = (TextView) com.bumptech.glide.f_2.i(R.id.tv_spec_title, view);
                    if (textView2 != null) {
                        // view itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException after all four lookups have passed.
                        return new SpecItemBinding((ConstraintLayout) view, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds a scanning screen's views, and through the same ten Object fields it also acts as a
 * builder for EventRecord objects. bind() checks a fixed sequence of child ids under the given
 * root, then the children inside the result_card view. It wraps the result_card children in one
 * TopBarBinding and the scanning_top_bar view in another. Only when every required view is present
 * does it fill a new instance. addMetadata() puts entries into the map held in autoMetadata.
 * build() checks that five fields are set, then passes all ten, cast to their event types, to the
 * EventRecord constructor.
 */
package app.scan.ui;

import app.work.TopBarBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.antivirus.clean.aztac.R;

import transport.EncodedPayload;
import transport.EventRecord;
import util.HashUtils;

import java.util.HashMap;

/**
 * The fields are shared: bind() fills them with views, while addMetadata() and build() use them as event properties.
 */
public final class ScanningBinding {
    /**
     * bind() stores the scanning_top_bar TopBarBinding here; build() reads the field as an
     * optional Integer.
     */
    public Object resultCardBinding;
    /**
     * Holds the tvPercent TextView after bind(); build() reads it as an optional String.
     */
    public Object percentText;
    /**
     * Holds the txt_scan_path TextView after bind(); build() reads it as a byte array and does not
     * check it for null.
     */
    public Object scanPathText;
    /**
     * Holds the root ConstraintLayout after bind(); build() requires it as the transport name
     * String.
     */
    public Object rootLayout;
    /**
     * Holds the anim_files animation view after bind(); build() reads it as an optional Integer.
     */
    public Object animationView;
    /**
     * Holds the btn_action button after bind(); build() requires it as the EncodedPayload.
     */
    public Object actionButton;
    /**
     * Holds the iv_icon view after bind(); build() requires it as the eventMillis Long.
     */
    public Object iconView;
    /**
     * Holds the pgScanning bar after bind(); build() requires it as the uptimeMillis Long.
     */
    public Object scanningBar;
    /**
     * Holds the progress_bar view after bind(); it is also the HashMap that addMetadata() writes
     * into and that build() requires.
     */
    public Object autoMetadata;
    /**
     * Holds the TopBarBinding made from the result_card children after bind(); build() reads it as
     * an optional byte array.
     */
    public Object statsBinding;

    /**
     * Precondition: view must be the screen's root and a ConstraintLayout, because it is cast at
     * the end. The method never returns null; it either returns a fully filled binding or throws
     * NullPointerException naming the first absent id.
     */
    public static ScanningBinding bind(View view) {
        // id records the current top-level lookup, and every lookup below sets it first so the
        // final throw names whichever view was absent. The lookups themselves pass the R.id
        // constant directly, which is the same value.
        int id = R.id.anim_files;
        LottieAnimationView animFiles = (LottieAnimationView) com.bumptech.glide.f_2.i(R.id.anim_files, view);
        // Breaking out of this labeled block, or falling out of it after a failed check, lands on
        // the throw after the block. That throw reports id against the root view's resources.
        missingView: {
            if (animFiles != null) {
                id = R.id.animShadow;
                // Only the presence of animShadow is checked, as with cardLayout, circleCard,
                // ly_icons, scrollView and top_content_container below. Each of these must exist
                // for bind() to succeed, but no field keeps it.
                if ((LottieAnimationView) com.bumptech.glide.f_2.i(R.id.animShadow, view) != null) {
                    id = R.id.btn_action;
                    AppCompatButton btnAction = (AppCompatButton) com.bumptech.glide.f_2.i(R.id.btn_action, view);
                    if (btnAction != null) {
                        id = R.id.cardLayout;
                        if ((ConstraintLayout) com.bumptech.glide.f_2.i(R.id.cardLayout, view) != null) {
                            id = R.id.circleCard;
                            if ((CardView) com.bumptech.glide.f_2.i(R.id.circleCard, view) != null) {
                                id = R.id.iv_icon;
                                ImageView ivIcon = (ImageView) com.bumptech.glide.f_2.i(R.id.iv_icon, view);
                                if (ivIcon != null) {
                                    id = R.id.ly_icons;
                                    if ((LinearLayout) com.bumptech.glide.f_2.i(R.id.ly_icons, view) != null) {
                                        id = R.id.pgScanning;
                                        ProgressBar pgScanning = (ProgressBar) com.bumptech.glide.f_2.i(R.id.pgScanning, view);
                                        if (pgScanning != null) {
                                            id = R.id.progress_bar;
                                            ProgressBar progressBar = (ProgressBar) com.bumptech.glide.f_2.i(R.id.progress_bar, view);
                                            if (progressBar != null) {
                                                id = R.id.result_card;
                                                // Kept as a plain View because its children are
                                                // looked up inside it next; it is later cast to
                                                // LinearLayout, so result_card must be a
                                                // LinearLayout in the layout.
                                                View resultCard = com.bumptech.glide.f_2.i(R.id.result_card, view);
                                                if (resultCard != null) {
                                                    // childId plays the role of id for lookups inside
                                                    // result_card, so an absent child is reported
                                                    // separately from an absent top-level view.
                                                    int childId = R.id.ly_total_apps;
                                                    // Fourteen result_card children are checked in all;
                                                    // seven, such as ly_total_apps, ly_total_files and
                                                    // txt_apps_count, are checked only for presence. The
                                                    // other seven are passed on to the TopBarBinding
                                                    // constructor.
                                                    if ((LinearLayout) com.bumptech.glide.f_2.i(R.id.ly_total_apps, resultCard) != null) {
                                                        childId = R.id.ly_total_files;
                                                        if ((LinearLayout) com.bumptech.glide.f_2.i(R.id.ly_total_files, resultCard) != null) {
                                                            childId = R.id.txt_apps_count;
                                                            if ((TextView) com.bumptech.glide.f_2.i(R.id.txt_apps_count, resultCard) != null) {
                                                                childId = R.id.txt_files_count;
                                                                TextView txtFilesCount = (TextView) com.bumptech.glide.f_2.i(R.id.txt_files_count, resultCard);
                                                                if (txtFilesCount != null) {
                                                                    childId = R.id.txt_infected_files;
                                                                    if ((TextView) com.bumptech.glide.f_2.i(R.id.txt_infected_files, resultCard) != null) {
                                                                        childId = R.id.txt_infected_files_count;
                                                                        TextView txtInfectedFilesCount = (TextView) com.bumptech.glide.f_2.i(R.id.txt_infected_files_count, resultCard);
                                                                        if (txtInfectedFilesCount != null) {
                                                                            childId = R.id.txt_scan_duration;
                                                                            if ((TextView) com.bumptech.glide.f_2.i(R.id.txt_scan_duration, resultCard) != null) {
                                                                                childId = R.id.txt_scanned_files;
                                                                                TextView txtScannedFiles = (TextView) com.bumptech.glide.f_2.i(R.id.txt_scanned_files, resultCard);
                                                                                if (txtScannedFiles != null) {
                                                                                    childId = R.id.txt_scanned_files_count;
                                                                                    TextView txtScannedFilesCount = (TextView) com.bumptech.glide.f_2.i(R.id.txt_scanned_files_count, resultCard);
                                                                                    if (txtScannedFilesCount != null) {
                                                                                        childId = R.id.txt_scanning_status;
                                                                                        TextView txtScanningStatus = (TextView) com.bumptech.glide.f_2.i(R.id.txt_scanning_status, resultCard);
                                                                                        if (txtScanningStatus != null) {
                                                                                            childId = R.id.txt_total_apps;
                                                                                            if ((TextView) com.bumptech.glide.f_2.i(R.id.txt_total_apps, resultCard) != null) {
                                                                                                childId = R.id.txt_total_apps_count;
                                                                                                if ((TextView) com.bumptech.glide.f_2.i(R.id.txt_total_apps_count, resultCard) != null) {
                                                                                                    childId = R.id.v_total_apps;
                                                                                                    View vTotalApps = com.bumptech.glide.f_2.i(R.id.v_total_apps, resultCard);
                                                                                                    if (vTotalApps != null) {
                                                                                                        childId = R.id.v_total_files;
                                                                                                        View vTotalFiles = com.bumptech.glide.f_2.i(R.id.v_total_files, resultCard);
                                                                                                        if (vTotalFiles != null) {
                                                                                                            // Built only after all fourteen result_card children
                                                                                                            // are found. Arguments go in by position, with the
                                                                                                            // result card itself first.
                                                                                                            TopBarBinding statsBinding = new TopBarBinding((LinearLayout) resultCard, txtFilesCount, txtInfectedFilesCount, txtScannedFiles, txtScannedFilesCount, txtScanningStatus, vTotalApps, vTotalFiles);
                                                                                                            id = R.id.scanning_top_bar;
                                                                                                            // From here on a failure is top-level again, so id
                                                                                                            // is set and childId is no longer updated.
                                                                                                            View scanningTopBar = com.bumptech.glide.f_2.i(R.id.scanning_top_bar, view);
                                                                                                            if (scanningTopBar != null) {
                                                                                                                // The top bar view goes through
                                                                                                                // TopBarBinding.bind(), a different path from the
                                                                                                                // constructor used for the result card, and the
                                                                                                                // result becomes resultCardBinding.
                                                                                                                TopBarBinding topBarBinding = TopBarBinding.bind(scanningTopBar);
                                                                                                                id = R.id.scrollView;
                                                                                                                if ((NestedScrollView) com.bumptech.glide.f_2.i(R.id.scrollView, view) != null) {
                                                                                                                    id = R.id.top_content_container;
                                                                                                                    if ((ConstraintLayout) com.bumptech.glide.f_2.i(R.id.top_content_container, view) != null) {
                                                                                                                        id = R.id.tvPercent;
                                                                                                                        TextView tvPercent = (TextView) com.bumptech.glide.f_2.i(R.id.tvPercent, view);
                                                                                                                        if (tvPercent != null) {
                                                                                                                            id = R.id.txt_scan_path;
                                                                                                                            TextView txtScanPath = (TextView) com.bumptech.glide.f_2.i(R.id.txt_scan_path, view);
                                                                                                                            if (txtScanPath != null) {
                                                                                                                                // Reached only when every lookup succeeded; the cast
                                                                                                                                // throws ClassCastException if the root is not a
                                                                                                                                // ConstraintLayout.
                                                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                                ScanningBinding binding = new ScanningBinding();
                                                                                                                                binding.rootLayout = rootLayout;
                                                                                                                                binding.animationView = animFiles;
                                                                                                                                binding.actionButton = btnAction;
                                                                                                                                binding.iconView = ivIcon;
                                                                                                                                binding.scanningBar = pgScanning;
                                                                                                                                // Field names do not follow the ids: the
                                                                                                                                // progress_bar view goes into autoMetadata and the
                                                                                                                                // result card binding into statsBinding.
                                                                                                                                binding.autoMetadata = progressBar;
                                                                                                                                binding.statsBinding = statsBinding;
                                                                                                                                binding.resultCardBinding = topBarBinding;
                                                                                                                                binding.percentText = tvPercent;
                                                                                                                                binding.scanPathText = txtScanPath;
                                                                                                                                return binding;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // Reached when scanning_top_bar or any later
                                                                                                            // top-level view is absent. It skips the result_card
                                                                                                            // throw so the message uses id; for example, an
                                                                                                            // absent tvPercent is reported by that id through
                                                                                                            // the root view's resources.
                                                                                                            break missingView;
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
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when result_card exists but one of its
                                                    // children is absent; the name is taken from
                                                    // resultCard's resources. For example, an absent
                                                    // txt_scanning_status is reported by that id.
                                                    // Control that reaches the break above never gets
                                                    // here.
                                                    String resourceName = resultCard.getResources().getResourceName(childId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
        }
        // Reached when a top-level lookup before result_card failed, when result_card itself is
        // absent (id still holds result_card), or through the break. Example: an absent btn_action
        // leaves id at btn_action.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds one pair to the map in autoMetadata, which must already be set or the call throws
     * IllegalStateException. HashMap.put replaces an existing entry, so a repeated key keeps only
     * its last value.
     */
    public void addMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.autoMetadata;
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadata.put(key, value);
    }

    /**
     * Checks the five required fields, then passes all ten fields to EventRecord in a fixed
     * positional order. The other five fields are never checked and may be null.
     */
    public EventRecord build() {
        // Each required field that is null appends a space and its property name, so the list
        // reads correctly after the colon in the final message.
        String missingProps = "";
        if ((String) this.rootLayout == null) {
            missingProps = missingProps + " transportName";
        }
        // Example: with rootLayout and actionButton both null, missingProps becomes "
        // transportName encodedPayload" at this point.
        if ((EncodedPayload) this.actionButton == null) {
            missingProps = missingProps.concat(" encodedPayload");
        }
        // The remaining checks pass the running string through HashUtils.concat, with the same
        // leading-space names.
        if ((Long) this.iconView == null) {
            missingProps = HashUtils.concat(missingProps, " eventMillis");
        }
        if ((Long) this.scanningBar == null) {
            missingProps = HashUtils.concat(missingProps, " uptimeMillis");
        }
        if ((HashMap) this.autoMetadata == null) {
            missingProps = HashUtils.concat(missingProps, " autoMetadata");
        }
        // The record is built only if no check added anything, that is, when all five required
        // fields are non-null.
        if (missingProps.isEmpty()) {
            // Argument order is transport name, an Integer, the payload, the two millisecond
            // Longs, the metadata map, another Integer, a String and two byte arrays.
            return new EventRecord((String) this.rootLayout, (Integer) this.animationView, (EncodedPayload) this.actionButton, (Long) this.iconView, (Long) this.scanningBar, (HashMap) this.autoMetadata, (Integer) this.resultCardBinding, (String) this.percentText, (byte[]) this.scanPathText, (byte[]) this.statsBinding);
        }
        // Example: if only rootLayout is null, the message is "Missing required properties:
        // transportName".
        throw new IllegalStateException("Missing required properties:".concat(missingProps));
    }
}

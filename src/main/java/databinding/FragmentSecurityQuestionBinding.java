/*
 * Finds each view of the security-question layout by id beneath a root view and keeps them as
 * final fields, so screen code reaches them with no lookups of its own. inflate builds the view
 * tree and passes its root to bind. bind checks the ids one at a time in a fixed order and
 * constructs the binding only when every one is found. The first missing id ends the lookup with a
 * NullPointerException naming that id's resource. The included top bar is held as its own
 * TopBarBinding rather than as a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.antivirus.clean.aztac.R;

import app.work.TopBarBinding;

/** Binding of fragment_security_question: the question picker, the answer field and the buttons. */
public final class FragmentSecurityQuestionBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind fills it by casting the view it was given, so
     * that view must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton btnContinue;
    public final TextView btnSkip;
    public final EditText edtAnswer;
    public final ImageView imgEdtDrop;
    public final LinearLayout lyAnswer;
    public final ConstraintLayout lyQuestionInput;
    public final LinearLayout lyQuestionsList;
    public final TextView ques1;
    public final TextView ques2;
    public final TextView ques3;
    public final TextView ques4;
    public final TextView ques5;
    public final TopBarBinding topBar;
    public final TextView txtQuestion;

    /**
     * Public, so a caller already holding the views can build a binding directly; bind is the path
     * that checks each view for null first.
     */
    public FragmentSecurityQuestionBinding(ConstraintLayout rootView, AppCompatButton btnContinue, TextView btnSkip, EditText edtAnswer, ImageView imgEdtDrop, LinearLayout lyAnswer, ConstraintLayout lyQuestionInput, LinearLayout lyQuestionsList, TextView ques1, TextView ques2, TextView ques3, TextView ques4, TextView ques5, TopBarBinding topBar, TextView txtQuestion) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSkip = btnSkip;
        this.edtAnswer = edtAnswer;
        this.imgEdtDrop = imgEdtDrop;
        this.lyAnswer = lyAnswer;
        this.lyQuestionInput = lyQuestionInput;
        this.lyQuestionsList = lyQuestionsList;
        this.ques1 = ques1;
        this.ques2 = ques2;
        this.ques3 = ques3;
        this.ques4 = ques4;
        this.ques5 = ques5;
        this.topBar = topBar;
        this.txtQuestion = txtQuestion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSecurityQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSecurityQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, and the root is added by hand
        // below: with true, LayoutInflater would return the parent instead of the inflated root,
        // and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_security_question, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with null, addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSecurityQuestionBinding bind(View view) {
        // id always holds the id tried last, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw; the return is the only
        // other way out. Example: if btn_skip is absent, the break leaves id at R.id.btn_skip and
        // the message names it.
        missing: {
            id = R.id.btn_continue;
            // findChildViewById searches the views below view and returns null when the id is
            // absent, which the check turns into the throw.
            AppCompatButton btnContinue = ViewBindings.findChildViewById(view, id);
            if (btnContinue == null) {
                break missing;
            }
            id = R.id.btn_skip;
            TextView btnSkip = ViewBindings.findChildViewById(view, id);
            if (btnSkip == null) {
                break missing;
            }
            id = R.id.edt_answer;
            EditText edtAnswer = ViewBindings.findChildViewById(view, id);
            if (edtAnswer == null) {
                break missing;
            }
            id = R.id.img_edt_drop;
            ImageView imgEdtDrop = ViewBindings.findChildViewById(view, id);
            if (imgEdtDrop == null) {
                break missing;
            }
            id = R.id.ly_answer;
            LinearLayout lyAnswer = ViewBindings.findChildViewById(view, id);
            if (lyAnswer == null) {
                break missing;
            }
            id = R.id.ly_question_input;
            ConstraintLayout lyQuestionInput = ViewBindings.findChildViewById(view, id);
            if (lyQuestionInput == null) {
                break missing;
            }
            id = R.id.ly_questions_list;
            LinearLayout lyQuestionsList = ViewBindings.findChildViewById(view, id);
            if (lyQuestionsList == null) {
                break missing;
            }
            id = R.id.ques_1;
            TextView ques1 = ViewBindings.findChildViewById(view, id);
            if (ques1 == null) {
                break missing;
            }
            id = R.id.ques_2;
            TextView ques2 = ViewBindings.findChildViewById(view, id);
            if (ques2 == null) {
                break missing;
            }
            id = R.id.ques_3;
            TextView ques3 = ViewBindings.findChildViewById(view, id);
            if (ques3 == null) {
                break missing;
            }
            id = R.id.ques_4;
            TextView ques4 = ViewBindings.findChildViewById(view, id);
            if (ques4 == null) {
                break missing;
            }
            id = R.id.ques_5;
            TextView ques5 = ViewBindings.findChildViewById(view, id);
            if (ques5 == null) {
                break missing;
            }
            id = R.id.top_bar;
            View topBarView = ViewBindings.findChildViewById(view, id);
            if (topBarView == null) {
                break missing;
            }
            // The top bar is wrapped here, before txt_question is checked, so its own lookups run
            // even when txt_question then turns out missing.
            TopBarBinding topBar = TopBarBinding.bind(topBarView);
            id = R.id.txt_question;
            TextView txtQuestion = ViewBindings.findChildViewById(view, id);
            if (txtQuestion == null) {
                break missing;
            }
            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if view is not a ConstraintLayout.
            return new FragmentSecurityQuestionBinding((ConstraintLayout) view, btnContinue, btnSkip, edtAnswer, imgEdtDrop, lyAnswer, lyQuestionInput, lyQuestionsList, ques1, ques2, ques3, ques4, ques5, topBar, txtQuestion);
        }
        // getResourceName gives the id in package:type/name form; it throws
        // Resources.NotFoundException if the id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

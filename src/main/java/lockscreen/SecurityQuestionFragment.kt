/*
 * Shows the security question screen, whose behaviour is set by the "From" and "Feature"
 * arguments. "ForgetPassword" shows the stored question and wires the continue button to check the
 * answer (ActionClickListener mode 0). "ResetPattern" fills in the stored question and answer for
 * editing and adds a skip button. With any other value the user picks one of five listed
 * questions. In both of those cases continue saves the question and answer (mode 1). The question
 * and answer fields are shared state that ActionClickListener reads and writes.
 */
package lockscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import applocker.AppLockerHomeFragment
import app.callbacks.ResultListener
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSecurityQuestionBinding
import javax.inject.Inject
import app.vault2.MileZaHomeFragment
import app.media2.PinStorage
import app.work.TopBarBinding

@AndroidEntryPoint
class SecurityQuestionFragment : BaseSecurityQuestionFragment() {

    /**
     * Public and nullable because ActionClickListener receives it; it is null before onCreateView
     * and after onDestroyView.
     */
    var binding: FragmentSecurityQuestionBinding? = null

    var listener: ResultListener? = null

    @Inject
    lateinit var prefs: PinStorage

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // As in PatternLockFragment, the host must implement ResultListener, otherwise this cast
        // throws.
        listener = context as ResultListener
    }

    /**
     * question is set by a list click or by ResetPattern; answer is written by ActionClickListener
     * just before it is checked or saved.
     */
    var question: String = ""
    var answer: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_security_question, container, false)
        // Looks up every required child view; the first one missing is reported by its resource name.
        var id = R.id.btn_continue
        run {
            val btnContinue = f_2.i(id, view) as AppCompatButton? ?: return@run
            id = R.id.btn_skip
            val btnSkip = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.edt_answer
            val edtAnswer = f_2.i(id, view) as EditText? ?: return@run
            id = R.id.img_edt_drop
            val imgEdtDrop = f_2.i(id, view) as ImageView? ?: return@run
            id = R.id.img_sq
            f_2.i(id, view) as ImageView? ?: return@run
            id = R.id.ly_answer
            val lyAnswer = f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.ly_buttons
            f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.ly_input_QA
            f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.ly_question_input
            val lyQuestionInput = f_2.i(id, view) as ConstraintLayout? ?: return@run
            id = R.id.ly_questions_list
            val lyQuestionsList = f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.ques_1
            val ques1 = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.ques_2
            val ques2 = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.ques_3
            val ques3 = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.ques_4
            val ques4 = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.ques_5
            val ques5 = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.security_ques
            f_2.i(id, view) as TextView? ?: return@run
            id = R.id.security_ques_desc
            f_2.i(id, view) as TextView? ?: return@run
            id = R.id.top_bar
            val topBarView = f_2.i<View>(id, view) ?: return@run
            val topBar = TopBarBinding.bind(topBarView)
            id = R.id.txt_question
            val txtQuestion = f_2.i(id, view) as TextView? ?: return@run
            // The layout's root must be a ConstraintLayout, otherwise this cast throws.
            val root = view as ConstraintLayout
            binding = FragmentSecurityQuestionBinding(
                root, btnContinue, btnSkip, edtAnswer, imgEdtDrop, lyAnswer,
                lyQuestionInput, lyQuestionsList, ques1, ques2, ques3,
                ques4, ques5, topBar, txtQuestion
            )
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument bundle or key becomes an empty string, which leads to the
        // pick-a-question form for the media vault.
        val from: String = arguments?.getString("From", "") ?: ""
        val f: String = arguments?.getString("Feature", "") ?: ""

        // Safe here because onViewCreated runs after onCreateView has built the binding.
        val binding = this.binding!!

        val skipButton = binding.btnSkip
        val questionText = binding.txtQuestion
        val continueButton = binding.btnContinue
        val topBar = binding.topBar
        val topTitle = topBar.title

        if (f == "AppLocker") {
            topTitle.text = getString(R.string.app_locker)
        } else {
            topTitle.text = getString(R.string.media_vault)
        }

        topBar.back.setOnClickListener {
            listener?.onResult(PatternLockFragment().apply {
                // Only "Feature" is passed, so the pattern screen picks AUTH or SET from the
                // stored data, not from the security question.
                arguments = Bundle().apply { putString("Feature", f) }
            })
        }

        if (from == "ForgetPassword") {
            // In the forgot-pattern form the question comes from storage and cannot be changed.
            c_2.O(this.binding!!.imgEdtDrop)
            questionText.text = prefs.getSecurityQuestion()
            continueButton.text = getString(R.string.confirm)
            continueButton.setOnClickListener(
                ActionClickListener(
                    this,
                    binding,
                    f,
                    0
                )
            )
            // Returning here leaves the question list and the other handlers below unset, so the
            // question cannot be changed in this form.
            return
        }
        if (from == "ResetPattern") {
            // Setting question lets mode 1's blank check pass even if the user never opens the
            // list; toString turns a null question into the text "null".
            question = prefs.getSecurityQuestion().toString()
            questionText.text = prefs.getSecurityQuestion()
            binding.edtAnswer.setText(prefs.getSecurityAnswer())
            c_2.Q(skipButton)
            skipButton.setOnClickListener {
                // Skip keeps the stored question and answer and goes straight to the feature's
                // home screen.
                if (f == "AppLocker") listener?.onResult(AppLockerHomeFragment())
                else listener?.onResult(MileZaHomeFragment())
            }
        }

        // ResetPattern and the default form share this mode-1 handler, so continue saves the
        // question and answer in both.
        continueButton.setOnClickListener(
            ActionClickListener(
                this,
                binding,
                f,
                1
            )
        )

        binding.lyQuestionInput.setOnClickListener {
            // Tapping the question field switches the list: c_2.O is applied while the list is
            // visible, and c_2.Q otherwise.
            if (binding.lyQuestionsList.visibility == View.VISIBLE) {
                c_2.O(binding.lyQuestionsList)
            } else {
                c_2.Q(binding.lyQuestionsList)
            }
        }

        listOf(
            binding.ques1,
            binding.ques2,
            binding.ques3,
            binding.ques4,
            binding.ques5
        ).forEach { questionView ->
            questionView.setOnClickListener {
                // The picked text itself becomes the question that is saved, and c_2.O is then
                // applied to the list.
                question = questionView.text.toString()
                binding.txtQuestion.text = question
                c_2.O(binding.lyQuestionsList)
            }
        }
    }
}

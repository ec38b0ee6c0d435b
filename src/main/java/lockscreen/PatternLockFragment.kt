/*
 * Shows the pattern lock screen for either the App Locker or the media vault, chosen by the
 * "Feature" argument, which also sets prefs.moduleType. It picks the first step from the stored
 * PIN code, the stored answer and the "From" argument: AUTH to check a pattern, SET to draw a new
 * one. Pattern events go to viewModel.eventHandler, and a collector on viewModel.state drives
 * error effects, the stage marks, saving and navigation. The menu and the forgot-pattern link lead
 * to the security question screen, and every screen change goes through the host's ResultListener.
 */
package lockscreen

import ads.AdConfig
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import applocker.AppLockerHomeFragment
import app.billing.OptionClickListener
import app.callbacks.ResultListener
import app.coroutines.ActionHandler
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.itsxtt.patternlock.PatternLockView
import com.torteren.antivirus.clean.aztac.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPatternBinding
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lockmodel.LockModuleType
import lockmodel.PatternAction
import lockmodel.PatternMode
import lockmodel.PatternStep
import options.Bundle2
import vault.VaultMover
import app.vault2.MileZaHomeFragment
import app.media2.PinStorage
import app.work.TopBarBinding
import app.lock.viewmodel.PatternLockViewModel

@AndroidEntryPoint
class PatternLockFragment : BasePatternLockFragment() {

    private val viewModel: PatternLockViewModel by viewModels()

    /**
     * Exposes the private view-model delegate to callers outside this class.
     */
    fun viewModel() = viewModel

    @Inject
    lateinit var prefs: PinStorage

    /**
     * Set in onAttach and used for every screen change; it stays null only before the fragment is
     * attached.
     */
    var listener: ResultListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ResultListener, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        listener = context as ResultListener
    }

    private var _binding: FragmentPatternBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pattern, container, false)
        // Looks up every required child view; the first one missing is reported by its resource name.
        var id = R.id.img_reset_pattern
        run {
            val imgResetPattern = f_2.i(id, view) as ImageView? ?: return@run
            id = R.id.img_security_lock
            val imgSecurityLock = f_2.i(id, view) as ImageView? ?: return@run
            id = R.id.line_1
            val line1 = f_2.i<View>(id, view) ?: return@run
            id = R.id.line_2
            val line2 = f_2.i<View>(id, view) ?: return@run
            id = R.id.ly_first_time_pattern
            val lyFirstTimePattern = f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.ly_header
            // Views that are looked up but not kept, such as ly_header, must still be present or
            // the view is rejected.
            f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.ly_pattern
            f_2.i(id, view) as ConstraintLayout? ?: return@run
            id = R.id.ly_stages
            f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.ly_wrong_pattern
            val lyWrongPattern = f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.native_container
            val nativeContainer = f_2.i(id, view) as LinearLayout? ?: return@run
            id = R.id.nestedScrollView
            val nestedScrollView = f_2.i(id, view) as NestedScrollView? ?: return@run
            id = R.id.patternLockView
            val patternLockView = f_2.i(id, view) as PatternLockView? ?: return@run
            id = R.id.stageOneRb
            val stageOneRb = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.stageThreeRb
            val stageThreeRb = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.stageTwoRb
            val stageTwoRb = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.top_bar
            val topBarView = f_2.i<View>(id, view) ?: return@run
            val topBar = TopBarBinding.bind(topBarView)
            id = R.id.txt_draw
            val txtDraw = f_2.i(id, view) as TextView? ?: return@run
            id = R.id.txt_draw_guide
            f_2.i(id, view) as TextView? ?: return@run
            id = R.id.txt_forget_pattern
            val txtForgetPattern = f_2.i(id, view) as TextView? ?: return@run
            // The layout's root must be a ConstraintLayout, otherwise this cast throws.
            val root = view as ConstraintLayout
            _binding = FragmentPatternBinding(
                root, imgResetPattern, imgSecurityLock, line1, line2, lyFirstTimePattern,
                lyWrongPattern, nativeContainer, nestedScrollView, patternLockView, stageOneRb,
                stageThreeRb, stageTwoRb, topBar, txtDraw, txtForgetPattern
            )
            return root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views with the view hierarchy so the fragment does not keep a destroyed
        // layout.
        _binding = null
    }

    /**
     * Both stay empty when no argument is given; an empty or any other feature than "AppLocker" is
     * handled as the media vault.
     */
    private var from: String = ""
    var feature: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val patternView = binding.patternLockView
        val topBar = binding.topBar
        val topTitle = topBar.title
        val imgMenu = topBar.menu

        loadNativeAd(
            AdConfig.patternNativeType,
            "PATTERN_NATIVE_ID",
            AdConfig.patternNativeEnabled,
            binding.nativeContainer
        )

        arguments?.let {
            from = it.getString("From", "")
            feature = it.getString("Feature", "")
        }

        if (feature == "AppLocker") {
            topTitle.text = getString(R.string.app_locker)
            // prefs.moduleType is set here, before any pattern is saved, so later writes and
            // ActionClickListener's keys go to the right module.
            prefs.moduleType = LockModuleType.APP_LOCKER
        } else {
            topTitle.text = getString(R.string.media_vault)
            prefs.moduleType = LockModuleType.MEDIA_VAULT
        }

        topBar.back.setOnClickListener {
            // Back always leaves for ChooseFragment, whatever step the pattern is in.
            listener?.onResult(ChooseFragment())
        }

        patternView.setOnTouchListener { _: View?, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                c_2.O(binding.imgResetPattern)
            }
            // Returning false leaves the touch unconsumed, so PatternLockView still receives the
            // gesture after the reset icon is handled.
            false
        }

        imgMenu.setImageResource(R.drawable.ic_menu_dots)

        // Loads the stored security question and answer into the pattern state.
        val savedPrefs = viewModel.prefs
        // The state gets the stored question and answer up front because the DONE step saves them
        // back together with the new pattern ids.
        viewModel.state.update { state ->
            state.copy(
                securityQuestion = savedPrefs.getSecurityQuestion()!!,
                securityAnswer = savedPrefs.getSecurityAnswer()!!
            )
        }

        imgMenu.setOnClickListener {
            val securityAnswer = prefs.getSecurityAnswer()
            val securityQuestion = prefs.getSecurityQuestion()
            // With the safe calls, a null question or answer does not count as empty here, unlike
            // the isNullOrBlank check on the forgot-pattern link.
            if (securityQuestion?.isBlank() == true || securityAnswer?.isBlank() == true) {
                Toast.makeText(requireContext(), "Security Question or Answer Empty", Toast.LENGTH_SHORT).show()
            } else {
                // The menu's two choices, change the pattern or forgot it, go to ActionHandler 25.
                val root = layoutInflater.inflate(R.layout.dialog_pattern_options, null)
                val options = Bundle2(
                    root, root.findViewById(R.id.img_first_option), root.findViewById(R.id.txt_first_option),
                    root.findViewById(R.id.img_second_option), root.findViewById(R.id.txt_second_option)
                )
                // A shared holder: VaultMover and both OptionClickListeners get it, and the
                // continue button passes whatever it holds at that moment to ActionHandler.
                val selected = Ref.ObjectRef<Any?>()
                VaultMover.selectFirstOption(selected, options, requireActivity())
                root.findViewById<View>(R.id.ly_first_option)
                    .setOnClickListener(OptionClickListener(selected, options, requireActivity(), 0))
                root.findViewById<View>(R.id.ly_second_option)
                    .setOnClickListener(OptionClickListener(selected, options, requireActivity(), 1))
                val dialog = Dialog(requireActivity())
                dialog.setContentView(root)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                root.findViewById<View>(R.id.btn_continue).setOnClickListener {
                    // The dialog closes before the choice is handled, so it does not stay over the
                    // next screen.
                    dialog.dismiss()
                    ActionHandler(this, 25).invoke(selected.element)
                }
                dialog.show()
            }
        }

        binding.txtForgetPattern.setOnClickListener {
            val securityAnswer = prefs.getSecurityAnswer()
            val securityQuestion = prefs.getSecurityQuestion()
            if (securityQuestion.isNullOrBlank() || securityAnswer.isNullOrBlank()) {
                Toast.makeText(requireContext(), "Security Question or Answer Empty", Toast.LENGTH_SHORT).show()
            } else {
                askSecurityQuestion()
            }
        }

        // A pattern is treated as already set only when the PIN code is not blank and the stored
        // answer is not an empty string.
        val isPasswordSet = !prefs.getPinCode().isBlank() &&
                !prefs.getSecurityAnswer().equals("")

        if (isPasswordSet) {
            c_2.Q(imgMenu)
            // Coming back after a correct security answer skips checking the old pattern and
            // starts drawing a new one.
            if (from == "SecurityQuestion") {
                viewModel.onAction(PatternAction(PatternStep.SET))
            } else {
                viewModel.onAction(PatternAction(PatternStep.AUTH))
            }
        } else {
            c_2.O(imgMenu)
            // With nothing stored yet, the first step is always SET and the menu icon gets c_2.O
            // instead of c_2.Q.
            viewModel.onAction(PatternAction(PatternStep.SET))
        }

        // Drawn patterns reach the view model only through this handler; the screen reacts only to
        // the resulting state.
        patternView.setOnPatternListener(viewModel.eventHandler)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return,
            // receiving the current state once more.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the block for an older state when a newer one arrives; the
                // delayed clears below are launched in the repeatOnLifecycle scope instead, so
                // they still run.
                viewModel.state.collectLatest { state ->
                    when {
                        // The order of the when branches matters: an error while authenticating is
                        // handled here first, before the plain AUTHENTICATE branch below.
                        state.mode == PatternMode.AUTHENTICATE && state.isError -> {
                            patternView.setErrorEffect()
                            // The wrong pattern stays visible with its error effect for 500 ms
                            // before it is cleared.
                            launch {
                                delay(500)
                                patternView.clearPattern()
                            }
                            c_2.Q(binding.lyWrongPattern)
                        }

                        (state.mode == PatternMode.CHANGE || state.mode == PatternMode.CHOOSE &&
                                state.step == PatternStep.CONFIRM) &&
                                state.isError -> {
                            // Reached when an error occurs in CHANGE mode, or in CHOOSE mode at
                            // the CONFIRM step; a CHOOSE error at the SET step falls through to
                            // the CHOOSE branch below.
                            patternView.setErrorEffect()
                            launch {
                                delay(500)
                                patternView.clearPattern()
                            }
                        }

                        // The current pattern, the new one and its repeat were drawn.
                        state.mode == PatternMode.CHANGE && state.isPatternConfirmed -> {
                            prefs.setData()
                            // Navigation runs in the fragment's own lifecycleScope rather than in
                            // the collector, so a newer state that cancels this collectLatest
                            // block does not cancel it.
                            lifecycleScope.launch(Dispatchers.Main) {
                                navigateNext()
                            }
                        }

                        state.mode == PatternMode.CHOOSE -> {
                            // Each CHOOSE state fades the pattern view from fully visible to
                            // invisible over 500 ms.
                            val animation = AlphaAnimation(1f, 0f)
                            animation.duration = 500
                            patternView.startAnimation(animation)

                            when (state.step) {
                                PatternStep.SET -> {
                                    patternView.clearError()
                                    // Stage one is marked when drawing starts; stage two and
                                    // line_1 follow at CONFIRM, and stage three and line_2 at
                                    // DONE.
                                    binding.stageOneRb.background =
                                        ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_bg)
                                    binding.stageOneRb.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                }

                                PatternStep.AUTH -> patternView.clearError()
                                PatternStep.CONFIRM -> {
                                    patternView.clearError()
                                    binding.stageTwoRb.background =
                                        ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_bg)
                                    binding.stageTwoRb.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                    binding.line1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.patternBoxLayout))
                                }

                                PatternStep.DONE -> {
                                    binding.stageThreeRb.background =
                                        ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_bg)
                                    binding.stageThreeRb.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                    binding.line2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.patternBoxLayout))
                                    // The new pattern ids are saved together with the question and
                                    // answer held in the state, before the next screen is picked.
                                    prefs.save(state.tempIds, state.securityQuestion, state.securityAnswer)
                                    prefs.setData()

                                    lifecycleScope.launch(Dispatchers.Main) {
                                        // A first set-up goes on to the security question, which opens the home.
                                        if (prefs.getSecurityAnswer().isNullOrBlank()) {
                                            listener?.onResult(SecurityQuestionFragment().apply {
                                                arguments = Bundle().apply { putString("Feature", feature) }
                                            })
                                        } else navigateNext()
                                    }
                                }

                                else -> Unit
                            }
                        }

                        // Reached only without an error, because an error while authenticating is
                        // taken by the first branch.
                        state.mode == PatternMode.AUTHENTICATE -> {
                            if (state.isAuthenticated) {
                                prefs.setData()
                                lifecycleScope.launch(Dispatchers.Main) {
                                    navigateNext()
                                }
                            } else {
                                // Until the pattern is accepted, both icons offer the way to the
                                // security question.
                                c_2.Q(binding.imgResetPattern)
                                binding.imgResetPattern.setOnClickListener {
                                    askSecurityQuestion()
                                }
                                c_2.Q(binding.imgSecurityLock)
                                binding.imgSecurityLock.setOnClickListener {
                                    askSecurityQuestion()
                                }
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /** Opens the security question in its forgot-pattern form, for this fragment's feature. */
    private fun askSecurityQuestion() {
        // The view model is reset before leaving, so returning to this screen does not start from
        // the old pattern state.
        viewModel.reset()
        listener?.onResult(SecurityQuestionFragment().apply {
            arguments = Bundle().apply {
                // "ForgetPassword" makes the security question screen check the stored answer
                // instead of asking for a new one.
                putString("From", "ForgetPassword")
                putString("Feature", feature)
            }
        })
    }

    /**
     * The same feature test as in onViewCreated: only "AppLocker" leads to the App Locker home,
     * and any other value leads to the media vault home.
     */
    private fun navigateNext() {
        if (feature == "AppLocker") {
            listener?.onResult(AppLockerHomeFragment())
        } else {
            listener?.onResult(MileZaHomeFragment())
        }
    }
}

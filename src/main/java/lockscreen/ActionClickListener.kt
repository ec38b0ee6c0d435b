/*
 * Handles the continue button of the security question screen in one of two modes fixed at
 * construction. Mode 0 checks a typed answer against the stored one and, on a match, opens the
 * pattern screen marked as coming from the security question. Any other mode saves the picked
 * question and the typed answer under keys chosen by prefs.moduleType, then opens the home screen
 * of the feature. Both modes report missing input with a toast, and navigation goes through the
 * fragment's listener.
 */
package lockscreen

import android.os.Bundle
import android.view.View
import android.widget.Toast
import applocker.AppLockerHomeFragment
import databinding.FragmentSecurityQuestionBinding
import lockmodel.LockModuleType
import app.vault2.MileZaHomeFragment

class ActionClickListener(
    val fragment: SecurityQuestionFragment,
    val binding: FragmentSecurityQuestionBinding,
    val feature: String,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {

            0 -> {
                // Only trailing whitespace is cut, the same way mode 1 stores the answer, so a
                // typed "blue " equals a stored "blue"; leading spaces still count.
                fragment.answer = binding.edtAnswer.text.toString().trimEnd { it.isWhitespace() }
                if (!fragment.answer.isBlank()) {
                    // Only an exact, case-sensitive match moves on; a different non-blank answer
                    // gets no response and the screen stays as it is.
                    if (fragment.answer == fragment.prefs.getSecurityAnswer()) {
                        fragment.listener?.onResult(PatternLockFragment().apply {
                            arguments = Bundle().apply {
                                putString("From", "SecurityQuestion")
                                putString("Feature", this@ActionClickListener.feature)
                            }
                        })
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please give answer!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                fragment.answer = binding.edtAnswer.text.toString()
                // The question stays blank until one is picked from the list or filled in for
                // ResetPattern; an answer of only spaces counts as blank.
                if (!fragment.question.isBlank() && !fragment.answer.isBlank()) {
                    val questionStorage = fragment.prefs
                    val question = fragment.question
                    // The keys differ by module, so App Locker and the media vault each keep their
                    // own question.
                    if (questionStorage.moduleType == LockModuleType.APP_LOCKER) {
                        questionStorage.store.editor.putString("isSecurityQuestion", question).apply()
                    } else {
                        questionStorage.store.editor.putString("mileZaSecurityQuestion", question).apply()
                    }

                    val answerStorage = fragment.prefs
                    // The answer is trimmed before saving so that mode 0's trimmed comparison can
                    // match it later.
                    val trimmedAnswer = fragment.answer.trimEnd { it.isWhitespace() }
                    if (answerStorage.moduleType == LockModuleType.APP_LOCKER) {
                        answerStorage.store.editor.putString("isSecurityQuestionAnswer", trimmedAnswer).apply()
                    } else {
                        answerStorage.store.editor.putString("mileZaSecurityAnswer", trimmedAnswer).apply()
                    }

                    if (feature == "AppLocker") fragment.listener?.onResult(AppLockerHomeFragment())
                    else fragment.listener?.onResult(MileZaHomeFragment())
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please select a question and give answer!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

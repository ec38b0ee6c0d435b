/*
 * Shows a bottom sheet that asks the user to accept the terms and cannot be cancelled.
 * onCreateView builds the binding, and onViewCreated wires the checkbox and three tappable views
 * to the shared listener classes. Those listeners write back into agreed and read sharePreference.
 * When the sheet is dismissed and the host is a BaseActi, initAppUpdate is called on the activity.
 */
package app.ui.agreement

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torteren.antivirus.clean.aztac.R
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import host.BaseActi

import app.provider.FragmentComponent

import javax.inject.Inject

import managers.FragmentComponentManager

import sheet.AgreeSheetBinding

import util.SharePreferenceHelper

/**
 * sharePreference, which ClickListener uses to store the agreement, is filled from the screen's
 * graph when the sheet is attached.
 */
@AndroidEntryPoint
class AgreeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated relies on it with !!.
     */
    var binding : AgreeSheetBinding? = null
    /**
     * Mirrors the checkbox state; the agree button does nothing while this is false.
     */
    var agreed = false
    @Inject
    lateinit var sharePreference: SharePreferenceHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_agree_bottom_sheet, container, false)
        // id tracks the view being looked up, so the exception names the first missing one;
        // ly_agree is only checked for presence and is not kept.
        var id = R.id.btn_agree
        val button = com.bumptech.glide.f_2.i(R.id.btn_agree, view) as AppCompatButton?
        if (button != null) {
            id = R.id.check_agree
            val box = com.bumptech.glide.f_2.i(R.id.check_agree, view) as CheckBox?
            if (box != null) {
                id = R.id.ly_agree
                if (com.bumptech.glide.f_2.i(R.id.ly_agree, view) as LinearLayout? != null) {
                    id = R.id.tv_pp
                    val ppText = com.bumptech.glide.f_2.i(R.id.tv_pp, view) as TextView?
                    if (ppText != null) {
                        id = R.id.tv_tl
                        val tlText = com.bumptech.glide.f_2.i(R.id.tv_tl, view) as TextView?
                        if (tlText != null) {
                            val layout = view as ConstraintLayout
                            binding = AgreeSheetBinding(layout, button, box, ppText, tlText)
                            return layout
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned after super.onAttach, so the field is ready before any view exists or any click
        // listener can run.
        sharePreference = (FragmentComponentManager(this).generatedComponent() as FragmentComponent).appComponent.sharePreferenceProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling disabled, back presses and outside taps cannot close the sheet; in this
        // code only the agree button's dismiss closes it.
        this.setCancelable(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every listener gets this sheet, and the checkbox listener also gets the binding so it
        // can recolour the agree button. Click kinds: 0 agrees, 1 and 2 open the two policy pages.
        val binding = this.binding!!
        (binding.checkAgree as CheckBox).setOnCheckedChangeListener(CheckChangeListener(0, this, binding))
        (binding.btnAgree as AppCompatButton).setOnClickListener(ClickListener(this, 0))
        (binding.tvPp as TextView).setOnClickListener(ClickListener(this, 1))
        (binding.tvTl as TextView).setOnClickListener(ClickListener(this, 2))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not held while the fragment lives on.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, which in this code follows agreement.
        activity?.let { if (it is BaseActi) { (it as MainActivity).initAppUpdate() } }
    }
}

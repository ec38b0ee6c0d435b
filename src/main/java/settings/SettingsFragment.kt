/*
 * Builds the settings screen. onCreateView inflates the layout and binds its views by hand;
 * onViewCreated loads a native ad, shows the current language with its flag, and attaches one
 * SettingsClickListener per row; onResume refreshes the version text and the premium wording. The
 * binding exists only between onCreateView and onDestroyView, and every later access uses
 * binding!!, so those callbacks must run while the view exists. listProvider is created in
 * injectMembers and read in onViewCreated for the language list.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import app.ads.AdConfig
import app.provider.ListProvider
import app.scan.ui.ScanItemBinding

import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R

class SettingsFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading it with !! outside that window
     * throws NullPointerException.
     */
    private var binding: SettingsBinding? = null

    /**
     * Declared lateinit, so reading it before injectMembers has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listProvider: ListProvider

    override fun injectMembers() {
        super.injectMembers()
        listProvider = ListProvider(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // Bind the views by hand; the first missing one is reported
        var id = R.id.btnPremium
        // id always holds the resource being looked up, so when a lookup returns null the thrown
        // message names the first missing view.
        val settingsBinding = run {
            val btnPremium = f_2.i(R.id.btnPremium, view) as LinearLayout? ?: return@run null
            id = R.id.img_lang_flag
            val imgLangFlag = f_2.i(R.id.img_lang_flag, view) as ImageView? ?: return@run null
            id = R.id.lyAbout
            f_2.i(R.id.lyAbout, view) as LinearLayout? ?: return@run null
            id = R.id.ly_app_version
            f_2.i(R.id.ly_app_version, view) as LinearLayout? ?: return@run null
            id = R.id.ly_feedback
            val lyFeedback = f_2.i(R.id.ly_feedback, view) as LinearLayout? ?: return@run null
            id = R.id.lyGeneral
            f_2.i(R.id.lyGeneral, view) as LinearLayout? ?: return@run null
            id = R.id.lyLanguages
            f_2.i(R.id.lyLanguages, view) as LinearLayout? ?: return@run null
            id = R.id.ly_more_apps
            val lyMoreApps = f_2.i(R.id.ly_more_apps, view) as LinearLayout? ?: return@run null
            id = R.id.lyOther
            f_2.i(R.id.lyOther, view) as LinearLayout? ?: return@run null
            id = R.id.ly_privacy_policy
            val lyPrivacyPolicy = f_2.i(R.id.ly_privacy_policy, view) as LinearLayout? ?: return@run null
            id = R.id.ly_rate_app
            val lyRateApp = f_2.i(R.id.ly_rate_app, view) as LinearLayout? ?: return@run null
            id = R.id.ly_select_language
            val lySelectLanguage = f_2.i(R.id.ly_select_language, view) as LinearLayout? ?: return@run null
            id = R.id.native_container
            f_2.i(R.id.native_container, view) as LinearLayout? ?: return@run null
            id = R.id.native_container_bottom
            val nativeContainerBottom = f_2.i(R.id.native_container_bottom, view) as LinearLayout? ?: return@run null
            id = R.id.nestingScroll
            f_2.i(R.id.nestingScroll, view) as NestedScrollView? ?: return@run null
            id = R.id.parentLayout
            f_2.i(R.id.parentLayout, view) as ConstraintLayout? ?: return@run null
            id = R.id.premium_card
            val premiumCard = f_2.i(R.id.premium_card, view) as CardView? ?: return@run null
            id = R.id.title
            f_2.i(R.id.title, view) as TextView? ?: return@run null
            id = R.id.txt_lang_name
            val txtLangName = f_2.i(R.id.txt_lang_name, view) as TextView? ?: return@run null
            id = R.id.txt_premium_msg
            val txtPremiumMsg = f_2.i(R.id.txt_premium_msg, view) as TextView? ?: return@run null
            id = R.id.txt_premium_title
            val txtPremiumTitle = f_2.i(R.id.txt_premium_title, view) as TextView? ?: return@run null
            id = R.id.txt_version
            val txtVersion = f_2.i(R.id.txt_version, view) as TextView? ?: return@run null
            // The root cast requires the inflated layout's top view to be a ConstraintLayout, or
            // it throws ClassCastException.
            SettingsBinding(
                view as ConstraintLayout,
                btnPremium, imgLangFlag, lyFeedback, lyMoreApps,
                lyPrivacyPolicy, lyRateApp, lySelectLanguage, nativeContainerBottom,
                premiumCard, txtLangName, txtPremiumMsg, txtPremiumTitle, txtVersion
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = settingsBinding
        return settingsBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment object
        // itself stays alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val index = AdConfig.settingsAdIndex
        val enabled = AdConfig.settingsAdEnabled
        // AdConfig is read each time the view is created, so a changed index or enabled flag takes
        // effect on the next creation.
        loadNativeAd(index, "SETTINGS_NATIVE_ID", enabled, binding!!.cardView)

        binding!!.middleText.text = prefs().currentLanguage()
        // Uses the flag of the first language whose code equals the saved code, and falls back to
        // the English flag when none matches.
        binding!!.rightImage.setImageResource(listProvider.getLanguages().firstOrNull { it.languageCode == prefs().prefs.getString("LOCALE_LANGUAGE_CODE", "en") }?.flagResId ?: R.drawable.english_flag)

        // Each row gets its own listener with a fixed code. Codes 0 to 4 match the numbered
        // branches in SettingsClickListener.onClick, and 5 falls to its else branch, which opens
        // the rating dialog.
        binding!!.titleText.setOnClickListener(SettingsClickListener(this, 0))
        binding!!.rightLayout.setOnClickListener(SettingsClickListener(this, 1))
        binding!!.bottomContainer.setOnClickListener(SettingsClickListener(this, 2))
        binding!!.topContainer.setOnClickListener(SettingsClickListener(this, 3))
        binding!!.rootContainer.setOnClickListener(SettingsClickListener(this, 4))
        binding!!.middleContainer.setOnClickListener(SettingsClickListener(this, 5))
    }

    override fun onResume() {
        super.onResume()
        // Looked up on every resume, so the version text always reflects the installed package.
        val packageInfo = activity().packageManager.getPackageInfo(activity().packageName, 0)
        val version = packageInfo.versionName
        binding!!.fourthText.text = version

        // Only the premium case updates these views; for other users they keep whatever text they
        // already had.
        if (prefs().isPremium()) {
            c_2.O(binding!!.leftLayout)
            binding!!.thirdText.text = getString(R.string.premium_member)
            binding!!.secondText.text = getString(R.string.premium_member_msg)
        }
    }
}

package settings

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The settings screen's views, under the names the fragment reads: titleText is the premium
 * button, rightLayout the feedback row, bottomContainer the language row, topContainer the privacy
 * policy row, rootContainer the more-apps row, middleContainer the rate row, cardView the native
 * ad container, leftLayout the premium card, middleText and rightImage the current language's name
 * and flag, secondText/thirdText the premium card's message and title, fourthText the version.
 */
class SettingsBinding(
    @JvmField val root: ConstraintLayout,
    btnPremium: View,
    imgLangFlag: ImageView,
    lyFeedback: View,
    lyMoreApps: View,
    lyPrivacyPolicy: View,
    lyRateApp: View,
    lySelectLanguage: View,
    nativeContainerBottom: ViewGroup,
    premiumCard: View,
    txtLangName: TextView,
    txtPremiumMsg: TextView,
    txtPremiumTitle: TextView,
    txtVersion: TextView,
) {
    @JvmField val titleText: View = btnPremium
    @JvmField val rightImage: ImageView = imgLangFlag
    @JvmField val rightLayout: View = lyFeedback
    @JvmField val rootContainer: View = lyMoreApps
    @JvmField val topContainer: View = lyPrivacyPolicy
    @JvmField val middleContainer: View = lyRateApp
    @JvmField val bottomContainer: View = lySelectLanguage
    @JvmField val cardView: ViewGroup = nativeContainerBottom
    @JvmField val leftLayout: View = premiumCard
    @JvmField val middleText: TextView = txtLangName
    @JvmField val secondText: TextView = txtPremiumMsg
    @JvmField val thirdText: TextView = txtPremiumTitle
    @JvmField val fourthText: TextView = txtVersion
}

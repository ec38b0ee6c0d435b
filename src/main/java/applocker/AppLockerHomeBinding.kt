package applocker

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.work.TopBarBinding

/**
 * The app locker home's views, under the names the fragment gives them: actionButton and
 * secondaryBar are the all and blocked tab bars, scanningBar and autoMetadata the two tab
 * containers, lineView the bar line, animationView and rootLayout the two tab texts, iconView the
 * native ad container, resultCardBinding the top bar and statsBinding the pager.
 */
class AppLockerHomeBinding {
    lateinit var actionButton: View
    lateinit var secondaryBar: View
    lateinit var iconView: LinearLayout
    lateinit var scanningBar: LinearLayout
    lateinit var lineView: View
    lateinit var autoMetadata: LinearLayout
    lateinit var resultCardBinding: TopBarBinding
    lateinit var animationView: TextView
    lateinit var rootLayout: TextView
    lateinit var statsBinding: ViewPager2
}

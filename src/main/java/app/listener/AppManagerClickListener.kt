package app.listener

import android.view.View
import com.torteren.antivirus.clean.aztac.presentation.ui.activities.app_manager.AppManagerActivity

/** The app manager's back arrows (0: list top bar, 1: no-permission card): leave through the back ad. */
class AppManagerClickListener(private val activity: AppManagerActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.handleBack()
    }
}

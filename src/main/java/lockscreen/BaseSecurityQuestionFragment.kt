package lockscreen

import app.provider.FragmentComponent

/** The security question's injected base: fills [SecurityQuestionFragment.prefs] from the app graph when attached. */
abstract class BaseSecurityQuestionFragment : app.ads.BaseFragment() {
    override fun injectMembers() {
        super.injectMembers()
        (this as SecurityQuestionFragment).prefs = (generatedComponent() as FragmentComponent).appComponent.pinStorageProvider.get()
    }
}

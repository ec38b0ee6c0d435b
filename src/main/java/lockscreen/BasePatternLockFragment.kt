package lockscreen

import app.provider.FragmentComponent

/** The pattern screen's injected base: fills [PatternLockFragment.prefs] from the app graph when attached. */
abstract class BasePatternLockFragment : app.ads.BaseFragment() {
    override fun injectMembers() {
        super.injectMembers()
        (this as PatternLockFragment).prefs = (generatedComponent() as FragmentComponent).appComponent.pinStorageProvider.get()
    }
}

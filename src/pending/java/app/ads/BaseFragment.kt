package app.ads

/** [app.provider.InjectedFragment] under the name the fragment screens extend. */
abstract class BaseFragment : app.provider.InjectedFragment()

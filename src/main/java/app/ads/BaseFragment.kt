package app.ads

/** The screens' fragment base ([app.provider.InjectedFragment]) under the name they extend. */
abstract class BaseFragment : app.provider.Result()

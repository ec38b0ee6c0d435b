/*
 * Per-fragment graph. It delegates ComponentImpl calls to the owning activity graph and takes the
 * app and singleton graphs from it, so fragment injection reaches the same shared providers.
 */
package app.provider

import androidx.fragment.app.Fragment
import app.ads2.NativeAdFragmentInjector
import app.base.HomeFragmentInjector
import app.serialization.ComponentImpl
import viewmodel.ViewModelEntryPoint

/** The graph of one fragment, built on its activity's graph. */
class FragmentComponent(@JvmField val activityComponent: ActivityComponent, @JvmField val fragment: Fragment) :
    HomeFragmentInjector, NativeAdFragmentInjector, ViewModelEntryPoint, ComponentImpl by activityComponent {

    @JvmField val appComponent: AppComponent = activityComponent.appComponent
    @JvmField val singletonComponent: AppSingletonComponent = activityComponent.singletonComponent
}

package app.components

import app.scan.ui.LoadingLayoutBinding

/** Creates a component instance from its container. */
interface InstanceFactory {
    fun createComponents(container: LoadingLayoutBinding): Any
}

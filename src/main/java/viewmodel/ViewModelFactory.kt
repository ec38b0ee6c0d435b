package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import collections.KeySet
import holders.ObjectPair

/**
 * A screen's view-model factory (HiltViewModelFactory pattern): view models named in [keySet] are
 * built by the component's [builders]; any other goes to [delegateFactory].
 */
class ViewModelFactory(
    private val keySet: KeySet,
    private val delegateFactory: ViewModelProvider.Factory,
    private val builders: ObjectPair
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass.name in keySet) modelClass.cast(builders.create(modelClass.name))!!
        else delegateFactory.create(modelClass, extras)

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.name in keySet) modelClass.cast(builders.create(modelClass.name))!!
        else delegateFactory.create(modelClass)
}

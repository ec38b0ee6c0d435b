/*
 * Supplies one object per kind on demand. Kinds 0 to 3 read resource, settings, dataHolder or
 * secondDataHolder from a Bundle2 source, check it with ViewUtils.requireProvided and return it.
 * Any other kind builds a model from an AppComponent source's value.
 */
package app.provider2

import app.coroutines.ViewUtils
import data.DataHolder
import app.provider.AppComponent
import app.executor.Resource
import inject.Provider
import modules.Bundle2
import settings.Settings2
import ui.ModelFactory

class SourceProvider(@JvmField val source: Any, @JvmField val kind: Int) : Provider<Any> {

  override fun get(): Any {
    // Kind and source type must match, otherwise the cast throws ClassCastException.
    return when (kind) {
      0 -> {
        val resource = (source as Bundle2).resource as Resource
        ViewUtils.requireProvided(resource)
        resource
      }
      1 -> {
        val settings = (source as Bundle2).settings as Settings2
        ViewUtils.requireProvided(settings)
        settings
      }
      2 -> {
        val dataHolder = (source as Bundle2).dataHolder as DataHolder
        ViewUtils.requireProvided(dataHolder)
        dataHolder
      }
      3 -> {
        val secondDataHolder = (source as Bundle2).secondDataHolder as DataHolder
        ViewUtils.requireProvided(secondDataHolder)
        secondDataHolder
      }
      else -> ModelFactory.create((source as AppComponent).value)
    }
  }
}

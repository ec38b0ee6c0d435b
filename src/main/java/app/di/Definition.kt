/*
 * Forwards to app.definitions.Definition, so callers in app.di get singleton BeanDefinitions under
 * this package.
 */
package app.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun <T> Definition(
    scope: Qualifier,
    type: KClass<*>,
    definition: org.koin.core.definition.Definition<T>
): BeanDefinition<T> = app.definitions.Definition(scope, type, definition)

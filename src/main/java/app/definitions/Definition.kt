package app.definitions

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** A single definition of type in scope, built by definition. */
fun <T> Definition(
    scope: Qualifier,
    type: KClass<*>,
    definition: org.koin.core.definition.Definition<T>
): BeanDefinition<T> = BeanDefinition(scope, type, null, definition, Kind.Singleton)

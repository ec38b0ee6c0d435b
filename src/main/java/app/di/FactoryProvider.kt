package app.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory

/** A factory of definition: a new instance on every request. */
fun <T> FactoryProvider(definition: BeanDefinition<T>): FactoryInstanceFactory<T> =
    FactoryInstanceFactory(
        BeanDefinition(definition.scopeQualifier, definition.primaryType, definition.qualifier,
            definition.definition, Kind.Factory, definition.secondaryTypes)
    )

package hj

import org.koin.core.definition.BeanDefinition

/** Koin's single-instance factory as the copied creation step reads it: [a] its definition, [b] the instance once made. */
class b_2(@JvmField val a: BeanDefinition<*>) {
    @JvmField var b: Any? = null
}

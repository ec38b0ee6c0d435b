package app.instances

/** Koin's factory that makes its definition's instance once and then returns it. */
typealias SingleFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>

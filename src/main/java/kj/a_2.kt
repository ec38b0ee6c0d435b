package kj

/** Koin's definition parameters, as the copied creation step names them. */
typealias a_2 = org.koin.core.parameter.ParametersHolder

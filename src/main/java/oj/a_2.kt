package oj

/** Koin's scope, as the copied creation step names it. */
typealias a_2 = org.koin.core.scope.Scope

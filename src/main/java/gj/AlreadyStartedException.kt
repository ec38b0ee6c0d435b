package gj

typealias AlreadyStartedException = org.koin.core.error.KoinApplicationAlreadyStartedException

package wrappers

import concurrency.ResultHolder

/** Wraps the future a Callable's result is delivered to. */
class Wrapper(@JvmField val future: ResultHolder<*>)
